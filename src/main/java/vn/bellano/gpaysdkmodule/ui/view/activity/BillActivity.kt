/*
 * Hosts the bill-payment and topup screens: it picks the first fragment from the intent extras and
 * offers show methods that push each following screen. Every screen is added, not replaced, into
 * gpFlowContainer and put on the back stack. Back navigation therefore pops to the previous
 * screen, while earlier fragments stay attached underneath. Models travel to each fragment as
 * Serializable arguments under a fixed key, which the receiving fragment must read by the same
 * name. The start screen goes by priority: a provider list, then a single provider, then the
 * MyBill flag, and otherwise the pay-bill screen.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.os.Bundle
import app.base.BaseFlowActivity
import app.bill.fragment.BillDetailFragment
import app.bill.fragment.InputInfoBillFragment
import app.bill.fragment.MyBillFragment
import app.bill.fragment.PayBillFragment
import app.bill.fragment.ProviderBillListFragment
import app.bill.fragment.SelectPackageBillFragment
import io.sentry.hints.i_2
import app.topup.TopupPhoneFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import java.util.ArrayList

class BillActivity : BaseFlowActivity() {

    var billType: String = ""

    override fun getLayoutId(): Int {
        return R.layout.gp_sdk_activity
    }

    /**
     * Pushes BillDetailFragment with the model under "detailBillModel"; its back stack entry is
     * named "detailBillFragment".
     */
    fun showDetailBill(detailBillModel: DetailBillModel) {
        logFlowWithSpan("go to detail bill")
        val billDetailFragment = BillDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("detailBillModel", detailBillModel)
        billDetailFragment.arguments = bundle

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, billDetailFragment)
        beginTransaction.addToBackStack("detailBillFragment")
        beginTransaction.commit()
    }

    /**
     * The whole provider list goes to ProviderBillListFragment under
     * "listDetailProviderBillModel".
     */
    fun showInfoServiceBill(listDetailBillModel: ArrayList<DetailProviderBillModel>) {
        logFlowWithSpan("go to info service bill")
        val providerBillListFragment = ProviderBillListFragment()
        val bundle = Bundle()
        bundle.putSerializable("listDetailProviderBillModel", listDetailBillModel)
        providerBillListFragment.arguments = bundle

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, providerBillListFragment)
        beginTransaction.addToBackStack("infoServiceBillFragment")
        beginTransaction.commit()
    }


    fun showInputInfoBill(detailProviderBillModel: DetailProviderBillModel) {
        logFlowWithSpan("go to input info bill")
        val inputInfoBillFragment = InputInfoBillFragment()
        val bundle = Bundle()
        bundle.putSerializable("detailProviderBillModel", detailProviderBillModel)
        inputInfoBillFragment.arguments = bundle

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, inputInfoBillFragment)
        beginTransaction.addToBackStack("inputInfoBillFragment")
        beginTransaction.commit()
    }

    /**
     * Uses the same argument key and back stack name as showDetailBill, so both entries carry the
     * name "detailBillFragment" on the stack.
     */
    fun showSelectPackageBill(detailBillModel: DetailBillModel) {
        logFlowWithSpan("go to select package bill")
        val selectPackageBillFragment = SelectPackageBillFragment()
        val bundle = Bundle()
        bundle.putSerializable("detailBillModel", detailBillModel)
        selectPackageBillFragment.arguments = bundle

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, selectPackageBillFragment)
        beginTransaction.addToBackStack("detailBillFragment")
        beginTransaction.commit()
    }

    /**
     * Topup reuses the "listDetailProviderBillModel" key that showInfoServiceBill uses, so
     * TopupPhoneFragment receives the same list type.
     */
    fun showSelectPackageTopup(listDetailProviderBillModel: ArrayList<DetailProviderBillModel>) {
        logFlowWithSpan("go to select package topup")
        val topupPhoneFragment = TopupPhoneFragment()
        val bundle = Bundle()
        bundle.putSerializable(
            "listDetailProviderBillModel",
            listDetailProviderBillModel
        )
        topupPhoneFragment.arguments = bundle

        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, topupPhoneFragment)
        beginTransaction.addToBackStack("selectPackageTopup")
        beginTransaction.commit()
    }

    override fun initViews() {
        // Any exception while reading extras or adding the first fragment is caught and dropped.
        // In that case the activity shows no fragment.
        try {
            // The casts are nullable, so a missing extra becomes null and falls through to the
            // next branch instead of throwing.
            val listDetailProviderBillModel =
                intent.getSerializableExtra("listDetailProviderBillModel") as ArrayList<DetailProviderBillModel>?
            val detailProviderBillModel =
                intent.getSerializableExtra("detailProviderBillModel") as DetailProviderBillModel?
            val isMyBill = intent.getBooleanExtra("MyBill", false)
            if (listDetailProviderBillModel != null) {
                // Only the first entry's service decides the screen, so the list must be
                // non-empty. An empty list throws here and lands in the catch.
                if (i_2.q0(listDetailProviderBillModel[0].service)) {
                    showInfoServiceBill(listDetailProviderBillModel)
                } else {
                    showSelectPackageTopup(listDetailProviderBillModel)
                }
            } else if (detailProviderBillModel != null) {
                showInputInfoBill(detailProviderBillModel)
            } else if (isMyBill) {
                logFlowWithSpan("go to my bill")
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.add(R.id.gpFlowContainer, MyBillFragment())
                beginTransaction.addToBackStack("myBillFragment")
                beginTransaction.commit()
            } else {
                // The default screen when no extra selects another one.
                logFlowWithSpan("go to pay bill")
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.add(R.id.gpFlowContainer, PayBillFragment())
                beginTransaction.addToBackStack("payBillFragment")
                beginTransaction.commit()
            }

        } catch (ignored: Exception) {
        }

    }

    override fun observeLiveData() {
    }
}
