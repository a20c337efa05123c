/*
 * Builds URLs for the policy, agreement and third-party pages. The privacy and agreement variants
 * are chosen by GlobalInstance brand checks or built from the Retrofit base URL. Every page getter
 * passes its result through withQueryParams, so the common request headers travel as query
 * parameters.
 */
package app.settings

import com.dreamlin.data_core.interceptor.Common
import com.hnly.dfhj.global.GlobalInstance
import com.hnly.dfhj.helper.RetrofitHelper

object PolicyUrls {
    // 基础URL前缀
    private const val BASE_URL = "https://privacy.example/app/privacy/dfhj/dfhj"

    // 各渠道隐私政策URL
    val privacyUrl = "$BASE_URL-privacy.html"
    val huaweiPrivacyUrl = "$BASE_URL-huawei-privacy.html"
    val honorPrivacyUrl = "$BASE_URL-honor-privacy.html"
    val vivoPrivacyUrl = "$BASE_URL-vivo-privacy.html"
    val xiaomiPrivacyUrl = "$BASE_URL-xiaomi-privacy.html"
    val oppoPrivacyUrl = "$BASE_URL-oppo-privacy.html"

    // 各渠道用户协议URL
    val agreementUrl = "$BASE_URL-agreement.html"
    val huaweiAgreementUrl = "$BASE_URL-huawei-agreement.html"
    val honorAgreementUrl = "$BASE_URL-honor-agreement.html"
    val vivoAgreementUrl = "$BASE_URL-vivo-agreement.html"
    val xiaomiAgreementUrl = "$BASE_URL-xiaomi-agreement.html"
    val oppoAgreementUrl = "$BASE_URL-oppo-agreement.html"

    fun getThirdPartyUrl(): String {
        // Points at a page bundled in the app's assets; the header parameters are still appended.
        return withQueryParams("file:////android_asset/web/third.html")
    }

    fun getPrivacyPageUrl(): String {
        return withQueryParams("${RetrofitHelper.getBaseUrl()}privacy.html")
    }

    fun getAgreementPageUrl(): String {
        return withQueryParams("${RetrofitHelper.getBaseUrl()}agreement.html")
    }

    fun getThirdPageUrl(): String {
        return withQueryParams("https://group.service.example/thirdPage.html")
    }

    // 根据品牌获取对应的隐私URL
    fun getBrandPrivacyUrl(): String {
        // The checks run in this order and the first true one wins; a device that matches none
        // gets the generic page.
        val targetUrl = when {
            GlobalInstance.isHuawei() -> huaweiPrivacyUrl
            GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
            GlobalInstance.isVivo() -> vivoPrivacyUrl
            GlobalInstance.isOppo() -> oppoPrivacyUrl
            GlobalInstance.isHonor() -> honorPrivacyUrl
            else -> privacyUrl
        }
        return withQueryParams(targetUrl)
    }

    // 根据品牌获取对应的用户协议URL
    fun getBrandAgreementUrl(): String {
        // Uses the same check order and generic fallback as getBrandPrivacyUrl.
        val targetUrl = when {
            GlobalInstance.isHuawei() -> huaweiAgreementUrl
            GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
            GlobalInstance.isVivo() -> vivoAgreementUrl
            GlobalInstance.isOppo() -> oppoAgreementUrl
            GlobalInstance.isHonor() -> honorAgreementUrl
            else -> agreementUrl
        }
        return withQueryParams(targetUrl)
    }

    // 把公共请求头拼接为URL查询参数
    fun withQueryParams(url: String): String {
        // Each pair is followed by an ampersand, and the last character is then cut. For example,
        // "a?x=1" with header k=v becomes "a?x=1&k=v". With no headers, the cut removes the
        // separator just added, so the URL comes back unchanged.
        val sb = StringBuilder()
        sb.append(url)
        // 已带查询串时用&续接
        sb.append(if (url.contains("?")) "&" else "?")
        for ((key, value) in Common.headers) {
            sb.append(key).append("=").append(value).append("&")
        }
        return sb.toString().substring(0, sb.length - 1)
    }
}
