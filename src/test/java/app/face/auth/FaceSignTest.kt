// Partner face signature: the host's SdkWallet.startFaceAuthen -> GPSDKActivity -> AuthenVJActivity -> face SDK
// capture -> FaceAuthTask signs the best shot at /partner-face/api/v1/true/sign, the host's callback gets the result
// and the face screen closes.
package app.face.auth

import android.content.Intent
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
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.LivenessCameraXActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.AuthenVJActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.utils.SdkWallet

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

    /** The host's face call for [action] (with its callback) up to the face screen: the flow's activity and the face screen, the answer's holder. */
    private fun openFace(action: String, answer: (Any?) -> Unit): Pair<AuthenVJActivity, LivenessCameraXActivity> {
        // The host starts face authentication with its callback, as its channel does.
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        SdkWallet.startFaceAuthen(host, "token-0901000023", "client-1", "0901000023", "vi", "BELLANO", action, "P-1", "app-1") { answer(it) }
        val sdk = Robolectric.buildActivity(GPSDKActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var toAuthen: Intent? = null
        awaitMainLooper { shadowOf(sdk).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == AuthenVJActivity::class.java.name }?.also { toAuthen = it } != null }
        val activity = Robolectric.buildActivity(AuthenVJActivity::class.java, toAuthen).setup().get()
        val toFace = shadowOf(activity).nextStartedActivity
        assertEquals(LivenessCameraXActivity::class.java.name, toFace?.component?.className)
        // The device: a front camera, and the user lets the app use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager::class.java)).addCamera("1", characteristics)
        val face = Robolectric.buildActivity(LivenessCameraXActivity::class.java, toFace).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity to face
    }

    /** Opens the face screen for [action], hands back a good capture (code 1) with its best shot, and asserts that
     *  both screens close (the face screen 200 ms after the answer); the host's answer. */
    private fun goodCaptureCloses(action: String): Any? {
        var answer: Any? = null
        val (activity, face) = openFace(action) { answer = it }
        FaceSDK.postResultCallback(FaceSDKResult(1, "", "avatar-shot", "best-shot"))
        awaitMainLooper { answer != null }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.isFinishing)
        assertTrue(face.isFinishing)
        return answer
    }

    @Test
    fun aGoodCaptureIsSignedByTheServerAndAnsweredToTheHostAndTheFaceScreenCloses() {
        val answer = goodCaptureCloses("AuthenVJ")
        val expected = java.security.MessageDigest.getInstance("SHA-256").digest(("|||" + AuthenVJActivity.md5Hash("best-shot")).toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, org.json.JSONObject(answer as String).getJSONObject("enrollResult").getString("signature"))
    }

    @Test
    fun enrolmentClosesTheFaceScreenAndAnswersTheHost() {
        goodCaptureCloses("EnrollVJ")
    }
}
