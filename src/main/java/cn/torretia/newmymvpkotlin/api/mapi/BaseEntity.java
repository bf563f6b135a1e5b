/*
 * Filled by Gson from the response JSON; only code decides success.
 */
package cn.torretia.newmymvpkotlin.api.mapi;

/**
 * 助眠接口的响应：code 为 200 时成功
 */
public class BaseEntity<T> {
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
