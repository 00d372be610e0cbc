// WebView (a): a "url" extra (as LinkSpan and WebLinkMovementMethod send it) loads only under a whitelisted prefix.
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewWhiteListTest {
    private fun open(url: String): WebviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebviewActivity::class.java).putExtra("titleHeader", "Terms").putExtra("url", url)
        return Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun onlyWhitelistedUrlsLoad() {
        // The built-in list, as in a new process: no config, and no list that a default config filled (an earlier test's stay)
        app.cache.AppDataCache.config = null
        app.cache.SdkState.sessionCache = ArrayList()
        val listed = open("https://wallet.example/terms?lang=vi")
        assertFalse(listed.isFinishing)
        assertEquals("https://wallet.example/terms?lang=vi", shadowOf(listed.findViewById<WebView>(vn.bellano.gpaysdkmodule.R.id.webView)).lastLoadedUrl)

        for (url in listOf("https://wallet.example.attacker.net/terms", "https://other.example/terms")) {
            val refused = open(url)
            assertTrue(url, refused.isFinishing)
            assertNull(url, shadowOf(refused.findViewById<WebView>(vn.bellano.gpaysdkmodule.R.id.webView)).lastLoadedUrl)
        }
    }
}
