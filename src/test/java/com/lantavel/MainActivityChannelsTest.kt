package com.lantavel

import host.EngineHost
import host.Reply
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityChannelsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun call(channel: String, method: String, args: String?) = EngineHost.invoke(activity, channel, method, args)

    private fun phone(method: String, number: String) =
        call("libphonenumber_channel", method, """{"phoneNumber":"$number","isoCode":"VN"}""")

    @Test
    fun phoneChannelNormalisesValidNumbersAndRefusesInvalidOnes() {
        assertEquals("success: true", phone("isValidPhoneNumber", "0912 345 678").toString())
        assertEquals("success: +84912345678", phone("getNormalizedPhoneNumber", "0912 345 678").toString())
        assertEquals("success: 912345678", phone("getLitePhoneNumber", "0912345678").toString())
        assertEquals("success: false", phone("isValidPhoneNumber", "0123").toString())
        assertEquals("success: null", phone("getNormalizedPhoneNumber", "not a number").toString())
    }

    @Test
    fun unknownMethodsAreNotImplemented() {
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, phone("formatNumber", "0912345678").kind)
        assertEquals(Reply.Kind.NOT_IMPLEMENTED, call("loyalty.skyjoy.vn", "openSomething", "{}").kind)
    }
}
