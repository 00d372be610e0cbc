/*
 * A request through ServiceLocator's client reaches the stand-in wallet server with the session's
 * Bearer token, phone and tenant from SdkState, and its answer comes back parsed into the models.
 */
package app.http.logging

import app.cache.FeatureFlags
import app.cache.SdkState
import enums.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.WalletServer

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorServerTest {
    private lateinit var server: WalletServer

    @Before
    fun start() {
        server = WalletServer(0).start()
        FeatureFlags.environment = Environment.UAT
        FeatureFlags.baseUrlUat = server.baseUrl()
        SdkState.cachedUserAgent = "token-0901000001"
        SdkState.phoneNumber = "0901000001"
        SdkState.clientName = "BELLANO"
    }

    @After
    fun stop() {
        server.stop()
        FeatureFlags.baseUrlUat = ""
        SdkState.cachedUserAgent = ""
        SdkState.phoneNumber = ""
        SdkState.clientName = ""
    }

    @Test
    fun profileAndBalanceComeBackParsed() {
        val profile = ServiceLocator.getAccountService().getProfile().execute().body()!!
        assertTrue(profile.isSuccess)
        assertEquals("0901000001", profile.resData!!.userId)
        assertEquals("BELLANO", profile.resData!!.tenantId)
        val balance = ServiceLocator.getAccountService().getBalance().execute().body()!!
        assertEquals("000", balance.resCode)
        assertEquals(10_000_000, balance.resData!!.balance)
    }

    @Test
    fun withoutAToken401MarksTheSessionExpired() {
        SdkState.cachedUserAgent = ""
        SdkState.initialized = false
        val response = ServiceLocator.getAccountService().getBalance().execute()
        assertEquals(401, response.code())
        assertTrue(SdkState.initialized)
        SdkState.initialized = false
    }
}
