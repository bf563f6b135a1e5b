package cn.torretia.newmymvpkotlin.tool.serverh5tool

import android.content.Intent
import android.net.Uri

/**
 * 把文件选择或拍照的返回结果转成 WebView 文件回调需要的 Uri 数组
 */
class UrlList {
    fun getList(data: Intent?, imageUri: Uri?): Array<Uri>? {
        val clipData = data?.clipData
        // Several files picked
        if (clipData != null) {
            return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        }
        // One file picked
        val dataString = data?.dataString
        if (dataString != null) {
            return arrayOf(Uri.parse(dataString))
        }
        // No data: the camera wrote the photo to imageUri
        return imageUri?.let { arrayOf(it) }
    }
}
