// Job: wallet-to-wallet transfer from TransferActivity: the phone book uploaded and its wallets downloaded, receiver
// search on the server (a reused row shows the wallet looked up) -> amount -> confirm screen -> passcode (a wrong one shows the attempts) -> money moved.
package app.receiver

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import api.AccountApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import server.WalletStore
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import android.os.Looper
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
import org.robolectric.annotation.Config
import testing.WalletSession
import testing.awaitMainLooper
import testing.awaitFragment
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

/**
 * Runs under Robolectric on a fixed-size screen. Each test builds its own WalletSession for
 * 0901000021, the sending account, and the assertions read accounts and balances from that
 * session's server store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WalletTransferFlowTest {
    /**
     * Built in start and closed in stop. Its server holds the wallet store that the accounts are
     * added to and the balances are read from.
     */
    private lateinit var session: WalletSession

    @Before
    fun start() {
        // Installed before the session is built, so the session and the activities started later
        // all find it in place.
        testing.DeviceKeyStore.install()
        app.cache.FeatureFlags.ibftEnabled = false // the wallet-to-wallet path; other tests may leave IBFT on
        // The sender. The test adds the receiver 0901000022 to the same store, and at the end
        // checks that the sender's balance dropped by the amount moved.
        session = WalletSession("0901000021")
    }

    @After
    fun stop() {
        // SdkState is shared by every test in the process. Emptying it here keeps the next test's
        // picker from starting with this test's contacts.
        SdkState.selectedBanks = ArrayList() // the phone book this test's picker kept
        session.close()
    }

    @Test
    fun searchedWalletReachesTheConfirmScreenWithAmountAndNote() {
        // The receiver's account has to exist before the activity uploads the phone book. Only
        // then does the phone book's number come back with a wallet.
        session.server.store.account("0901000022")
        // Sets 123456 as the passcode on the server. Later, the dialog refuses 000000 and accepts
        // 123456 against it.
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        // The profile is fetched from the server into SdkState before TransferActivity starts.
        // Both !! make the test fail at once if the response or its resData is missing.
        SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
        // Starts the picker with an empty kept phone book, so its contacts can only come from the
        // upload that follows.
        SdkState.selectedBanks = ArrayList()
        // Grants the contacts permission up front, so reading the phone book does not wait on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers PhoneBook under the contacts authority. Queries on ContactsContract URIs then
        // reach PhoneBook instead of a real contacts store.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java)
        // setup() takes the activity through create, start, resume and visible before the
        // fragments are looked up.
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        // Runs the work posted to the main thread, so the picker fragment is attached before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one ReceiverPickerFragment is attached.
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<ReceiverPickerFragment>().single()
        // The phone book's contact comes back from the server with its wallet, its number with the leading 0.
        awaitMainLooper { picker.contacts.isNotEmpty() }
        // The phone book holds "+84 901 000 022", and the picker shows 0901000022: the country
        // code becomes a leading 0 and the spaces are gone.
        assertEquals("0901000022", picker.contacts.single().phoneNumber)
        assertEquals("W0901000022", picker.contacts.single().walletId)
        // Another wallet looked up first: its row is reused for the next lookup, which must show that one's owner.
        fun shownRow(phone: String): app.ui.binding.ContactBinding {
            // Typing the number starts the search on the server. The wait below then watches the
            // first row of the result list.
            picker.binding.search.inputField.setText(phone)
            // Each pass moves the main looper 50 ms forward, which covers any delay before the
            // search runs. The wait ends only when row 0 shows the typed phone, so a reused holder
            // still showing the earlier number keeps it waiting.
            awaitMainLooper { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                (picker.binding.resultList.findViewHolderForAdapterPosition(0) as app.recent.ContactViewHolder?)?.binding?.phoneView?.text?.toString() == phone }
            // Read again after the wait, with a plain cast, so a missing or differently typed
            // holder fails here rather than being skipped.
            val row = (picker.binding.resultList.findViewHolderForAdapterPosition(0) as app.recent.ContactViewHolder).binding
            assertEquals(phone, row.phoneView.text.toString())
            // isShown checks that the phone view and all its parents are visible, not just that
            // the text is bound.
            assertTrue(row.phoneView.isShown)
            return row
        }
        // This account is added after the phone book upload, so its wallet can only be found by
        // the server search.
        session.server.store.account("0901000023")
        // This search puts 0901000023's row at position 0. The next search, for 0901000022, reuses
        // that holder, and its name and phone must switch to the new wallet.
        assertEquals("USER 0901000023", shownRow("0901000023").nameView.text.toString())
        // Tapping the found row picks 0901000022 as the receiver and leads to the amount screen.
        testing.clickWhenEnabled(shownRow("0901000022").container)
        val amount = awaitFragment<TransferAmountFragment>(activity.supportFragmentManager)
        // Enters the amount only once a positive balance has been read, so the submit below runs
        // against a loaded balance.
        awaitMainLooper { amount.balance > 0 }
        amount.binding!!.amountInput.setText("150000")
        // The text typed into pinInput is what the confirm screen shows as the note.
        amount.binding!!.pinInput.setText("rent")
        testing.clickWhenEnabled(amount.binding!!.submitButton)
        val confirm = awaitFragment<ConfirmTransferFragment2>(activity.supportFragmentManager)
        // Runs the posted work so the confirm screen's views are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0901000022", confirm.binding!!.subtitleView.text.toString())
        // 150000 is shown as đ150.000: the currency sign comes first and dots group the thousands.
        assertEquals("đ150.000", confirm.binding!!.amountView.text.toString())
        assertEquals("rent", confirm.binding!!.noteView.text.toString())
        assertTrue(confirm.binding!!.confirmButton.isEnabled)
        testing.clickWhenEnabled(confirm.binding!!.confirmButton)
        // Confirming opens the passcode dialog instead of moving money right away.
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        // 000000 is not the passcode set at the start, so the server refuses it.
        confirm.passCodeDialog!!.binding.pinEditText.setText("000000")
        // The message counts the failed tries out of 5. After the first wrong one, 5 − 1 leaves 4
        // attempts.
        awaitMainLooper { confirm.passCodeDialog?.binding?.messageView?.text?.toString() == "Wrong passcode (1/5): 4 attempts left" }
        assertEquals("Wrong passcode (1/5): 4 attempts left", confirm.passCodeDialog!!.binding.messageView.text.toString())
        // The passcode set at the start. The transfer is done once a ResultTransactionFragment has
        // been added.
        confirm.passCodeDialog!!.binding.pinEditText.setText("123456")
        awaitMainLooper { activity.supportFragmentManager.fragments.any { it is app.payment.ResultTransactionFragment } }
        // Both accounts began at START_BALANCE. The 150000 is taken from the sender and added to
        // the receiver.
        assertEquals(WalletStore.START_BALANCE - 150000, session.server.store.balance("0901000021"))
        assertEquals(WalletStore.START_BALANCE + 150000, session.server.store.balance("0901000022"))
    }

    // The balance could not be read: the transfer button stays on, and a tap says so.
    @Test
    fun transferringWhileTheBalanceIsUnreadShowsTheBalanceError() {
        session.server.stop() // the server is out of reach: the balance can't be read
        // Passing the receiver in the intent's contactModel extra makes the activity open the
        // amount screen directly, without the picker.
        val to = vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel().apply { phoneNumber = "0901000022"; walletId = "W0901000022" }
        val intent = Intent(RuntimeEnvironment.getApplication(), TransferActivity::class.java).putExtra("contactModel", to)
        val activity = Robolectric.buildActivity(TransferActivity::class.java, intent).setup().get()
        val amount = awaitFragment<TransferAmountFragment>(activity.supportFragmentManager)
        // The submit button becomes enabled even though the balance request to the stopped server
        // failed.
        awaitMainLooper { amount.binding!!.submitButton.isEnabled }
        testing.clickWhenEnabled(amount.binding!!.submitButton)
        // The error appears in InAppParser's shared errorDialog rather than in the amount screen's
        // own views.
        awaitMainLooper { app.inapp2.InAppParser.errorDialog?.isShowing == true }
        // If no dialog is showing, the chain yields null and toString() gives "null", so the
        // comparison with balance_unavailable fails instead of throwing.
        assertEquals(amount.getString(vn.bellano.gpaysdkmodule.R.string.balance_unavailable),
            (app.inapp2.InAppParser.errorDialog?.takeIf { it.isShowing }?.binding as bindings.DialogErrorBinding?)?.tvMessage?.text.toString())
    }

    /** The phone book: one contact whose number is written with the country code. */
    class PhoneBook : ContentProvider() {
        /**
         * Returning true reports that the provider started.
         */
        override fun onCreate() = true
        /**
         * Queries on the phone data URI get one row holding the number. Every other URI gets one
         * contact row with id 1, HAS_PHONE_NUMBER set to 1, and a display name.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString()))
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+84 901 000 022")) }
            else MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME))
                .apply { addRow(arrayOf("1", 1, "Tran Thi Binh")) }
        /**
         * Type lookups and writes are not supported: they return null or a count of 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
