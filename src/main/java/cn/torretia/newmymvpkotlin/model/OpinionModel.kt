/*
 * Submits user feedback: getData copies the caller's message and contact into
 * PublicApiConst.baseHaMap together with the stored user id and token, sends the map through
 * postOpinion, and reports the outcome through postSuccessful with a fixed string or through
 * postMessage with the error.
 */
package cn.torretia.newmymvpkotlin.model

class OpinionModel: cn.torretia.newmymvpkotlin.model.BaseModel<String>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val baseHaMap = cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.baseHaMap
        baseHaMap["userId"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.userid
        baseHaMap["userName"] = ""
        // Key "1" holds the contact and key "0" the message; a missing key becomes the text
        // "null", because toString is called on a nullable value.
        baseHaMap["contact"] = map["1"].toString()
        baseHaMap["message"] = map["0"].toString()
        baseHaMap["token"] = cn.torretia.newmymvpkotlin.base.AppClient.userData.token
        baseHaMap["withoutToken"] = "1"
        cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager.apiRequest.postOpinion(
            cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst.getRequestBody(baseHaMap)
        ).enqueue(cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack<cn.torretia.newmymvpkotlin.data.publicdata.OpinionData>({
            postSuccessful(cn.torretia.newmymvpkotlin.base.AppClient.appContext.getString(cn.torretia.newmymvpkotlin.R.string.opinionPostSu))
        },{

            postMessage(it)
        }))
    }
}
