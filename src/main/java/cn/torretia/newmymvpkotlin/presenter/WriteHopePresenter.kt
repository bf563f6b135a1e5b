/*
 * Ties the generic BasePresenter to WriteHopeModel, so its results are also typed as a list of
 * EmailData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.model.WriteHopeModel

class WriteHopePresenter : BasePresenter<List<EmailData>>() {
    override fun getBaseModel(): Any {
        return WriteHopeModel()
    }
}
