/*
 * Gson fills these private fields from the advert service JSON; success depends on code alone.
 */
package cn.torretia.newmymvpkotlin.advermanager.adv2;

/**
 * 广告接口的响应：code 为 200 时成功
 */
public class FhAd_BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }
}
