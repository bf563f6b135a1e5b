/*
 * Checks whether a whole string has the shape of an email address.
 */
package cn.torretia.newmymvpkotlin.tool

/**  * 简单校验工具  */
object SimpleUtils {
    fun isEmail(email: String): Boolean {
        return Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$").matches(email)
    }
}
