// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), a plain stand-in written from the
// project's callers: the scene named when a full-screen video is shown.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        HOME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
