/*
 * Downloads one file per call on a new background thread and reports through DataCall on that same
 * thread. A file already present at savePath/<last URL segment> is not fetched again. On success
 * the data's url is replaced with the local path. A non-200 reply or an IOException posts the data
 * with its remote url unchanged. onStop clears the callback so that results from threads still
 * running are dropped.
 */
package cn.torretia.newmymvpkotlin.tool

import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class DownFileTool(private var dataCall: DataCall<PublicResourceData>?) {
    fun getDownFile(
        data: PublicResourceData,
        savePath: String,
        connectTimeout: Int=5000,
        readTimeout: Int=5000
    ) {
        Thread {
            val url = data.url
            val fileName = url.split("/").last()
            val path = "$savePath/$fileName"  //保存地址
            val file = File(path)
            // Only existence is checked; any file with this name counts as already downloaded.
            if (file.exists()) {
                data.url = path
                dataCall?.postData(data)
                return@Thread
            }
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.doOutput = false
                connection.useCaches = false
                connection.connectTimeout = connectTimeout
                connection.readTimeout = readTimeout
                connection.connect()
                if (connection.responseCode == 200) {
                    val stream = connection.inputStream
                    // The whole body is read one byte per call into memory before anything is
                    // written to disk.
                    val buffer = ByteArray(1)
                    var len = 0
                    val bos = ByteArrayOutputStream()
                    val bis = BufferedOutputStream(bos)
                    while (stream.read(buffer).also { len = it } > 0) {
                        bis.write(buffer)
                    }
                    bis.close()
                    // If the savePath directory does not exist, this throws IOException, which the
                    // catch below handles.
                    file.createNewFile()
                    FileOutputStream(file).use { it.write(bos.toByteArray()) }
                    data.url = path
                    dataCall?.postData(data)
                    return@Thread
                } else {
                    dataCall?.postData(data)
                }
            } catch (e: IOException) {
                // 下载失败时删除不完整的文件，以免之后被当作已下载；回调保留远程url，与非200时相同
                e.printStackTrace()
                file.delete()
                dataCall?.postData(data)
            } finally {
                // Disconnect runs on every path, including the early return after a successful
                // download.
                connection?.disconnect()
            }
        }.start()
    }

    /**
     * Later postData calls become no-ops through the safe call, but a running thread still
     * finishes downloading and writing its file.
     */
    fun onStop() {
        dataCall = null
    }
}
