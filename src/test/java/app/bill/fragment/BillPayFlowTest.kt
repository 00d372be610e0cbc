/*
 * Bill pay: BillActivity opened on a service's providers (as the other-services screen opens it) lists them; the
 * picked provider's code entry looks the bill up on the server, the detail screen shows it, and paying it through
 * the confirm screen with the passcode marks it paid on the server (a second lookup is refused).
 * From home's electricity tile (the config's bill service code), home opened from the host, two bills are paid and saved; deleting one of the saved bills
 * leaves the other listed.
 */
package app.bill.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import api.AccountApi
import api.BillApi
import api.PassCodeApi
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.listener.ProviderViewHolder
import app.listener.BillViewHolder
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
import testing.SettingsScreens
import testing.WalletSession
import testing.awaitMainLooper
import testing.awaitFragment
import testing.clickWhenEnabled
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.PassCodeRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity
import vn.bellano.gpaysdkmodule.data.model.cardManager.DetailsRequestLinkBank
import vn.bellano.gpaysdkmodule.data.model.cardManager.LinkMerchantHostedRequestModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import api.CardManagerApi
import api.KycApi
import app.dialog.CountdownDialog
import app.ui.binding.ContentFieldsBinding
import org.junit.Assert.assertTrue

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
        payBill(session, activity.supportFragmentManager, "0901000023", "NW0001", 120000)
        assertEquals(WalletStore.START_BALANCE - 120000, session.server.store.balance("0901000023"))
        val again = ServiceLocator.create(BillApi::class.java).getBillInquiry(InquiryBillRequestModel("WATER", "NW0001", "BILL_WATTER")).execute()
        assertFalse(again.body()?.isSuccess ?: false)
    }

    private fun recycler(view: View): RecyclerView? = view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /** Row [position] of [list], bound by its adapter (the lists have no height under Robolectric, so they lay out no rows). */
    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        awaitMainLooper { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /** From the provider list in [fragments]: the first provider, bill [code] looked up, paid with the passcode; [phone]'s balance falls by [amount]. */
    private fun payBill(session: WalletSession, fragments: FragmentManager, phone: String, code: String, amount: Long) {
        val before = session.server.store.balance(phone)
        val providers = recycler(fragments.fragments.filterIsInstance<ProviderBillListFragment>().single().requireView())!!
        clickWhenEnabled((row(providers, 0) as ProviderViewHolder).binding.rowFirst)
        val input = awaitFragment<InputInfoBillFragment>(fragments)
        input.binding!!.edInputCustomerCode.setText(code)
        testing.clickWhenEnabled(input.binding!!.btnOneCta)
        val detail = awaitFragment<BillDetailFragment>(fragments)
        clickWhenEnabled(detail.binding!!.button)
        val confirm = awaitFragment<ConfirmPaymentFragment2>(fragments)
        // As a user would, confirm once the source of funds shows the balance: tapped before it arrives, the screen only waits on it
        SettingsScreens.await("the confirm screen's balance") { testing.shownTexts(confirm.binding!!.layoutWallet).firstOrNull { it.startsWith("Available balance") } }
        clickWhenEnabled(confirm.binding!!.submitButton)
        awaitMainLooper { confirm.passCodeDialog?.isShowing == true }
        confirm.passCodeDialog!!.binding.pinEditText.setText("123456")
        awaitMainLooper { session.server.store.balance(phone) != before }
        assertEquals(before - amount, session.server.store.balance(phone))
    }

    @Test
    fun twoBillsPaidFromTheBillTileAreSavedAndDeletingOneLeavesTheOther() = WalletSession("0901000024").use { session ->
        val phone = "0901000024"
        DeviceKeyStore.install()
        ServiceLocator.create(PassCodeApi::class.java).createPassCode(PassCodeRequestModel("123456", "BELLANO")).execute()
        ServiceLocator.create(KycApi::class.java).updateProfile(KycUpdateProfileModel().apply { fullName = "USER E" }).execute()
        ServiceLocator.create(AccountApi::class.java).updateTnc(com.google.gson.JsonObject()).execute()
        ServiceLocator.create(CardManagerApi::class.java).linkMerchantHosted(LinkMerchantHostedRequestModel("1", "9704000000000042", "01/25", "USER E", "VCB", DetailsRequestLinkBank("VCB"))).execute()
        // Home, opened from the host, whose services grid comes from the config
        val home = SettingsScreens.openHome(phone, session.server.baseUrl()).home
        val page = SettingsScreens.await("the home's bill tile", home) {
            SettingsScreens.shown<app.home.HomePageFragment>(home).firstOrNull()?.takeIf { p -> SdkState.userProfile.isHadLinkbank && p.otherServiceAdapter.items.any { it.service == "BILL_ELECTRIC" } }
        }
        val tileList = page.binding!!.bottomList
        val tiles = page.otherServiceAdapter
        for ((code, amount) in listOf("PE0001" to 350000L, "PE0002" to 820000L)) {
            SettingsScreens.click((row(tileList, tiles.items.indexOfFirst { it.service == "BILL_ELECTRIC" }) as otherservice.OtherServiceHolder).binding.otherServiceBtn)
            val bills = Robolectric.buildActivity(BillActivity::class.java, SettingsScreens.started(home, "the bill providers")).setup().get()
            payBill(session, bills.supportFragmentManager, phone, code, amount)
        }

        val mine = Robolectric.buildActivity(BillActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BillActivity::class.java).putExtra("MyBill", true)).setup().get()
        val saved = mine.supportFragmentManager.fragments.filterIsInstance<MyBillFragment>().single()
        awaitMainLooper { saved.billAdapter.itemCount == 2 }
        assertEquals(2, saved.billAdapter.itemCount)
        // The title opens the list in update mode, whose rows carry the remove icon
        testing.clickWhenEnabled(saved.binding!!.header.txtTitle)
        awaitMainLooper { mine.supportFragmentManager.fragments.any { it is MyBillFragment && it.isUpdateMode && it.billAdapter.itemCount == 2 } }
        val edit = mine.supportFragmentManager.fragments.filterIsInstance<MyBillFragment>().single { it.isUpdateMode }
        val savedList = recycler(edit.requireView())!!
        val first = row(savedList, 0) as BillViewHolder
        val kept = first.binding.textOne.text.toString().let { if (it == "PE0001") "PE0002" else "PE0001" }
        testing.clickWhenEnabled(first.binding.rightIcon)
        val dialog: CountdownDialog = edit.detailDialog!!
        awaitMainLooper { dialog.isShowing }
        testing.clickWhenEnabled((dialog.binding as ContentFieldsBinding).actionButton)
        awaitMainLooper { edit.billAdapter.itemCount == 1 }
        assertEquals(1, edit.billAdapter.itemCount)
        assertEquals(kept, (row(savedList, 0) as BillViewHolder).binding.textOne.text.toString())
        assertEquals(listOf(kept), ServiceLocator.create(BillApi::class.java).getUserBill().execute().body()!!.resData!!.map { it.customerCode })
    }

    @Test
    fun mobileTopUpPicksTheOperatorFromTheNumber() = WalletSession("0961000025").use {
        app.cache.AppDataCache.applyConfig(ServiceLocator.create(AccountApi::class.java).getConfig().execute().body()!!.resData)
        val providers = ServiceLocator.create(BillApi::class.java).getTopupProviders("TOPUP_MOBILE").execute().body()!!.resData!!
        val intent = Intent(RuntimeEnvironment.getApplication(), BillActivity::class.java).putExtra("listDetailProviderBillModel", ArrayList(providers))
        val topup = Robolectric.buildActivity(BillActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<app.topup.TopupPhoneFragment>().single()
        assertEquals("VIETTEL", topup.providerSelect.providerName)
        topup.binding.edPhoneTopup.setText("0911234567")
        assertEquals("VINAPHONE", topup.providerSelect.providerName)
    }
}
