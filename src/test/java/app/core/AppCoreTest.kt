/*
 * Robolectric tests for the app.core helpers, which build API clients, format memory info, compare
 * versions, remember the agreement, open the invite and customer service pages, and build web
 * URLs. Before each test the shared Common.headers map is reset and the channel is emptied, so
 * every expected query ends with token=t1&ver=1.1.0. setUp does not reset
 * GlobalInstance.loginUserId or the CoreMMKV store.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import app.config.ServerConfig
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.whyqj.fyzz.business.invite.InviteMoneyFragment
import com.whyqj.fyzz.common.component.WebActivity
import com.whyqj.fyzz.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {

    @Before
    fun setUp() {
        // Clearing the map first, then putting token before ver, fixes the order of the query
        // parameters.
        Common.headers.clear()
        Common.headers["token"] = "t1"
        Common.headers["ver"] = "1.1.0"
        GlobalInstance.channel = ""
    }

    @Test
    fun apiClientsUseTheFormalServerOnce() {
        // No test server is stored, so both clients take the formal base URL, and assertSame shows
        // that each property returns one shared instance.
        assertEquals(ServerConfig.SERVER_URL_Formal, ApiClients.apiClient.baseUrl().toString())
        assertEquals(ServerConfig.SERVER_URL_Formal, ApiClients.altClient.baseUrl().toString())
        assertSame(ApiClients.apiClient, ApiClients.apiClient)
        assertSame(ApiClients.altClient, ApiClients.altClient)
    }

    @Test
    fun memoryInfoInWholeMegabytes() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            // 1_572_864_000 / 1_048_576 gives 1500 MB in total and 524_288_000 / 1_048_576 gives
            // 500 MB free, which leaves 1000 MB used.
            totalMem = 1_572_864_000
            availMem = 524_288_000
        })
        assertEquals("总内存:1500MB\n已使用内存:1000MB\n可用内存:500MB", AppUtils.memoryInfo(context))

        // A context that returns no ActivityManager must give the labels without any numbers.
        val noService = object : ContextWrapper(context) {
            override fun getSystemService(name: String): Any? = null
        }
        assertEquals("总内存：\n已使用内存\n可用内存:", AppUtils.memoryInfo(noService))
    }

    @Test
    fun customerServiceOpensTheChatPage() {
        GlobalInstance.loginUserId = "u42"
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        AppUtils.openCustomerService(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        // Replaying the started intent checks its extras: the title, plus a link with exactly one
        // '?', so the headers are joined with '&' after the chat page's own userId and appVersion
        // parameters.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        val content = web.findViewById<ViewGroup>(android.R.id.content)!!
        val url = shadowOf(content.getChildAt(0) as WebView).lastLoadedUrl
        assertTrue(url, url.startsWith("https://chat.example/chat.html?"))
        assertTrue(url, url.endsWith("&userId=u42&appVersion=1.1.0&token=t1&ver=1.1.0"))
        assertEquals(1, url.count { it == '?' })
    }

    @Test
    fun compareVersionsBySegment() {
        // Segments compare as numbers, so 10 beats 9, and a missing segment acts as 0; a
        // non-numeric segment still decides the order, since "1.0" ranks below "1.b".
        assertEquals(1, AppUtils.compareVersions("1.10.0", "1.9.9"))
        assertEquals(-1, AppUtils.compareVersions("1.2", "1.2.1"))
        assertEquals(0, AppUtils.compareVersions("1.2", "1.2.0"))
        assertEquals(1, AppUtils.compareVersions("2.a", "1.0"))
        assertEquals(-1, AppUtils.compareVersions("1.0", "1.b"))
    }

    @Test
    fun agreementIsRemembered() {
        // This passes only while no acceptance is stored in CoreMMKV yet.
        assertFalse(AppUtils.isAgreementAccepted())
        AppUtils.acceptAgreement()
        assertTrue(AppUtils.isAgreementAccepted())
    }

    @Test
    fun inviteFragmentShownOnlyInALiveActivity() {
        val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        InviteNavigator.openInviteFragment(activity)
        val fragment = activity.fragmentManager.findFragmentByTag(InviteMoneyFragment::class.java.name)
        assertTrue(fragment is InviteMoneyFragment && fragment.isVisible)

        // Both a null activity and a finishing one must be ignored without throwing, and no
        // fragment with that tag may be added.
        InviteNavigator.openInviteFragment(null)
        val finishing = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
        finishing.finish()
        InviteNavigator.openInviteFragment(finishing)
        assertNull(finishing.fragmentManager.findFragmentByTag(InviteMoneyFragment::class.java.name))
    }

    @Test
    fun appendHeadersWithAndWithoutHeaders() {
        // '?' starts the query when the URL has none, '&' joins an existing query, and empty
        // headers leave the URL unchanged.
        assertEquals("a.html?token=t1&ver=1.1.0", WebUrls.appendHeaders("a.html"))
        assertEquals("a.html?x=1&token=t1&ver=1.1.0", WebUrls.appendHeaders("a.html?x=1"))
        Common.headers.clear()
        assertEquals("a.html", WebUrls.appendHeaders("a.html"))
    }

    @Test
    fun builtInAndOnlinePages() {
        val q = "?token=t1&ver=1.1.0"
        assertEquals("file:////android_asset/web/privacy.html$q", WebUrls.privacyPageUrl())
        assertEquals("file:////android_asset/web/agreement.html$q", WebUrls.agreementPageUrl())
        assertEquals("file:////android_asset/web/third.html$q", WebUrls.thirdPartyPageUrl())
        assertEquals("https://pages.example/thirdPage.html$q", WebUrls.partnerPageUrl())
    }

    @Test
    fun channelPicksItsOwnPages() {
        val q = "?token=t1&ver=1.1.0"
        // The vivo channel gets its own agreement and privacy URLs, and an unmatched channel falls
        // back to the generic ones.
        GlobalInstance.channel = "vivo"
        assertEquals(WebUrls.vivoAgreementUrl + q, WebUrls.vendorAgreementPageUrl())
        assertEquals(WebUrls.vivoPrivacyUrl + q, WebUrls.vendorPrivacyPageUrl())
        GlobalInstance.channel = "other"
        assertEquals(WebUrls.agreementUrl + q, WebUrls.vendorAgreementPageUrl())
        assertEquals(WebUrls.privacyUrl + q, WebUrls.vendorPrivacyPageUrl())
    }
}
