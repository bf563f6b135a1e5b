// Stand-in for the QQ open SDK's QQToken (com.tencent.connect.auth.QQToken), written from the
// project's callers: the app id, openid and access token that Tencent keeps. A plain stand-in.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expires;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expires) {
        this.accessToken = accessToken;
        this.expires = expires;
    }
}
