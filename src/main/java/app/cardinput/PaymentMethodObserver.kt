/*
 * Reacts to a new source list by optionally loading bank info into the payment view model's sources
 * and then observing those sources with a SofSelectObserver built from the list and this
 * observer's flags and events.
 */
package app.cardinput

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.TaggedDispatcher
import io.sentry.hints.i_2
import app.cache.AppDataCache
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import event.BaseEvent

class PaymentMethodObserver(
    private val payment: CustomMethodPayment,
    private val fragment: Fragment,
    private val clearOnChange: Boolean,
    private val onSuccess: GPayEvent<*>?,
    private val listener: BaseEvent?,
    private val onError: GPayEvent<*>?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be an ArrayList of SourceResponseModel, and null or any other type throws here.
        val value2 = value as ArrayList<SourceResponseModel>
        val item = payment.customMethodPaymentViewModel
        val activity = fragment.requireActivity()
        val dispatcher = TaggedDispatcher(fragment, 26)
        if (i_2.w0(activity, 6)) {
            AppDataCache.loadBankInfo(activity, dispatcher, item.sources)
        }
        // The observer is bound to the fragment's view lifecycle, so it is removed when that view
        // is destroyed, and each onChanged registers a new one.
        item.sources.observe(
            fragment.viewLifecycleOwner,
            SofSelectObserver(
                value2,
                payment,
                clearOnChange,
                onSuccess as GPayEvent<Any?>?,
                listener,
                fragment,
                onError as GPayEvent<Any?>?
            )
        )

    }
}
