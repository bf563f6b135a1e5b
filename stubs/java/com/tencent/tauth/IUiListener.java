// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth.IUiListener), written from the
// project's callers (helper/LoginHelper, helper/UserInfoListener). A plain stand-in.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int warning);
}
