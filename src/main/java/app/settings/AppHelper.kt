/*
 * Settings helpers that stand alone: an agreement flag kept in MMKV, a memory summary read from
 * ActivityManager, opening the online service chat in WebActivity, and comparison of dotted
 * version strings. The only state is the MMKV key.
 */
package app.settings

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.hnly.dfhj.common.component.WebActivity
import com.hnly.dfhj.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.max

object AppHelper {
    /**
     * Returns false until markKeyAgreed has stored true under the same key.
     */
    fun isKeyAgreed(): Boolean = CoreMMKV.mmkv.decodeBool("keyAgree", false)

    fun markKeyAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }
    fun getMemoryUsageText(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return "总内存：\n已使用内存\n可用内存:"
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)

        // 计算已使用内存 = 总内存 - 可用内存
        val usedMem = memInfo.totalMem - memInfo.availMem

        // Integer division truncates to whole megabytes; for example, 3,221,225,472 bytes gives
        // 3072 MB.
        val totalMemMB = memInfo.totalMem / (1024 * 1024)
        val usedMemMB = usedMem / (1024 * 1024)
        val availMemMB = memInfo.availMem / (1024 * 1024)

        return """
        总内存:${totalMemMB}MB
        已使用内存:${usedMemMB}MB
        可用内存:${availMemMB}MB
    """.trimIndent()
    }

    fun openOnlineService(activity: NoBindActivity) {
        val uid = GlobalInstance.getUserId()

        val url =
            "https://chat.service.example/chat.html?staffid=STAFF_ID&groupid=GROUP_ID&product=dfhj&productName=多福黄金&userId=${uid}&appVersion=1.1.3"
        val bundle = Bundle()
        bundle.putString("title", "在线客服")
        // The URL already has a query string, so the common header parameters follow an ampersand.
        bundle.putString("linkUrl", PolicyUrls.withQueryParams(url))
        launchActivity(activity, WebActivity::class.java, bundle)
    }

    /**
     * 比较两个版本号
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 比较结果：
     * version1 > version2，返回 1
     * version1 < version2，返回 -1
     * version1 == version2，返回 0
     * 如果发生NumberFormatException，返回 -1
     */
    fun compareVersions(version1: String, version2: String): Int {
        // Segments are compared left to right as integers, and a missing segment counts as 0. So
        // "1.2" equals "1.2.0", and "1.10" is greater than "1.9" because 10 > 9. Only segments up
        // to the deciding one are parsed, so "2.x" against "1.0" returns 1 without reading "x".
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")

        val maxLength = max(
            parts1.size,
            parts2.size
        )

        for (i in 0 until maxLength) {
            var num1 = 0
            var num2 = 0

            try {
                if (parts1.size > i) {
                    num1 = parts1[i].toInt()
                }
                if (parts2.size > i) {
                    num2 = parts2[i].toInt()
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // The parse failure is reported to Bugly before -1 is returned.
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1 // 发生异常时返回-1
            }

            if (num1 > num2) {
                return 1
            } else if (num1 < num2) {
                return -1
            }
        }
        return 0
    }

}
