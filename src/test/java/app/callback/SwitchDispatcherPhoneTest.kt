/*
 * Calls SwitchDispatcher(12) directly with a phoneNumber and an isoCode of "VN" and turns its
 * single answer into a comparable string. No looper is drained, so the handler must answer within
 * onMethodCall.
 */
package app.callback

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The host's libphonenumber_channel handler (SwitchDispatcher kind 12): validity, E.164 form and national number.
@RunWith(RobolectricTestRunner::class)
class SwitchDispatcherPhoneTest {
    private fun reply(method: String, number: String): String {
        // Stays "no answer" if the handler never replies, which makes a missing reply fail the
        // assertion.
        var answer = "no answer"
        SwitchDispatcher(12).onMethodCall(MethodCall(method, mapOf("phoneNumber" to number, "isoCode" to "VN")), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = "success: $result" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answer = "error: $errorCode" }
            override fun notImplemented() { answer = "not implemented" }
        })
        return answer
    }

    @Test
    fun validVietnameseNumberIsNormalisedToE164() {
        assertEquals("success: true", reply("isValidPhoneNumber", "0912 345 678"))
        // Spaces are dropped and the leading 0 becomes +84, so "0912 345 678" gives
        // "+84912345678".
        assertEquals("success: +84912345678", reply("getNormalizedPhoneNumber", "0912 345 678"))
        // The national number is the digits after the leading 0: "0912345678" gives "912345678".
        assertEquals("success: 912345678", reply("getLitePhoneNumber", "0912345678"))
    }

    @Test
    fun invalidNumberIsRefused() {
        assertEquals("success: false", reply("isValidPhoneNumber", "0123"))
        // An unparsable number normalises to null, while the national-number call answers an empty
        // string.
        assertEquals("success: null", reply("getNormalizedPhoneNumber", "not a number"))
        assertEquals("success: ", reply("getLitePhoneNumber", "not a number"))
        // A method name the handler doesn't know answers notImplemented.
        assertEquals("not implemented", reply("formatNumber", "0912345678"))
    }
}
