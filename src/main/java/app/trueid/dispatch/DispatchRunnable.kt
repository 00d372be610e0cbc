/*
 * Runs one of a few small actions chosen by an integer kind, casting the stored target and argument
 * to the types that kind expects. A kind paired with the wrong objects throws ClassCastException
 * when run, not when the runnable is built; a kind not listed does nothing. The cases are the
 * notification routing on the home screen (10) and the fragment swaps in the KYC screen (11-13),
 * the kinds the project builds; the library-internal kinds that shared this class (scan-screen
 * theming, camera session and capture bookkeeping, in-app widget views) were dropped.
 */
package app.trueid.dispatch

import app.cache.SdkState
import enums.PartnerType
import app.home.HomePageFragment
import app.home.HomePageFragment2
import app.kyc.KycFragment
import app.kyc.KycNationalIdFragment
import app.kyc.KycResultFragment
import com.google.gson.Gson
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity

/**
 * The kind alone selects the behaviour, and target and argument are held untyped until run, so
 * whoever builds this runnable must pair them correctly.
 */
internal class DispatchRunnable(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> {
                val activity = target as HomePageActivity
                // first() throws NoSuchElementException if the activity holds no fragments. Only
                // the first fragment's type chooses the branch.
                val fragment = activity.supportFragmentManager.fragments.first()
                val payload = argument as String
                if (fragment is HomePageFragment) {
                    activity.pendingNotification = payload
                    fragment.handleNotification()
                    // Resetting the shared notification value to an empty string after handling
                    // keeps the same payload from being handled again.
                    SdkState.notificationEvent.value = ""
                } else if (fragment is HomePageFragment2) {
                    // The payload is stored whatever the partner is. For the two partner types
                    // excluded below, it is neither handled nor cleared here, so it stays pending
                    // on the activity.
                    activity.pendingNotification = payload
                    if (SdkState.clientName != PartnerType.BELLANO.value
                        && SdkState.clientName != PartnerType.MOVIPAY.value
                    ) {
                        fragment.handleNotification()
                        SdkState.notificationEvent.value = ""
                    }
                } else {
                    // An empty payload gives a default NotificationModel instead of being parsed.
                    // A non-empty payload that is not valid JSON for the model makes Gson throw.
                    val model: NotificationModel = if (payload.isNotEmpty()) {
                        Gson().fromJson(payload, NotificationModel::class.java)
                    } else {
                        NotificationModel()
                    }
                    activity.showNotification(model)
                    SdkState.notificationEvent.value = ""
                }
            }
            11 -> {
                val activity = target as KycActivity
                val kycNationalIdFragment = argument as KycNationalIdFragment
                // The finishing-or-destroyed check skips the transaction on an activity that is
                // going away. This case and the next two differ only in the fragment and the
                // back-stack name.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    supportFragmentManager.beginTransaction().replace(2131362253, kycNationalIdFragment, null)
                        .addToBackStack("kycNationIDFragment").commitAllowingStateLoss()
                }
            }
            12 -> {
                val activity = target as KycActivity
                val kycResultFragment = argument as KycResultFragment
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // Named by the fragment's class simple name, where the national-ID case uses a
                    // fixed string.
                    supportFragmentManager.beginTransaction().replace(2131362253, kycResultFragment, null)
                        .addToBackStack(KycResultFragment::class.simpleName).commitAllowingStateLoss()
                }
            }
            13 -> {
                val activity = target as KycActivity
                val fragment = argument as KycFragment
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // This transaction is given a null name.
                    supportFragmentManager.beginTransaction().replace(2131362253, fragment, null)
                        .addToBackStack(null).commitAllowingStateLoss()
                }
            }

        }
    }
}
