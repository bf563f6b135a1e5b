// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: the "not interested" callback of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
