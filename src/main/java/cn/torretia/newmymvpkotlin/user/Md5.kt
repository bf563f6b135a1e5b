/*
 * Reversibly wraps a string in the header "ABCD" and tail "TENG" and scrambles its first byte.
 * OpenMD5 undoes the byte change in reverse order and checks both markers, returning the inner
 * text, or showing a toast and returning a fixed error string.
 */
package cn.torretia.newmymvpkotlin.user

import cn.torretia.newmymvpkotlin.tool.showToast

class Md5 {
    private val md5char: Char = '8'
    private val md5char1: Char = 'a'

    //自定义数据头
    private val HeadCheckCode: String = "ABCD"

    //自定义数据尾
    private val TailCheckCode: String = "TENG"

    //对输入的字符串加上头尾校验码并混淆
    fun MD5(string: String): String {
        //将字符串变为byte[]
        val bytes: ByteArray = (HeadCheckCode + string + TailCheckCode).toByteArray()

        // 使用亦或运算改变首位数据
        for (i in 0 until 1) {
            // Example: 'A' (65) + 9 = 74, xor '8' (56) = 114, xor 'a' (97) = 19; only index 0 is
            // changed.
            bytes[i] = (bytes[i].plus(9)).toByte()
            bytes[i] = (bytes[i].toInt().xor(md5char.code.toByte().toInt())).toByte()
            bytes[i] = (bytes[i].toInt().xor(md5char1.code.toByte().toInt())).toByte()
        }
        return String(bytes)
    }

    //对字符串进行解析  并校验是否被篡改
    fun OpenMD5(string: String): String {
        //将字符串变为byte[]
        val bytes: ByteArray = string.toByteArray()
        for (i in 0 until 1) {

            // 亦或运算就是想干成对调顺序
            bytes[i] = (bytes[i].toInt().xor(md5char1.code.toByte().toInt())).toByte()
            bytes[i] = (bytes[i].toInt().xor(md5char.code.toByte().toInt())).toByte()
            bytes[i] = bytes[i].minus(9).toByte()
        }

        //将数据转换为原来的字符串:因为自定义亦或运算将其改变了,所以需要转换一下负责判断不了是否被篡改
        val data = String(bytes)
        val length = data.length
        // Input that decodes to fewer than four characters makes substring throw.
        if (data.substring(0, 4) == HeadCheckCode && data.substring(length - 4, length) == TailCheckCode) {
            return data.substring(4, length - 4)
        }

        //没有通过校验,提示并返回数据异常
        showToast("您的信息被篡改！请立即查杀病毒！并重新登录获取相关信息")
        return "数据异常"
    }
}
