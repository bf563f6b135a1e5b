/*
 * For a logged-in user, getData refreshes the stored user info through PublicUserHttpApiTool.info
 * with an empty order number and only logs whether it loaded; this override posts nothing to the
 * view itself.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.tool.showLog

class SplashModel : cn.torretia.newmymvpkotlin.model.BaseModel<List<cn.torretia.newmymvpkotlin.data.davertdata.AdvertData>>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        if (cn.torretia.newmymvpkotlin.base.AppClient.userData.isLogin) {
            cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool.info("",
                cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom { isLoaded ->
                    showLog(isLoaded.toString(), "info-->user==$isLoaded")
                })
        }

    }
}
