/*
 * Checks AppHelper and PolicyUrls under Robolectric. It covers the key-agreed flag, the memory
 * text, opening the online-service page and version comparison. It also covers brand-dependent
 * policy URLs that carry the token from Common.headers.
 */
package app.settings

import android.app.ActivityManager
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.dreamlin.data_core.interceptor.Common
import com.hnly.dfhj.common.component.WebActivity
import com.hnly.dfhj.helper.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        // Common is shared by all tests, so headers set in one test must not reach the next.
        Common.headers.clear()
    }

    @Test
    fun keyAgreed() {
        // Robolectric gives each test a fresh app and storage, so the flag starts out false.
        assertFalse(AppHelper.isKeyAgreed())
        AppHelper.markKeyAgreed()
        assertTrue(AppHelper.isKeyAgreed())
    }

    @Test
    fun memoryText() {
        val app = RuntimeEnvironment.getApplication()
        val info = ActivityManager.MemoryInfo()
        // The shift turns MB into bytes. Used memory is 3072 − 2048 = 1024 MB.
        info.totalMem = 3072L shl 20
        info.availMem = 2048L shl 20
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(info)
        assertEquals("总内存:3072MB\n已使用内存:1024MB\n可用内存:2048MB", AppHelper.getMemoryUsageText(app))
    }

    @Test
    fun onlineService() {
        val app = RuntimeEnvironment.getApplication()
        // This writes to the same "mmkv" preferences file the CoreMMKV stub reads, so the user id
        // becomes u1.
        app.getSharedPreferences("mmkv", Context.MODE_PRIVATE).edit().putString("userId", "u1").commit()
        Common.headers["token"] = "t"
        // This first activity serves only as a context to start from, and its intent has no
        // extras.
        val activity = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        AppHelper.openOnlineService(activity)
        // nextStartedActivity is the intent that openOnlineService fired. It is launched to check
        // the title and URL.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("在线客服", web.title)
        // WebActivity sets the WebView itself as content, so it is the first child of
        // android.R.id.content.
        val webView = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        // userId, appVersion and token must be appended in this order.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("&userId=u1&appVersion=1.1.3&token=t"))
    }

    @Test
    fun compareVersions() {
        assertEquals(1, AppHelper.compareVersions("1.10", "1.9"))
        assertEquals(-1, AppHelper.compareVersions("1.9", "1.10"))
        // A missing trailing part must compare equal to 0.
        assertEquals(0, AppHelper.compareVersions("1.2", "1.2.0"))
        // A non-numeric part must give -1 and post exactly one report. The CrashReport stub turns
        // that report into one log line.
        assertEquals(-1, AppHelper.compareVersions("1.x", "1.0"))
        assertEquals(1, ShadowLog.getLogsForTag("CrashReport").size)
    }

    @Test
    fun policyUrls() {
        Common.headers["token"] = "t"
        // The upper-case maker name must still select Huawei's URLs.
        ShadowBuild.setManufacturer("HUAWEI")
        assertEquals(PolicyUrls.huaweiPrivacyUrl + "?token=t", PolicyUrls.getBrandPrivacyUrl())
        assertEquals(PolicyUrls.huaweiAgreementUrl + "?token=t", PolicyUrls.getBrandAgreementUrl())
        ShadowBuild.setManufacturer("other")
        assertEquals(PolicyUrls.privacyUrl + "?token=t", PolicyUrls.getBrandPrivacyUrl())
        assertEquals(PolicyUrls.agreementUrl + "?token=t", PolicyUrls.getBrandAgreementUrl())
        // No baseUrl property is set in this test, so RetrofitHelper's default is used.
        val base = RetrofitHelper.getBaseUrl()
        assertEquals("${base}privacy.html?token=t", PolicyUrls.getPrivacyPageUrl())
        assertEquals("${base}agreement.html?token=t", PolicyUrls.getAgreementPageUrl())
        assertEquals("file:////android_asset/web/third.html?token=t", PolicyUrls.getThirdPartyUrl())
        assertEquals("https://group.service.example/thirdPage.html?token=t", PolicyUrls.getThirdPageUrl())
        // open throws if the asset is missing, so this checks that the local page exists.
        RuntimeEnvironment.getApplication().assets.open("web/third.html").close()
        // A URL that already has a query gets &token, and one without gets ?token. With no headers
        // the URL is unchanged.
        assertEquals("a?x=1&token=t", PolicyUrls.withQueryParams("a?x=1"))
        Common.headers.clear()
        assertEquals("a", PolicyUrls.withQueryParams("a"))
    }
}
