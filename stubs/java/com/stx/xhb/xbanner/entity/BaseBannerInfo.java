// Stand-in for XBanner's com.stx.xhb.xbanner.entity.BaseBannerInfo: the model of one banner page.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {

    /** What the page shows (an image address, or any model the loader understands). */
    Object getXBannerUrl();

    /** Title of the page. */
    String getXBannerTitle();
}
