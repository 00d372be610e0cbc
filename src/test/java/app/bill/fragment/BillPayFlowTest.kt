/*
 * J5 Bill pay: BillActivity opened on a service's providers (as the other-services screen opens it) lists them; the
 * picked provider's code entry looks the bill up on the server, the detail screen shows it, and paying it through
 * the confirm screen (J10) with the passcode marks it paid on the server (a second lookup is refused).
 */
package app.bill.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.AccountApi
import api.BillApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.listener.ProviderViewHolder
import app.payment.confirm.ConfirmPaymentFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.WalletStore
import testing.DeviceKeyStore
import testing.WalletSession
import testing.awaitMainLooper
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

@RunWith(RobolectricTestRunner::class)
class BillPayFlowTest {
    @Test
    fun billIsLookedUpShownAndPaid() = WalletSession("0901000023").use { session ->
        DeviceKeyStore.install()
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        SdkState.userProfile.profileModel = ServiceLocator.create(AccountApi::class.java).getProfile().execute().body()!!.resData!!
        val providers = ServiceLocator.create(BillApi::class.java).getBillProviders("BILL_WATTER").execute().body()!!.resData!!
        val intent = Intent(RuntimeEnvironment.getApplication(), BillActivity::class.java).putExtra("listDetailProviderBillModel", ArrayList(providers))
        val activity = Robolectric.buildActivity(BillActivity::class.java, intent).setup().get()
        val fragments = activity.supportFragmentManager
        val list = fragments.fragments.filterIsInstance<ProviderBillListFragment>().single()
        fun recycler(view: View): RecyclerView? = view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }
        // The list's row, bound by its adapter (the screen's list has no height under Robolectric, so it lays out no rows).
        val providerList = recycler(list.requireView())!!
        val adapter = providerList.adapter!!
        val row = adapter.createViewHolder(providerList, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        (row as ProviderViewHolder).binding.rowFirst.performClick()

        awaitMainLooper { fragments.fragments.any { it is InputInfoBillFragment } }
        val input = fragments.fragments.filterIsInstance<InputInfoBillFragment>().single()
        input.binding!!.edInputCustomerCode.setText("NW0001")
        input.binding!!.btnOneCta.performClick()
        awaitMainLooper { fragments.fragments.any { it is BillDetailFragment } }
        val detail = fragments.fragments.filterIsInstance<BillDetailFragment>().single()
        awaitMainLooper { detail.binding!!.button.isEnabled }
        detail.binding!!.button.performClick()

        awaitMainLooper { fragments.fragments.any { it is ConfirmPaymentFragment2 } }
        val confirm = fragments.fragments.filterIsInstance<ConfirmPaymentFragment2>().single()
        awaitMainLooper { confirm.binding!!.submitButton.isEnabled }
        confirm.binding!!.submitButton.performClick()
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        confirm.passCodeDialog!!.binding.pinEditText.setText("123456")
        awaitMainLooper { session.server.store.balance("0901000023") != WalletStore.START_BALANCE }
        assertEquals(WalletStore.START_BALANCE - 120000, session.server.store.balance("0901000023"))
        val again = ServiceLocator.create(BillApi::class.java).getBillInquiry(InquiryBillRequestModel("WATER", "NW0001", "BILL_WATTER")).execute()
        assertFalse(again.body()?.isSuccess ?: false)
    }
}
