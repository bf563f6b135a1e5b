/*
 * Presenter with String results, backed by a new OpinionModel on each setData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.OpinionModel

class OpinionPresenter : BasePresenter<String>() {
    override fun getBaseModel(): Any {
        return OpinionModel()
    }
}
