/*
 * Callback that is told which advert the user dismissed from its banner.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

/**
 * 广告关闭回调接口
 */
public interface OnAdvertCloseListener {
    void onClose(AdvertData data);
}
