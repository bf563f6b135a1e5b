/*
 * Reports whether free space on the external storage volume is below 300 MiB (314,572,800 bytes),
 * computed as available blocks times block size from StatFs. Below API 18 both values stay 0, so
 * the check returns true.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Build
import android.os.Environment
import android.os.StatFs

class CheckFreeSpace {
    fun checkFreeSpace(): Boolean {
        return getSDFreeSpace() < (300 * 1024 * 1024)
    }

    private fun getSDFreeSpace(): Long {
        val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
        var result: Long = 0
        val blockSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stat.blockSizeLong
        } else {
            0
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            result = stat.availableBlocksLong
        }
        return result * blockSize

    }
}
