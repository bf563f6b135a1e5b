/*
 * Downloads a list of resource files one after another on a background thread, into a named folder
 * under the app's external files directory. Each finished item goes to a store chosen by the
 * folder name, and only then does the next download start, so items are fetched in list order.
 */
package cn.torretia.newmymvpkotlin.tool

import cn.torretia.newmymvpkotlin.activity.BellActivity
import cn.torretia.newmymvpkotlin.activity.IncenseActivity
import cn.torretia.newmymvpkotlin.activity.QiFuContentActivity
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.fragment.HandStringsFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import java.io.File

/**
 * 专门用户下载皮肤和 声效 数据
 */
class ResourceDownTool {

    fun downSkin(dataList: List<PublicResourceData>, saveName: String) {
        Thread { downSkinTo(dataList, saveName) }.start()
    }

    private fun downSkinTo(dataList: List<PublicResourceData>, saveName: String) {

        //创建文件夹
        val file = File(AppClient.appContext.getExternalFilesDir(""), saveName)
        if (!file.exists()) {
            file.mkdirs()
        }
        var number = 0
        var downFileTool: DownFileTool? = null
        // downFileTool is declared first so the callback can reach it and chain the next download,
        // and number counts the finished items. If the callback is not invoked for some item, the
        // chain stops there. An unknown saveName still downloads every file but stores nothing.
        downFileTool = DownFileTool(DataCallCustom { it ->
            when (saveName) {
                "HanSkin" -> GetTypeTool.setHanSkinList(it)
                "SoundEffect" -> GetTypeTool.setWoodenFishSoundEffectList(it)
                "muYuSkin" -> GetTypeTool.setSignWoodenFishSkinData(it)
                "BgMusic" -> setData(it)
            }
            ++number
            //依次下载下一个资源
            if (number < dataList.size) {
                downFileTool?.getDownFile(dataList[number], file.path)
            }
        })
        if (dataList.size > 0) {
            downFileTool.getDownFile(dataList[number], file.path)
        }
    }

    /**
     * Each of the four fixed names saves its URL to preferences and to the matching screen's
     * static playUrl. Any other name is ignored.
     */
    private fun setData(data: PublicResourceData) {
        if (data.name == "祈福") {
            AppClient.sharedPf.setDataString("qifu9999", data.url)
            QiFuContentActivity.playUrl = data.url
        }
        if (data.name == "上香") {
            AppClient.sharedPf.setDataString("shangxiang9999", data.url)
            IncenseActivity.playUrl = data.url
        }
        if (data.name == "钟声") {
            AppClient.sharedPf.setDataString("zhongsheng9999", data.url)
            BellActivity.playUrl = data.url
        }
        if (data.name == "手串") {
            AppClient.sharedPf.setDataString("shouchang9999", data.url)
            HandStringsFragment.playUrl = data.url
        }
    }
}
