/*
 * A mobile top-up paid through the confirm screen's view model against the stand-in wallet server:
 * the first request without a passcode comes back asking for authentication (its authCode reaches
 * the screen), a wrong passcode is shown as an error and posts nothing, and the right one pays and
 * posts the transaction's trace number. Loading is shown on the view model's own event and is
 * turned off again.
 * A wallet top-up from a linked bank (TopupActivity -> amount -> ConfirmPaymentFragment with the bank
 * picked -> confirm -> the bank's OTP) raises the balance on the server and ends on a SUCCESS result showing the
 * server's trace number.
 */
package app.payment2

import testing.confirmWithSource
import android.content.Intent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.FragmentActivity
import api.PassCodeApi
import app.http.logging.ServiceLocator
import event.BaseEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.core.ConfirmPaymentFragment
import app.core.TopupFragment
import app.payment.ResultTransactionFragment
import server.WalletStore
import testing.linkBank
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import vn.bellano.gpaysdkmodule.ui.view.activity.TopupActivity
import testing.WalletSession
import testing.awaitMainLooper
import testing.awaitFragment
import testing.clickWhenEnabled
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupMobileRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel

@RunWith(RobolectricTestRunner::class)
class TopupPaymentFlowTest {
    private class Screen : BaseEvent {
        val loading: MutableList<Boolean> = java.util.Collections.synchronizedList(ArrayList())
        val errors: MutableList<BaseErrorModel> = java.util.Collections.synchronizedList(ArrayList())
        override fun onLoadingChanged(isLoading: Boolean) { loading.add(isLoading) }
        override fun onErrorResponse(error: BaseErrorModel) { errors.add(error) }
    }

    private lateinit var session: WalletSession

    @Before
    fun start() {
        // Off a device Retrofit answers on its own threads; LiveData then takes them as posted
        // on the main thread, as the device's main-thread callbacks would be.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        session = WalletSession("0901000007")
        assertTrue(ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute().body()!!.isSuccess)
    }

    @After
    fun stop() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        session.close()
    }

    /** Runs the main looper until the answer to the enqueued call has been handled. */
    private fun awaitAnswer(screen: Screen) {
        awaitMainLooper { screen.loading.lastOrNull() == false }
    }

    @Test
    fun topUpAsksForThePasscodeThenPaysWithIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        val viewModel = PaymentViewModel(screen, activity)
        val request = TopupMobileRequestModel(amount = 20000, providerId = "VIETTEL", topupPhone = "0901000008")

        viewModel.topupMobileWithAuth(request)
        awaitAnswer(screen)
        assertEquals(listOf(true, false), screen.loading)
        val asked = viewModel.biometricResult.value as PayBillModel
        assertTrue(asked.authCode.isNotEmpty())
        assertEquals("PASSCODE", asked.authMode)

        request.authMode = "PASSCODE"
        request.authValue = "000000"
        screen.loading.clear()
        viewModel.topupMobileWithAuth(request)
        awaitAnswer(screen)
        assertEquals("003", screen.errors.single().resCode)
        assertTrue(viewModel.biometricResult.value === asked)

        request.authValue = "123456"
        screen.loading.clear()
        viewModel.topupMobileWithAuth(request)
        awaitAnswer(screen)
        val paid = viewModel.biometricResult.value as PayBillModel
        assertTrue(paid.traceNumber.isNotEmpty())
        assertEquals(1, screen.errors.size)
    }

    @Test
    fun walletTopUpFromALinkedBankPassesTheBankOtp() {
        testing.DeviceKeyStore.install()
        session.linkBank(null, "HDB", "0011002233")
        val store = session.server.store
        val intent = Intent(RuntimeEnvironment.getApplication(), TopupActivity::class.java)
        val activity = Robolectric.buildActivity(TopupActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        val form = awaitFragment<TopupFragment>(fragments)
        form.binding!!.balanceEdit.setText("150000")
        clickWhenEnabled(form.binding!!.confirmButton)

        val confirm = awaitFragment<ConfirmPaymentFragment>(fragments)
        confirmWithSource(confirm, "HDB")
        awaitMainLooper { confirm.bankErrorDialog?.isShowing == true }
        confirm.bankErrorDialog!!.binding.pinView.setText(store.lastOtp("0901000007"))
        clickWhenEnabled(confirm.bankErrorDialog!!.binding.button)
        awaitMainLooper { fragments.fragments.any { it is ResultTransactionFragment } }
        assertEquals(WalletStore.START_BALANCE + 150000, store.balance("0901000007"))
        assertSucceeded(fragments.fragments.filterIsInstance<ResultTransactionFragment>().single(), store.history("0901000007")[0]["traceId"].asString)
    }

    companion object {
        /** The result screen shows a success (its status colour, no failure text) with the server's [trace] number. */
        fun assertSucceeded(result: ResultTransactionFragment, trace: String) {
            awaitMainLooper { result.binding?.formField?.transactionIdText?.text?.toString() == trace }
            val shown = result.binding!!
            assertEquals(trace, shown.formField.transactionIdText.text.toString())
            assertTrue(shown.formField.transactionIdText.isShown)
            assertEquals(androidx.core.content.ContextCompat.getColor(result.requireContext(), R.color.green_dark), shown.statusText.currentTextColor)
            assertTrue(result.getString(R.string.error_common) !in testing.shownTexts(shown.root))
        }
    }
}
