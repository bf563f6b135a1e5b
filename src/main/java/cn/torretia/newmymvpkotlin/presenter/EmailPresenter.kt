/*
 * Ties the generic BasePresenter to EmailModel, with results typed as a list of EmailData.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.model.EmailModel

class EmailPresenter : BasePresenter<List<EmailData>>() {
    override fun getBaseModel(): Any {
        return EmailModel()
    }
}
