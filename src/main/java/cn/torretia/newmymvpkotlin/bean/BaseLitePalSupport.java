/*
 * Base for LitePal-persisted, Serializable beans whose toString renders the object as fastjson
 * JSON.
 */
package cn.torretia.newmymvpkotlin.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BaseLitePalSupport extends LitePalSupport implements Serializable {
    public BaseLitePalSupport() {
    }

    @Override
    public String toString() {
        return JSONObject.toJSON(this).toString();
    }
}
