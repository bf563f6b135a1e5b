/*
 * Wraps an AdvertData as an XBanner item. The banner's URL slot carries the whole AdvertData
 * object rather than a string, and the title is the advert title.
 */
package cn.torretia.newmymvpkotlin.myview.view;

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

//实现SimpleBannerInfo
public class BannerImageInfo extends SimpleBannerInfo {

    private AdvertData bannerRes;

    public BannerImageInfo(AdvertData bannerRes) {
        this.bannerRes = bannerRes;
    }

    @Override
    public Object getXBannerUrl() {
        return bannerRes;
    }

    @Override
    public String getXBannerTitle() {
        return bannerRes.getAdvert_title();
    }

}
