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
import android.os.Looper

// The application is the manifest's, com.lantavel.MainApplication, which Robolectric creates and starts.
@RunWith(RobolectricTestRunner::class)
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
