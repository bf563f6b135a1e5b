// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth.Tencent), written from the project's
// callers (helper/LoginHelper, activity/LoginActivity). A plain stand-in: there is no QQ app here,
// so login reports an error to its listener; nothing signs anybody in.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static boolean permissionGranted;
    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    /** The privacy-consent flag the SDK wants before createInstance. */
    public static void setIsPermissionGranted(boolean granted, String model) {
        permissionGranted = granted;
    }

    /** Null until the consent flag is set, as the caller allows. */
    public static Tencent createInstance(String appId, Context context) {
        return permissionGranted ? new Tencent(appId) : null;
    }

    /** No QQ app here: the listener gets an error on the main thread. */
    public void login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "未安装QQ", "QQ client not installed")));
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public void setAccessToken(String token, String expires) {
        qqToken.setAccessToken(token, expires);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** No QQ activity ever answers here, so no result is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
