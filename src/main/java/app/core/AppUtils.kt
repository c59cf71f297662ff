/*
 * Small app-level helpers that share only one MMKV flag: acceptAgreement and isAgreementAccepted
 * write and read the same boolean key, which reads false until acceptAgreement runs. Memory text
 * is built from ActivityManager figures. The customer service page opens in WebActivity with a URL
 * passed through WebUrls.appendHeaders. Version strings are compared number by number.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyqj.fyzz.common.component.WebActivity
import com.whyqj.fyzz.global.GlobalInstance
import kotlin.math.max

/**
 * 一些应用层的小工具。
 *
 * - [memoryInfo] 返回内存信息文本。
 * - [openCustomerService] 打开在线客服页面。
 * - [compareVersions] / [acceptAgreement] / [isAgreementAccepted] 用户协议相关工具。
 */
object AppUtils {

    /** 用户是否已同意协议的 MMKV key。 */
    private const val keyAgree = "keyAgree"

    /** 用户是否已同意协议。 */
    fun isAgreementAccepted(): Boolean = CoreMMKV.mmkv.decodeBool(keyAgree, false)

    /**
     * 返回内存信息文本。
     */
    fun memoryInfo(context: Context): String {
        // If the service cannot be cast to ActivityManager, the three labels come back with no
        // figures instead of an exception.
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return "总内存：\n已使用内存\n可用内存:"
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val availableMemory = memoryInfo.availMem
        val totalMemory = memoryInfo.totalMem
        // Each figure is bytes divided by 1024*1024 with integer division, so fractions are
        // dropped: 3,000,000,000 bytes shows as 2861MB. Used memory is total minus available.
        return buildString {
            append("总内存").append(":").append(totalMemory / (1024 * 1024)).append("MB")
            append("\n")
            append("已使用内存").append(":").append((totalMemory - availableMemory) / (1024 * 1024)).append("MB")
            append("\n")
            append("可用内存").append(":").append(availableMemory / (1024 * 1024)).append("MB")
        }
    }

    /** 跳转在线客服页面。 */
    fun openCustomerService(activity: NoBindActivity) {
        val url = "https://chat.example/chat.html?staffid=STAFF_ID&groupid=GROUP_ID&product=fyzz" +
            "&productName=福运猪猪&userId=${GlobalInstance.getUserId()}" +
            "&appVersion=1.1.0"
        // The URL already has a query, so appendHeaders joins the headers with '&'.
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", WebUrls.appendHeaders(url))
        }
        activity.launchActivity(WebActivity::class.java, bundle)
    }

    /**
     * 按 "." 分段比较版本号。
     * @return 1 version1 较大；-1 version2 较大 / 解析失败；0 相等
     */
    fun compareVersions(version1: String, version2: String): Int {
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        // Missing segments count as 0, so "1.0" equals "1". Segments compare as numbers, so in
        // "1.2" vs "1.10" the step 2 - 10 < 0 returns -1.
        for (i in 0 until max(parts1.size, parts2.size)) {
            try {
                val v1 = if (parts1.size > i) parts1[i].toInt() else 0
                val v2 = if (parts2.size > i) parts2[i].toInt() else 0
                val compare = v1 - v2
                if (compare > 0) return 1
                if (compare < 0) return -1
            } catch (e: NumberFormatException) {
                // A non-numeric segment is reached only if all earlier segments were equal. It is
                // reported to the crash reporter with the main thread and gives -1, even for two
                // identical strings.
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
        }
        return 0
    }

    /** 记录用户已同意协议 */
    fun acceptAgreement() {
        CoreMMKV.mmkv.encode(keyAgree, true)
    }
}
