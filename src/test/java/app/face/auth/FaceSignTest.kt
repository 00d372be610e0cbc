// J9 Partner face signature: AuthenVJActivity (as FlowFragment.openAuthenVj starts it) -> face SDK capture ->
// FaceAuthTask signs the best shot at /partner-face/api/v1/true/sign and ends the flow.
package app.face.auth

import android.content.Intent
import app.base.EnrollResponse
import app.cache.SdkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WalletSession
import testing.awaitMainLooper
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.bellano.gpaysdkmodule.ui.view.activity.AuthenVJActivity

@RunWith(RobolectricTestRunner::class)
class FaceSignTest {
    private lateinit var session: WalletSession

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession("0901000023")
    }

    @After
    fun stop() = session.close()

    @Test
    fun aGoodCaptureIsSignedByTheServerAndEndsTheFlow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthenVJActivity::class.java)
            .putExtra("personId", "P-1").putExtra("idNumber", "079123456789").putExtra("eKYCRequestId", "").putExtra("dob", "").putExtra("isMoveEnroll", false)
        val activity = Robolectric.buildActivity(AuthenVJActivity::class.java, intent).setup().get()
        assertEquals("vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity", shadowOf(activity).nextStartedActivity?.component?.className)

        // The capture screen hands back a good capture (code 1) with its best shot.
        FaceSDK.postResultCallback(FaceSDKResult(1, "", "avatar-shot", "best-shot"))
        awaitMainLooper { activity.isFinishing }
        val expected = java.security.MessageDigest.getInstance("SHA-256").digest(("|||" + AuthenVJActivity.md5Hash("best-shot")).toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, (SdkState.bankService as EnrollResponse).signature)
    }
}
