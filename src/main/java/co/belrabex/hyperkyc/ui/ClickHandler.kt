/*
 * Dispatches a click by type: 0 forwards the four fields to the country-row handler, and any other
 * value runs the in-app actions against the current activity. Callers must supply the fields in
 * the order and types each branch casts to, or the cast fails.
 */
package co.belrabex.hyperkyc.ui

import android.view.View

import co.belrabex.hyperkyc.data.models.KycCountry
import co.belrabex.hyperkyc.databinding.HkRvItemCountryBinding

import app.inapp3.ActivityTracker
import app.inapp3.c0_2
import logging.Logger2
import core.model.SdkInstance
import za.r_2

/**
 * Click listener shared by country list rows (type 0) and
 * in-app views (any other type).
 */
class ClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> CountryPickerFragment.CountryVH.onCountryClicked(
                this.first as HkRvItemCountryBinding,
                this.second as CountryPickerFragment,
                this.third as KycCountry,
                this.fourth as CountryPickerFragment.CountryVH,
                v
            )

            else -> {
                val actions = this.second as List<app.action2.Action>
                val payload = this.fourth as models.CampaignPayload
                val inAppView = this.third as View
                val sdkInstance = this.first as SdkInstance
                // Every step sits inside the try, so a failure in h_2.a, ApiCallback or any action is
                // caught and passed with e to h_2.a. Actions after the failing one are skipped.
                try {
                    Logger2.log(sdkInstance.logger, 0, null, null, L9.b_2(actions, 4), 7)
                    val currentActivity = ActivityTracker.getActivity()
                    // With no current activity, no action runs and only h_2.a is called.
                    if (currentActivity == null) {
                        Logger2.log(sdkInstance.logger, 0, null, null, ra.p_2.h, 7)
                    } else {
                        val callback = app.inapp.action.ApiCallback(currentActivity, sdkInstance)
                        for (action in actions) {
                            Logger2.log(sdkInstance.logger, 0, null, null, c0_2(action, 10), 7)
                            callback.execute(inAppView, action, payload)
                        }
                    }
                } catch (e: Throwable) {
                    Logger2.log(sdkInstance.logger, 1, e, null, ra.p_2.i, 4)
                }
            }
        }
    }
}
