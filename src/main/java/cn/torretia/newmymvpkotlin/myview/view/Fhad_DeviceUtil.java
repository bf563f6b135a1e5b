/*
 * Returns display density; for example 16dp at density 2.0 is 32 pixels.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import android.content.Context;

/**
 * 设备参数
 */
public class Fhad_DeviceUtil {
    /** 屏幕密度：1dp 对应的像素数 */
    public static float Density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
