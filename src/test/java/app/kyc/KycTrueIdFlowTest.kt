// SDK eKYC entry (J3): GPSDKActivity's "TrueId_V2" route -> KycActivity -> KycIntroFragment -> TrueID SDK; its
// verified result is uploaded (the server then holds the KYC) and the flow returns Success to the caller.
package app.kyc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.http.logging.ServiceLocator
import app.enums.TransactionStatus2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueID

@RunWith(RobolectricTestRunner::class)
class KycTrueIdFlowTest {
    private val phone = "0901000022"
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        app.cache.SdkState.tokenExpired = false // a session expired by an earlier test would override the status
        TrueID.selfStop() // nor may an eKYC session left running by one
        session = WalletSession(phone)
    }

    @After
    fun stop() = session.close()

    private fun started(activity: Activity): Intent {
        var next: Intent? = null
        awaitMainLooper { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun verifiedTrueIdResultIsUploadedAndEndsTheFlowWithSuccess() {
        val requestId = java.util.UUID.randomUUID().toString()
        val entryIntent = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java)
            .putExtra("Action", "TrueId_V2").putExtra("requestId", requestId).putExtra("baseUrl", session.server.baseUrl())
            .putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1").putExtra("Phone", phone)
            .putExtra("xTenant", "GALAXYJOY").putExtra("language", "vi").putExtra("applicationId", "app-1")
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, entryIntent).setup().get()

        val toKyc = started(entry)
        assertEquals(KycActivity::class.java.name, toKyc.component?.className)
        val kyc = Robolectric.buildActivity(KycActivity::class.java, toKyc).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // clicks within a second of start are debounced
        val intro = kyc.supportFragmentManager.fragments.filterIsInstance<KycIntroFragment>().single()
        intro.binding!!.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("vng.com.vn.trueid.activity.TrueIDActivity", started(kyc).component?.className)

        // The SDK answers with a verified result (code 1), as TrueIDActivity does after its steps, and stops.
        vng.com.vn.trueid.TrueIdViewModel().submitResult(VerificationResult(1, "Success"))
        TrueID.selfStop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the result is handled 300 ms later
        awaitMainLooper { kyc.isFinishing }
        assertEquals(TransactionStatus2.Success.getValue(), shadowOf(kyc).resultIntent.getIntExtra("transactionStatus", -1))
        assertTrue(shadowOf(kyc).resultIntent.getBooleanExtra("isFlowComplete", false))
        awaitMainLooper { ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status == "KYC_OK" }
        assertEquals("KYC_OK", ServiceLocator.getKycService().getKycStatus(false).execute().body()!!.resData!!.status)
    }
}
