// Stand-in for the QQ open SDK's UiError (com.tencent.tauth.UiError), written from the project's
// callers: the error code, message and detail handed to IUiListener.onError. A plain stand-in.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
