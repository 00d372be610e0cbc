// Settings jobs from the host's eWalletHome call: change password, close wallet, forgot passcode, language,
// the settings rows' labels, and the web payment page's answer.
package app.password

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import api.SupportTicketApi
import app.base.JavascriptBridge
import app.cache.SdkState
import app.dialog.ActionDialog
import app.ui.binding.ButtonStrokeBinding2
import app.http.logging.ServiceLocator
import app.model.PasswordType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.WalletStore
import testing.SettingsScreens.await
import testing.SettingsScreens.click
import testing.SettingsScreens.openHome
import testing.SettingsScreens.openSettings
import testing.SettingsScreens.shown
import testing.SettingsScreens.shownDialog
import testing.SettingsScreens.started
import testing.SettingsScreens.type
import testing.WalletSession
import testing.shownTexts
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.ForgotPasscodeOTPRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.ForgotPasscodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WebviewActivity

/**
 * The main looper is paused, so posted work runs only when the test helpers or awaits idle it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountSettingsTest {
    private val phone = "0901000041"
    private lateinit var session: WalletSession
    /**
     * Read when the test instance is built, before any test switches language, so stop can restore
     * it.
     */
    private val locale = java.util.Locale.getDefault() // the language switch sets the SDK's locale as the default

    @Before
    fun start() {
        testing.DeviceKeyStore.install()
        session = WalletSession(phone)
    }

    @After
    fun stop() {
        // The session closes first; then the SDK language and the default locale are reset, so a
        // Vietnamese switch does not leak into later tests.
        session.close()
        SdkState.language = ""
        java.util.Locale.setDefault(locale)
    }

    /** A field of the server's account for the phone (the stand-in keeps them to its package). */
    private fun account(field: String) = WalletStore.Account::class.java.getDeclaredField(field).apply { isAccessible = true }

    /**
     * Creates the passcode directly through the service, so a test starts with one already on the
     * server.
     */
    private fun createPasscode(passcode: String) =
        assertTrue(ServiceLocator.passCodeService.createPassCode(PassCodeRequestModel(passcode, "BELLANO")).execute().body()!!.isSuccess)

    /**
     * Row three of settings opens password and security; the wait ends once that fragment reports
     * its view ready.
     */
    private fun openSecurity(home: HomePageActivity): PasswordAndSecurityFragment {
        click(openSettings(home).binding!!.rowThree)
        return await("password and security", home) { shown<PasswordAndSecurityFragment>(home).firstOrNull { it.isViewReady() } }
    }

    /**
     * Each step pushes a new PasswordFragment, so the last one with the wanted type is the current
     * step.
     */
    private fun passwordStep(home: HomePageActivity, type: PasswordType) =
        await("the $type step", home) { shown<PasswordFragment>(home).lastOrNull { it.passwordType == type } }

    @Test
    fun passwordChangeReachesTheServerAndAMismatchedConfirmIsRefused() {
        createPasscode("135790")
        val home = openHome(phone, session.server.baseUrl()).home
        // Row three of the security screen starts the password change.
        click(openSecurity(home).binding.rowThree)

        // Typing a full pin is enough to move to the next step, with no submit button.
        passwordStep(home, PasswordType.PasswordCurrent).binding.pinView.setText("135790")
        passwordStep(home, PasswordType.NewPassword).binding.pinView.setText("246801")
        val confirm = passwordStep(home, PasswordType.ConfirmNewPassword)
        confirm.binding.pinView.setText("246800")
        // A confirm that does not match shows the mismatch text in the title.
        assertEquals(home.getString(R.string.sdk_error_new_password_match_password), confirm.binding.titleText.text.toString())
        val account = session.server.store.account(phone)
        // The server's password field is still null, so nothing was sent for the mismatch.
        assertNull(account("password").get(account))

        confirm.binding.pinView.setText("246801")
        // The server stores the new password as the typed digits, so await polls until the field
        // equals them.
        await("the new password on the server", home) { account("password").get(account)?.takeIf { it == "246801" } }
        // Done only when the security screen is shown and no password step remains on screen.
        await("back on the Security screen", home) { shown<PasswordAndSecurityFragment>(home).takeIf { it.isNotEmpty() && shown<PasswordFragment>(home).isEmpty() } }
    }

    @Test
    fun closeWalletRequestReachesTheServerWithTheTypedReason() {
        val account = session.server.store.account(phone)
        account("balance").setLong(account, 0L) // a wallet with nothing left on it
        val home = openHome(phone, session.server.baseUrl()).home
        // Waiting for the shown balance of đ0 confirms the home has loaded the zeroed balance
        // before the form opens.
        await("the home's balance of đ0", home) { shownTexts(home.window.decorView).takeIf { "đ0" in it } }
        click(openSecurity(home).binding.rowFour)
        val close = await("the close-wallet form", home) {
            // The form counts as ready once regexListProfile has text.
            shown<CloseAccountFragment>(home).firstOrNull { it.binding?.regexListProfile?.text?.isNotEmpty() == true }
        }
        await("the close-wallet title", home) { shownTexts(close.requireView()).takeIf { home.getString(R.string.close_wallet) in it } }
        val form = close.binding!!
        form.userWritesView.setText("Moving abroad")
        // The skip button is what submits the typed reason in this form.
        click(form.skipButton)

        val tickets = ServiceLocator.create(SupportTicketApi::class.java)
        val ticket = await("the close-wallet ticket", home) {
            // Lists the first page of up to 10 tickets; firstOrNull returns null while none
            // exists, so await keeps polling.
            tickets.listSupportTickets("0", "10").execute().body()!!.resData!!.supportTicketList.firstOrNull()
        }
        assertEquals("Close wallet", ticket.topic)
        assertEquals("Moving abroad", ticket.description)
        // The field turning visible is the screen's sign that the request was sent.
        await("the request shown as sent", home) { form.userInputEditText.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun forgotPasscodeResetsALockedPasscodeThroughItsOtp() {
        createPasscode("135790")
        val api = ServiceLocator.passCodeService
        // Gets a fresh authCode from the forgot-passcode auth request, then verifies the given
        // passcode against it.
        fun verify(passcode: String) = api.requestForgotPasscodeAuth(ForgotPasscodeOTPRequestModel("PASSCODE")).execute().body()!!.resData!!.let {
            api.verifyAuthentication(AuthenticationRequestModel().apply { authCode = it.authCode; authValue = passcode }).execute().body()!!
        }
        val home = openHome(phone, session.server.baseUrl()).home
        click(openSecurity(home).binding.rowOne)
        var previous: android.app.Dialog? = null
        // Each type call gets the previous dialog, and as many wrong entries as the store allows
        // lock the passcode.
        repeat(WalletStore.MAX_PASSCODE_TRIES) { previous = type("000000", previous) }
        val lock = await("the lock message", home) { shownDialog<ActionDialog>() }
        // Tapping the lock dialog's button starts the forgot-passcode screen, whose intent is
        // taken below.
        click((lock.binding as ButtonStrokeBinding2).button)

        val forgot = Robolectric.buildActivity(ForgotPasscodeActivity::class.java, started(home, "the forgot-passcode screen")).setup().get()
        forgot.binding.inputFirst.setText("246801")
        // Submit stays disabled while only the new passcode is filled and the OTP field is empty.
        assertFalse(forgot.binding.submitButton.isEnabled)
        // The OTP is read from the server's store, which holds the last one it issued for the
        // phone.
        forgot.binding.inputSecond.setText(session.server.store.lastOtp(phone))
        click(forgot.binding.submitButton)

        // takeIf turns false into null, so await keeps polling until the activity finishes.
        await("the reset", forgot) { forgot.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).resultCode)
        // The reset passcode now passes the server's own verification.
        assertTrue(verify("246801").isSuccess)
    }

    @Test
    fun switchingToVietnameseReopensHomeInVietnamese() {
        val opened = openHome(phone, session.server.baseUrl())
        val home = opened.home
        // Row four of settings opens the language screen.
        click(openSettings(home).binding!!.rowFour)
        val language = await("the language screen", home) { shown<LanguageFragment>(home).firstOrNull { it.binding != null } }
        // Tapping the bottom row selects Vietnamese, which moves the check mark to the left logo.
        testing.clickWhenEnabled(language.binding!!.layoutBottom)
        val mark = language.binding!!.logoLeft // Vietnamese's check mark, on the row that reads Tiếng Việt
        assertTrue(mark.isShown && !language.binding!!.logoRight.isShown && "Tiếng Việt" in shownTexts(mark.parent as View))
        click(language.binding!!.button)
        // Applying the language finishes the home, handing control back to the entry activity.
        assertTrue(home.isFinishing)

        // Robolectric does not deliver results, so the home's result is passed to the entry by
        // hand, and the entry then starts the home again.
        shadowOf(opened.entry).receiveResult(opened.toHome, shadowOf(home).resultCode, shadowOf(home).resultIntent)
        val again = started(opened.entry, "the home screen again")
        // The entry stays open to relaunch the home, unlike the web-pay case where it finishes.
        assertFalse(opened.entry.isFinishing)
        val vietnamese = Robolectric.buildActivity(HomePageActivity::class.java, again).setup().get()
        val texts = await("the home in Vietnamese (its header and tab)", vietnamese) {
            shownTexts(vietnamese.window.decorView).takeIf { it.count { text -> text == "Trang chủ" } == 2 && "Cài đặt" in it }
        }
        assertTrue(texts.containsAll(listOf("Xem thêm", "Lịch sử", "Thẻ")))
        val settings = shownTexts(openSettings(vietnamese).requireView())
        assertTrue(settings.containsAll(listOf("Mật khẩu và bảo mật", "Tài khoản", "Ngôn ngữ", "Trung tâm hỗ trợ", "Đăng xuất")))
        click(openSecurity(vietnamese).binding.rowOne)
        // The passcode dialog's title must also come out in Vietnamese.
        val passcode = shownTexts(await("the passcode dialog", vietnamese) { shownDialog<android.app.Dialog>() }.window!!.decorView)
        assertTrue(passcode.toString(), "Thiết lập mã PIN" in passcode)
    }

    @Test
    fun settingsRowsShowTheirLabels() {
        val home = openHome(phone, session.server.baseUrl()).home
        val shown = shownTexts(openSettings(home).requireView())
        for (label in listOf(R.string.title_my_qr, R.string.card_link, R.string.galaxy_pay_password_and_security_label,
                R.string.title_language, R.string.title_support_center, R.string.sign_out))
            // The label doubles as the assertion message, so a failure names the missing row.
            assertTrue(home.getString(label), home.getString(label) in shown)
    }

    @Test
    fun webPaySuccessFinishesTheFlowWithThePagesData() {
        // The extras copy what the host sends for a web payment, with the base URL aimed at the
        // session's server.
        val intent = Intent(RuntimeEnvironment.getApplication(), GPSDKActivity::class.java).putExtra("Action", "PaymentUPC")
            .putExtra("ulrConfirmPayUPC", "https://wallet.example/pay/ORD-9").putExtra("Option", "{}")
            .putExtra("accessToken", "token-$phone").putExtra("clientKey", "client-1").putExtra("xTenant", "BELLANO")
            .putExtra("Phone", phone).putExtra("baseUrl", session.server.baseUrl())
        val entry = Robolectric.buildActivity(GPSDKActivity::class.java, intent).setup().get()
        val toPage = started(entry, "the web payment page")
        val page = Robolectric.buildActivity(WebviewActivity::class.java, toPage).setup().get()
        // The page's bridge is taken from the WebView's registered "UPCSDK" interface, so the test
        // can call it as the page's script would.
        val bridge = shadowOf(page.findViewById<WebView>(R.id.webView)).getJavascriptInterface("UPCSDK") as JavascriptBridge
        bridge.onPaymentSuccess("""{"orderId":"ORD-9","status":"SUCCESS"}""")
        // A success call from the page finishes the WebView activity at once.
        assertTrue(page.isFinishing)

        // The page's result is forwarded by hand; the entry then finishes with RESULT_OK and
        // passes the page's JSON on unchanged under "Data".
        shadowOf(entry).receiveResult(toPage, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertTrue(entry.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(entry).resultCode)
        assertEquals("""{"orderId":"ORD-9","status":"SUCCESS"}""", shadowOf(entry).resultIntent.getStringExtra("Data"))
    }
}
