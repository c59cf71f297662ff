/*
 * Builds URLs for the privacy, agreement and partner pages. Each one goes through appendHeaders,
 * so the common request headers travel as query parameters. Channel-specific pages are chosen by
 * GlobalInstance checks. Local pages are built under ApiClients.assetBaseUrl.
 */
package app.core

import com.dreamlin.data_core.interceptor.Common
import com.whyqj.fyzz.global.GlobalInstance

/**
 * app.core 内的 Web URL 与 headers 工具。
 */
object WebUrls {

    // 线上隐私政策 / 用户协议页，按渠道区分
    val privacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-privacy.html"
    /**
     * Each channel URL uses the same path prefix as the default page and differs only by the
     * channel segment in the file name.
     */
    val huaweiPrivacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-huawei-privacy.html"
    val honorPrivacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-honor-privacy.html"
    val vivoPrivacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-vivo-privacy.html"
    val xiaomiPrivacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-xiaomi-privacy.html"
    val oppoPrivacyUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-oppo-privacy.html"

    val agreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-agreement.html"
    val huaweiAgreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-huawei-agreement.html"
    val honorAgreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-honor-agreement.html"
    val vivoAgreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-vivo-agreement.html"
    val xiaomiAgreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-xiaomi-agreement.html"
    val oppoAgreementUrl: String = "https://static.example/app/privacy/fyzz/" + "fyzz" + "-oppo-agreement.html"

    /** 给页面 URL 拼接公共 headers 作为 query 参数 */
    fun appendHeaders(url: String): String {
        // Example: "a.html" with one header k=v builds "a.html?k=v&", trimmed to "a.html?k=v";
        // with no headers "a.html?" becomes "a.html". A URL that already has a query is joined with
        // "&" instead: "a.html?x=1" gives "a.html?x=1&k=v".
        val builder = StringBuilder(url)
        builder.append(if (url.contains("?")) "&" else "?")
        // Keys and values are written as they are held in Common.headers, in its iteration order,
        // with no escaping.
        for (entry in Common.headers) {
            builder.append(entry.key).append("=").append(entry.value).append("&")
        }
        // 去掉末尾多余的 '&'（没有 headers 时去掉刚加的 '?' 或 '&'）
        return builder.substring(0, builder.length - 1)
    }

    /** assets 内置隐私政策页 */
    fun privacyPageUrl(): String =
        appendHeaders(ApiClients.assetBaseUrl + "privacy.html")

    /** assets 内置用户协议页 */
    fun agreementPageUrl(): String =
        appendHeaders(ApiClients.assetBaseUrl + "agreement.html")

    /** assets 内置第三方名单页 */
    fun thirdPartyPageUrl(): String = appendHeaders(ApiClients.assetBaseUrl + "third.html")

    /** 线上第三方名单页 */
    fun partnerPageUrl(): String = appendHeaders("https://pages.example/" + "thirdPage.html")

    /** 按渠道选择用户协议 URL */
    fun vendorAgreementPageUrl(): String {
        val gi = GlobalInstance
        // The first true check wins, so a device that matches several channels gets the earliest
        // branch. Anything unmatched falls back to the generic agreement page.
        val url = when {
            gi.isHuawei() -> huaweiAgreementUrl
            gi.isXiaomi() -> xiaomiAgreementUrl
            gi.isVivo() -> vivoAgreementUrl
            gi.isOppo() -> oppoAgreementUrl
            gi.isHonor() -> honorAgreementUrl
            else -> agreementUrl
        }
        // These fixed URLs have no query, so the headers are attached after '?'.
        return appendHeaders(url)
    }

    /** 按渠道选择隐私政策 URL */
    fun vendorPrivacyPageUrl(): String {
        val gi = GlobalInstance
        // The checks run in the same order as in vendorAgreementPageUrl, so both documents resolve
        // channels alike.
        val url = when {
            gi.isHuawei() -> huaweiPrivacyUrl
            gi.isXiaomi() -> xiaomiPrivacyUrl
            gi.isVivo() -> vivoPrivacyUrl
            gi.isOppo() -> oppoPrivacyUrl
            gi.isHonor() -> honorPrivacyUrl
            else -> privacyUrl
        }
        return appendHeaders(url)
    }
}
