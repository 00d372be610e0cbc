package com.lantavel

import compliance.SdkInstanceManager
import consent.ConsentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @Test
    fun startRegistersTheDefaultInstanceForTheAppIdWithConsent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val instance = SdkInstanceManager.defaultInstance!!
        assertEquals(app.getString(2131952439), instance.instanceMeta.appId)
        assertEquals(ConsentStatus.ENABLED, instance.consentStatus)
        assertTrue(instance.isInitialised)
    }
}
