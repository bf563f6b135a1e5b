/*
 * Presenter whose results are AdvertData lists, with a new SplashModel on each setData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.model.SplashModel

class SplashPresenter : BasePresenter<List<AdvertData>>() {
    override fun getBaseModel(): Any {
        return SplashModel()
    }
}
