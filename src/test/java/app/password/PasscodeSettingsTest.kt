/*
 * Drives the passcode and biometric settings through the host's full launch chain: the host
 * activity invokes the engine, and each started intent is built into the next activity (bridge,
 * SDK entry, home) until the home's last tab opens the settings page. Every test builds that chain
 * anew through openHome, and any server state a test needs (a passcode, a KYC profile) is created
 * through the APIs before the screens open. Results are checked on screen and then against the
 * server, whose verification of the passcode is the final proof. The main looper is paused, so
 * each step waits through await until its condition yields a value.
 */
package app.password

import testing.SettingsScreens.await
import android.app.Dialog
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.TimeUnit
import api.KycApi
import api.PassCodeApi
import app.dialog.ActionDialog
import app.home.HomeTabsFragment
import app.http.logging.ServiceLocator
import app.ui.binding.ButtonStrokeBinding2
import com.lantavel.MainActivity
import host.EngineHost
import io.sentry.hints.i_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.SettingsScreens.shownDialog
import testing.SettingsScreens.type
import testing.WalletSession
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.RequestChangePasscode
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import com.brividex.skyjoy.MainActivity as BridgeActivity

/**
 * Settings → password and security, from the host's eWalletHome call (tenant BELLANO, whose home has
 * tabs) against the stand-in server: the settings tab, creating, changing and locking the passcode,
 * and turning biometric payment on.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PasscodeSettingsTest {
    private val phone = "0901000061"
    /**
     * JUnit builds a new instance for each test, so every test gets its own session, which stop
     * closes.
     */
    private val session = WalletSession(phone)

    @After
    fun stop() = session.close()

    /** The passcode as the app sends it (its hash keyed by the user id, the phone here). */
    private fun hash(digits: String) = i_2.T(digits, phone)

    /** Whether the server takes [digits] as the passcode now. */
    private fun serverVerifies(digits: String): Boolean {
        // A fresh authCode is requested for each check, then the hashed digits are verified
        // against it; the result is the server's isSuccess flag.
        val api = ServiceLocator.create(PassCodeApi::class.java)
        val authCode = api.requestPasscodeAuth(RequestChangePasscode()).execute().body()!!.resData!!.authCode
        val request = AuthenticationRequestModel().apply { this.authCode = authCode; authValue = hash(digits) }
        return api.verifyAuthentication(request).execute().body()!!.isSuccess
    }

    private fun createOnServer(digits: String) =
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel(hash(digits), "BELLANO")).execute().body()!!.isSuccess)

    /**
     * nextStartedActivity returns null until an activity is started and then consumes that intent,
     * so await polls until there is one.
     */
    private fun started(from: android.app.Activity, what: String): Intent = await(what) { shadowOf(from).nextStartedActivity }

    private fun openHome(): HomePageActivity {
        // The key store is installed before the host starts the SDK.
        testing.DeviceKeyStore.install()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The JSON carries the session's token, phone and language, and a baseUrl pointing at the
        // session's server.
        EngineHost.invoke(host, "loyalty.skyjoy.vn/gpay", "eWalletHome",
            """{"accessToken":"token-$phone","clientKey":"client-1","xPhone":"$phone","xTenant":"BELLANO","language":"vi","baseUrl":"${session.server.baseUrl()}"}""")
        // Each activity is built from the intent the previous one started.
        val bridge = Robolectric.buildActivity(BridgeActivity::class.java, started(host, "the bridge")).setup().get()
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, started(bridge, "the SDK entry")).setup().get()
        return Robolectric.buildActivity(HomePageActivity::class.java, started(entry, "the home screen")).setup().get()
    }

    /** Taps the home's last tab (settings) and gives its page. */
    private fun openSettingsTab(home: HomePageActivity): ProfileFragment {
        // Waits until the tabbed home fragment is resumed and its tabs can take taps.
        val tabs = await("the tabbed home") { home.supportFragmentManager.fragments.filterIsInstance<HomeTabsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // The settings tab is the last one, at index tabCount minus 1; the tap goes to its
        // ll_wrapper view.
        val settings = tabs.binding.tabLayout.getTabAt(tabs.binding.tabLayout.tabCount - 1)!!.view.findViewById<View>(R.id.ll_wrapper)!!
        assertTrue(settings.isEnabled)
        testing.clickWhenEnabled(settings)
        // Waits until the settings fragment is both resumed and bound, so its rows can be read.
        return await("the settings page") { home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.takeIf { it.isResumed && it.binding != null } }
    }

    private fun openPasswordAndSecurity(): PasswordAndSecurityFragment {
        val home = openHome()
        val row = openSettingsTab(home).binding!!.rowThree
        assertTrue(row.isEnabled)
        testing.clickWhenEnabled(row)
        val screen = await("password and security") { home.supportFragmentManager.fragments.filterIsInstance<PasswordAndSecurityFragment>().firstOrNull()?.takeIf { it.isViewReady() && it.isResumed } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // its rows take taps a second apart (the clock starts near 0 here)
        return screen
    }

    @Test
    fun settingsTabShowsTheSettingsPage() {
        val home = openHome()
        val settings = openSettingsTab(home)
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeTabsFragment>().single()
        // The pager sits on the last index, and the fragment's own currentTab agrees with it.
        assertEquals(tabs.binding.tabLayout.tabCount - 1, tabs.binding.pager.currentItem)
        assertEquals(tabs.binding.pager.currentItem, tabs.currentTab)
        assertTrue(settings.isVisible)
    }

    @Test
    fun aFirstPasscodeIsStoredOnTheServer() {
        val screen = openPasswordAndSecurity()
        // Without a passcode on the server the screen reports none, and the row then asks for a
        // new passcode twice: entry and confirm.
        assertFalse(screen.passcodeEnabled)
        testing.clickWhenEnabled(screen.binding.rowOne)
        type("123456")
        type("123456")

        // The success toast is awaited before the server is asked, so the create request has had
        // time to finish.
        await("the created toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.create_passcode_success) } }
        assertTrue(screen.passcodeEnabled)
        assertTrue(serverVerifies("123456"))
    }

    @Test
    fun changingThePasscodeAsksTheOldOneThenTheNewOneTwice() {
        createOnServer("111111")
        val screen = openPasswordAndSecurity()
        assertTrue(screen.passcodeEnabled)
        testing.clickWhenEnabled(screen.binding.rowOne)
        // The returned old-passcode dialog is passed to later entries as the previous dialog.
        val old = type("111111")

        val first = type("222222", old)
        type("333333", old)
        // A mismatched confirm shows its message on the first new-passcode dialog, which stays
        // open.
        assertEquals(screen.getString(R.string.sdk_error_passcode_not_match), first.binding.messageView.text.toString())
        assertTrue("a mismatched confirm changes nothing", first.isShowing)
        // Typing the first passcode again completes the change.
        type("222222", old)

        await("the changed toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.change_passcode_success) } }
        assertTrue(serverVerifies("222222"))
    }

    @Test
    fun theFifthWrongPasscodeShowsTheLockMessage() {
        createOnServer("111111")
        val screen = openPasswordAndSecurity()
        testing.clickWhenEnabled(screen.binding.rowOne)
        var previous: Dialog? = null
        // Each wrong entry gets the previous dialog, and the fifth brings up the lock message.
        repeat(5) { previous = type("999999", previous) }

        val lock = await("the lock message") { shownDialog<ActionDialog>() }
        assertEquals("Too many wrong passcodes; the account is locked", (lock.binding as ButtonStrokeBinding2).title.text.toString())
    }

    private fun passedKyc() =
        assertTrue(ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER P" }).execute().body()!!.isSuccess)

    @Test
    fun withoutAFingerprintSensorTheBiometricRowAndSwitchAreHidden() {
        passedKyc()
        // The biometric manager is set to refuse before the screen opens, so the screen reads that
        // state when it builds its rows.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val screen = openPasswordAndSecurity()
        assertEquals(View.GONE, screen.binding.rowTwo.visibility)
        assertFalse(screen.binding.toggleSwitch.isShown)
    }

    @Test
    fun biometricPaymentTurnsOn() {
        createOnServer("111111")
        passedKyc()
        val screen = openPasswordAndSecurity()
        assertEquals(View.VISIBLE, screen.binding.rowTwo.visibility)
        val toggle = screen.binding.toggleSwitch
        assertTrue(toggle.isShown && toggle.parent === screen.binding.rowTwo)
        // A raw down and up at the same point is dispatched to the switch rather than
        // performClick.
        val now = SystemClock.uptimeMillis()
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Turning the switch on asks for the passcode, which must match the one on the server.
        type("111111")

        // Biometric payment must be active on the server, and the switch checked, before the
        // stored token is checked.
        await("biometric payment on the server") { session.server.store.biometricActive(phone).takeIf { it } }
        await("the switch on") { toggle.isChecked.takeIf { it } }
        // A non-empty biometric token is then kept in AppDataCache for the activity.
        assertTrue(app.cache.AppDataCache.getBiometricToken(screen.requireActivity()).isNotEmpty())
    }
}
