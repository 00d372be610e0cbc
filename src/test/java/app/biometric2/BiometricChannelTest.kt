/*
 * Drives MainActivity's biometric method channel through the engine's messenger and checks the
 * answers it records, with no real engine on the other side. Each test sends one call through
 * call(), which dispatches to the activity's biometricUrl with a Reply collector and then drains
 * the main looper so answers posted there are counted. Stored credentials live in the
 * "biometric_prefs" shared preferences, keyed by MainActivity.sha256 of the phone number, so tests
 * seed and inspect that file directly.
 */
package app.biometric2

import android.content.Context
import android.os.Looper
import com.lantavel.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import messaging.MessageBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

// The biometric login vault as the engine reaches it: a call on MainActivity's biometric channel.
@RunWith(RobolectricTestRunner::class)
class BiometricChannelTest {
    /**
     * Each answer becomes one string, so a test can compare the whole sequence; an error keeps
     * only its code, so messages and details are never asserted.
     */
    private class Reply : MethodChannel.Result {
        val answers = ArrayList<String>()
        override fun success(result: Any?) { answers.add("success:$result") }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add("error:$errorCode") }
        override fun notImplemented() { answers.add("notImplemented") }
    }

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Returns every answer in order, so an empty reply or a doubled answer makes the list
     * comparison fail rather than pass.
     */
    private fun call(method: String, arguments: Map<String, String>): List<String> {
        val reply = Reply()
        (activity.engine.handle.messenger as MessageBridge).dispatch(activity.biometricUrl, MethodCall(method, arguments), reply)
        // Without draining the main looper, a handler that answers from a posted task would leave
        // the list empty.
        shadowOf(Looper.getMainLooper()).idle()
        return reply.answers
    }

    @Test
    fun removeBiometricDropsOnlyThatPhonesStoredCredentials() {
        val prefs = activity.getSharedPreferences("biometric_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so both keys exist before the call; seeding two phones
        // shows that only the named phone's entry is dropped.
        prefs.edit().putString(MainActivity.sha256("0901000001"), "{}").putString(MainActivity.sha256("0901000002"), "{}").commit()

        assertEquals(listOf("success:true"), call("removeBiometric", mapOf("pn" to "0901000001")))
        assertFalse(prefs.contains(MainActivity.sha256("0901000001")))
        assertTrue(prefs.contains(MainActivity.sha256("0901000002")))
    }

    @Test
    fun verifyWithNothingStoredAnswersNoDataCode() {
        // Nothing is seeded for this phone, so verification answers with code 408 instead of
        // success.
        assertEquals(listOf("error:408"), call("verifyBiometric", mapOf("pn" to "0901000003")))
    }

    @Test
    fun getBiometricStatusAnswersWhetherTheDeviceCanAuthenticate() {
        // The shadow of the system BiometricManager lets the test switch what canAuthenticate
        // reports between the two calls.
        val device = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        device.setCanAuthenticate(true)
        assertEquals(listOf("success:true"), call("getBiometricStatus", emptyMap()))
        device.setCanAuthenticate(false)
        assertEquals(listOf("success:false"), call("getBiometricStatus", emptyMap()))
    }

    @Test
    fun missingArgumentsAndUnknownMethodsAnswerMinusOne() {
        // registerBiometric with only "pn" is short of arguments, "pin" is not the expected "pn"
        // key, and exportBiometric is unknown, yet all three answer error -1, not notImplemented.
        assertEquals(listOf("error:-1"), call("registerBiometric", mapOf("pn" to "0901000001")))
        assertEquals(listOf("error:-1"), call("removeBiometric", mapOf("pin" to "123456")))
        assertEquals(listOf("error:-1"), call("exportBiometric", mapOf("pn" to "0901000001")))
    }
}
