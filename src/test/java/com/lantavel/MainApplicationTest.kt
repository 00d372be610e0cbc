package com.lantavel

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import app.inapp3.InAppSdkHelper
import checks.CoreHelper
import compliance.SdkInstanceManager
import consent.ConsentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import state.AppStateHolder
import sync.DataSyncManager
import app.payload.SyncType
import testing.awaitMainLooper
import java.time.Duration

// The application is the manifest's, com.lantavel.MainApplication, which Robolectric creates and starts.
// The class has a sandbox of its own (its instrumentation config differs from the other tests'), so the
// SDK's process-wide lifecycle state starts fresh, as in a new process, and no activity of another test
// still counts as started.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.lifecycle"])
class MainApplicationTest {
    @Test
    fun startRegistersTheDefaultInstanceForTheAppIdWithConsent() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val instance = SdkInstanceManager.defaultInstance!!
        assertEquals(app.getString(2131952439), instance.instanceMeta.appId)
        assertEquals(ConsentStatus.ENABLED, instance.consentStatus)
        assertTrue(instance.isInitialised)

        // The platform creates the manifest's providers when it starts the app's process (Robolectric
        // leaves that out); lifecycle-process's one starts the process lifecycle the SDK observes.
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        assertTrue(providers.any { it.name == "androidx.lifecycle.ProcessLifecycleOwnerInitializer" })
        providers.forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }

        // MainActivity's start brings the app to the foreground, is tracked as a screen view and
        // starts the app-open sync; its stop sends the app to the background.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppStateHolder.isForeground)
        assertTrue(InAppSdkHelper.lastAppOpenTime > 0)
        val appId = instance.instanceMeta.appId
        awaitMainLooper { CoreHelper.pendingEvents.any { it.first == appId && it.second == "EVENT_ACTION_ACTIVITY_START" } }
        val screenView = CoreHelper.pendingEvents.first { it.first == appId && it.second == "EVENT_ACTION_ACTIVITY_START" }
        assertEquals(MainActivity::class.java.name, screenView.third.getString("ACTIVITY_NAME"))
        awaitMainLooper { synchronized(DataSyncManager.lastSync) { DataSyncManager.lastSync[appId] } != null }
        assertEquals(SyncType.APP_OPEN, DataSyncManager.lastSync[appId]!!.first)

        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(AppStateHolder.isForeground)
    }
}
