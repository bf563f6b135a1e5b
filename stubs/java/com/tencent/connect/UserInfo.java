// Stand-in for the QQ open SDK's UserInfo (com.tencent.connect.UserInfo), written from the
// project's callers (helper/LoginHelper). A plain stand-in: with no QQ here there is no signed-in
// user, so the request reports an error to its listener.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new UiError(-1, "未安装QQ", "QQ client not installed")));
    }
}
