/*
 * Handles a tap on a service row by tracing the selection when a tracer exists, then running a
 * chain of checks in a fixed order. An inactive service or incomplete KYC makes the tap do
 * nothing. If terms are not accepted, the tap opens TncActivity, and if no bank is linked, it
 * starts the normal flow. Otherwise the service is selected, unless face auth is required and
 * missing.
 */
package otherservice

import android.content.Intent
import android.view.View

import passcode.BaseBellaNoFragment

import app.cache.FeatureFlags
import app.cache.SdkState

import app.enums.LogSource

import app.util.CoreUtils

import vn.bellano.gpaysdkmodule.data.model.home.OtherServiceModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity

class ServiceClickListener(
    val serviceItem: OtherServiceModel,
    val kycComplete: Boolean,
    val tnc: Boolean,
    val hadLinkbank: Boolean,
    val adapter: OtherServiceAdapter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val tracer = SdkState.tracer
        if (tracer != null) {
            CoreUtils.traceEvent(
                tracer,
                "${serviceItem.service}--->Select item service: ",
                logSource = LogSource.FRAGMENT,
            )
        }
        if (serviceItem.active && kycComplete) {
            if (tnc) {
                if (hadLinkbank) {
                    // In this case selection is deferred: the home fragment is marked pending and
                    // given the service with the "otherService" tag, and nothing happens if no
                    // listener is set.
                    if (FeatureFlags.requireFaceAuth && !SdkState.userProfile.profileModel.faceAuth) {
                        val listener = adapter.listener
                        if (listener != null) {
                            val fragment = listener.fragment
                            fragment.isServicePending = true
                            fragment.onServiceSelected("otherService", serviceItem)
                        }
                    } else {
                        adapter.selectService(serviceItem)
                    }
                } else {
                    // adapter.fragment must be a BaseBellaNoFragment or this cast throws.
                    (adapter.fragment as BaseBellaNoFragment).openNormalFlow(false, false)
                }
            } else {
                adapter.fragment.run {
                    val intent = Intent(requireActivity(), TncActivity::class.java)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
}
