/*
 * Drives the phone top-up screen: a phone field prefilled from SdkState, the provider detected
 * from the phone's first three characters, a keypad list for that provider, and a submit button.
 * onCreateView reads the provider list from arguments and attaches BillClickListener,
 * TextChangeDispatcher, MultiHandler and CallbackDispatcher to this fragment. It then selects a
 * provider and builds the provider dialog. selectProvider, updateProviderUi and
 * updateContinueButton share the fields providerSelect, selectedTopupService and listProvider.
 * binding is usable only between onCreateView and releaseResources.
 */
package app.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.KeypadAdapter
import app.bank.link.TextChangeDispatcher
import enums.ServiceType
import app.cache.SdkState
import app.cache.RouterUtils.loadImage
import app.ui.binding.AbstractEditFormBinding as TopupPhoneBinding
import androidx.databinding.DataBindingUtil
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import app.dialog.ListDialog
import app.kyc2.CallbackDispatcher
import app.verification.MultiHandler
import io.sentry.hints.c0
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailProviderBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.TopupServiceModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class TopupPhoneFragment : BaseBellaNoFragment() {
    /**
     * onError and setBackgroundState check this for null, so callbacks arriving after
     * releaseResources do nothing.
     */
    var _binding: TopupPhoneBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * Assigned in onCreateView before the first selectProvider call; selectProvider writes
     * adapter.source, so calling it earlier throws.
     */
    lateinit var adapter: KeypadAdapter
    var listProvider: ArrayList<DetailProviderBillModel> = ArrayList()
    /**
     * The first three characters of the user's phone, or empty when the phone is shorter than
     * three.
     */
    var phonePrefix = ""
    var serialNumber = ""
    lateinit var providerSelect: DetailProviderBillModel
    /**
     * null means no service is chosen, which keeps the submit button disabled.
     */
    var selectedTopupService: TopupServiceModel? = null

    lateinit var dialogSelectProvider: ListDialog

    override fun onError(error: BaseErrorModel) {
        if (_binding != null) {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun setBackgroundState(state: Boolean) {
        if (_binding != null) {
            setLoading(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, 2131558532, container, false)
        // A missing or wrong-typed argument is swallowed. listProvider then stays empty, giving an
        // empty title and no provider match.
        try {
            listProvider =
                requireArguments().getSerializable("listDetailProviderBillModel") as ArrayList<DetailProviderBillModel>
        } catch (_: Exception) {
        }
        binding.detailsSection.firstImage.setOnClickListener(
            BillClickListener(
                this,
                2
            )
        )

        // Only the first provider's service picks the title; any unrecognised service falls back
        // to the electric bill title.
        val title = if (!listProvider.isEmpty()) {
            val service = listProvider[0].service
            if (service == ServiceType.BILL_WATTER.value) {
                requireContext().c0(R.string.bill_water_title, true)
            } else if (service == ServiceType.BILL_INTERNET.value) {
                requireContext().c0(R.string.bill_internet_title, true)
            } else if (service == ServiceType.BILL_LOAN.value) {
                requireContext().c0(R.string.bill_loan_title, true)
            } else if (service == ServiceType.BILL_TV.value) {
                requireContext().c0(R.string.bill_tv_title, true)
            } else if (service == ServiceType.TOPUP_MOBILE.value) {
                requireContext().c0(R.string.topup_me_title, true)
            } else if (service == ServiceType.TOPUP_DATA.value) {
                requireContext().c0(R.string.topup_data_title, true)
            } else {
                requireContext().c0(R.string.bill_electric_title, true)
            }
        } else ""

        binding.detailsSection.setTitle(title)
        binding.detailsSection.divider.visibility = View.INVISIBLE

        i_2.K0(binding.iconOne, i_2.h0())
        i_2.K0(binding.iconTwo, i_2.h0())

        val phone = SdkState.getUserIdOrPhone()
        // For example, "0912345678" gives the prefix "091", which getOperatorByPrefix matches
        // against carrier prefix lists.
        if (phone.length >= 3) {
            phonePrefix = phone.substring(0, 3)
        }

        binding.edPhoneTopup.setText(phone)
        binding.edPhoneTopup.addTextChangedListener(
            TextChangeDispatcher(
                this,
                2
            )
        )

        binding.imgPhone.setOnClickListener(BillClickListener(this, 0))

        adapter =
            KeypadAdapter(requireContext(), MultiHandler(this, 11))
        binding.listView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = adapter

        // Runs after the adapter is attached, because selectProvider pushes the chosen provider
        // into it.
        selectProvider(getOperatorByPrefix(phonePrefix))

        binding.submitButton.setOnClickListener(BillClickListener(this, 3))

        updateContinueButton()

        // Created last, so a BillClickListener with code 1 must not fire before onCreateView
        // finishes.
        dialogSelectProvider =
            ListDialog(this, ArrayList<Any?>(listProvider), CallbackDispatcher(this, 15))

        return binding.root
    }

    override fun setupViews() {}

    override fun releaseResources() {
        _binding = null

        // The catch also covers the case where dialogSelectProvider was never assigned because
        // onCreateView stopped early.
        try {
            if (dialogSelectProvider.isShowing) dialogSelectProvider.dismiss()
        } catch (e: Exception) {
            log("onDestroyView SelectPackageTopup error", exception = e)
        }
    }

    override fun refreshData() {
        // A pending billType from the activity is copied into the phone field once, then cleared
        // so later refreshes leave the field alone.
        if ((requireActivity() as BillActivity).billType.isNotEmpty()) {
            val billType = (requireActivity() as BillActivity).billType
            binding.edPhoneTopup.setText(billType)
            (requireActivity() as BillActivity).billType = ""
        }
    }

    fun updateProviderUi() {
        loadImage(
            binding.imgLogoProviderTopup,
            providerSelect.providerLogoUrl,
            R.drawable.phone_placeholder
        )
        binding.statusText.text = providerSelect.providerName
        // The right panel is hidden once a real provider with an id is selected and shown when the
        // provider is the blank placeholder.
        if (providerSelect.providerId.isNotEmpty()) binding.rightPanel.visibility =
            View.GONE else binding.rightPanel.visibility = View.VISIBLE

        binding.leftPanel.setOnClickListener(BillClickListener(this, 1))
    }

    fun updateContinueButton() {
        // Enabled only when the text starts with "0", has at least 10 characters, the provider has
        // an id and a service is chosen. For example, "0912345678" qualifies but "912345678" does
        // not.
        binding.submitButton.isEnabled =
            binding.edPhoneTopup.text.isNotEmpty() && binding.edPhoneTopup.text.subSequence(
                0,
                1
            ).toString() == "0"
                    && binding.edPhoneTopup.text.length >= 10 && providerSelect.providerId.isNotEmpty() && selectedTopupService != null
    }

    fun selectProvider(providerName: String) {
        // Linear search by providerName in which the first match wins. An empty name or no match
        // leaves a blank DetailProviderBillModel, whose empty providerId disables submit.
        var selectedProviderTemp = DetailProviderBillModel()
        if (providerName.isNotEmpty()) {
            val numberProviders = listProvider.size
            var i = 0
            if (numberProviders > 0) {
                do {
                    val provider = listProvider[i]
                    if (provider.providerName == providerName) {
                        selectedProviderTemp = provider
                        break
                    }
                    i++
                } while (i < numberProviders)
            }
        }
        providerSelect = selectedProviderTemp
        adapter.source = providerSelect
        adapter.notifyDataSetChanged()

        // The previous service's amount becomes the adapter's selectedPosition and the selection
        // is cleared. selectedTopupService is therefore always null when this method returns, and
        // the submit button ends up disabled.
        if (selectedTopupService != null) {
            val position = selectedTopupService!!.amount
            selectedTopupService = null
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
        }

        updateProviderUi()
        updateContinueButton()
    }

    companion object {
        /**
         * Returns the name of the first carrier in SdkState.mobileCarrierList whose prefixList
         * contains the prefix. An empty prefix, an empty list or no match returns "", which
         * selectProvider treats as no provider.
         */
        fun getOperatorByPrefix(prefix: String): String {
            var operator = ""
            if (prefix.isNotEmpty()) {
                val mobileCarrierList = SdkState.mobileCarrierList
                val carrierCount = mobileCarrierList.size
                var i = 0
                if (carrierCount > 0) {
                    do {
                        val mobileCarrier = mobileCarrierList[i]
                        if (mobileCarrier.prefixList.contains(prefix)) {
                            operator = mobileCarrier.name
                            break
                        }
                        i++
                    } while (i < carrierCount)
                }
            }
            return operator
        }
    }
}
