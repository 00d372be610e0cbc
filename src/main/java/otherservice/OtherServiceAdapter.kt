/*
 * Shows a list of other services, dims those the user can't use yet, and routes taps through
 * ServiceClickListener back to selectService. Profile flags are read from SdkState on every bind
 * and passed into a fresh listener, so a profile change only shows after rows are rebound.
 * Selecting a bill or top-up service loads it through ServiceLoader into a new LiveData watched by
 * ServiceObserver. Any other service is opened directly, and an attached selection dialog is
 * dismissed either way.
 */
package otherservice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemBinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.cache.SdkState
import app.cache.AppDataCache
import app.cache.RouterUtils

import app.dialog.OptionsDialog

import enums.PartnerType
import enums.ServiceType

import event.BaseEvent

import homepage.HomePageListener

import observers.ServiceObserver

import app.install.TaggedCallback

import vn.bellano.gpaysdkmodule.data.model.home.OtherServiceModel

class OtherServiceAdapter(
    val fragment: Fragment,
    val event: BaseEvent,
) : RecyclerView.Adapter<OtherServiceHolder>() {
    var selectionHandler: TaggedCallback? = null
    var listener: HomePageListener? = null
    var serviceLiveData = MutableLiveData<Any?>()
    /**
     * Assigning a new list does not notify the adapter, so callers must call a notify method after
     * replacing it.
     */
    var items: List<OtherServiceModel> = ArrayList()

    fun selectService(serviceItem: OtherServiceModel) {
        val service = serviceItem.service
        // Bill and top-up services are loaded first and handled by the observer
        if (service == ServiceType.BILL_ELECTRIC.value || service == ServiceType.BILL_WATTER.value ||
            service == ServiceType.BILL_INTERNET.value || service == ServiceType.BILL_TV.value ||
            service == ServiceType.TOPUP_MOBILE.value || service == ServiceType.TOPUP_DATA.value ||
            service == ServiceType.BILL_PHONE_LATE.value || service == ServiceType.BILL_PHONE_FIX.value ||
            service == ServiceType.BILL_LOAN.value
        ) {
            val billService = serviceItem.service
            // A new LiveData is created per selection, so results of an earlier load never reach
            // this observer, and binding it to the view lifecycle stops it when the view is
            // destroyed.
            serviceLiveData = MutableLiveData()
            serviceLiveData.observe(fragment.viewLifecycleOwner, ServiceObserver(3, billService, this))
            val activity = fragment.requireActivity()
            AppDataCache.loadProviders(activity, billService, event, serviceLiveData as MutableLiveData<Any>)
        } else {
            val activity = fragment.requireActivity()
            RouterUtils.navigate(activity, serviceItem.service)
        }
        val handler = selectionHandler
        if (handler != null) {
            // This runs after either branch, and the handler's dialog must be an
            // OptionsDialog or the cast throws.
            val dialog = handler.dialog as OptionsDialog
            dialog.dismiss()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: OtherServiceHolder,
        position: Int,
    ) {
        val model = items[position]
        val binding = holder.binding
        val otherServiceBtnImg = binding.otherServiceBtnImg
        RouterUtils.loadImage(otherServiceBtnImg, model.serviceImg, 2131231274)
        val serviceDisplay = model.serviceDisplay
        val otherServiceName = binding.otherServiceName
        otherServiceName.text = serviceDisplay
        val kycComplete = SdkState.userProfile.isKycComplete
        val tnc = SdkState.userProfile.profileModel.tnc
        val hadLinkbank = SdkState.userProfile.isHadLinkbank
        binding.otherServiceMaintain.visibility = if (items[position].isMaintain) View.VISIBLE else View.GONE
        // This partner turns every service inactive by changing the model itself, so the click
        // listener's active check also fails and taps do nothing.
        if (SdkState.clientName == PartnerType.MOVIPAY.value) {
            model.active = false
        }
        // Services that can't be used yet are shown dimmed
        if (model.active && kycComplete && tnc && !model.isMaintain) {
            otherServiceBtnImg.alpha = 1.0f
            otherServiceName.alpha = 1.0f
        } else {
            // Example: an active service with KYC done but terms not accepted is drawn at 0.3, yet
            // a tap still opens the terms screen; a service under maintenance is dimmed, but
            // maintenance does not block its tap.
            otherServiceBtnImg.alpha = 0.3f
            otherServiceName.alpha = 0.3f
        }
        binding.otherServiceBtn.setOnClickListener(
            ServiceClickListener(
                model,
                kycComplete,
                tnc,
                hadLinkbank,
                this,
            ),
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OtherServiceHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            2131558667,
            parent,
            false,
        ) as ItemBinding
        return OtherServiceHolder(this, binding)
    }
}
