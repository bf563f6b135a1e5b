// Stand-in for XBanner's com.stx.xhb.xbanner.entity.SimpleBannerInfo: a BaseBannerInfo base
// whose subclasses give the page content; the title is empty unless overridden.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
