/*
 * Presenter whose results are PublicVipData lists, with a new VipModel on each setData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.model.VipModel

class VipPresenter : BasePresenter<List<PublicVipData>>() {
    override fun getBaseModel(): Any {
        return VipModel()
    }
}
