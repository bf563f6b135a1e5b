/*
 * Extends EmailWritingRequestBean with district, from, fromMobile, to and toMobile strings.
 * toString turns the whole object, inherited getter properties included, into a JSON string
 * through fastjson.
 */
package cn.torretia.newmymvpkotlin.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class OfflineWritingRequestBean extends EmailWritingRequestBean implements Serializable {
    private String district;
    private String from;
    private String fromMobile;
    private String to;
    private String toMobile;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToMobile() {
        return toMobile;
    }

    public void setToMobile(String toMobile) {
        this.toMobile = toMobile;
    }

    /**
     * The output is fastjson's getter-based JSON, so only properties that have getters, here or in
     * the superclass, appear in the string.
     */
    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
