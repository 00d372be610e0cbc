/*
 * Stands in for the marketing SDK's push manager (not served): the FCM handler the push module
 * registers when it is present, asked for a fresh token after a user's data is deleted; and the
 * push data of an instance cleared then.
 */
package com.moengage.core.internal.push

import com.moengage.core.internal.push.fcm.FcmHandler

object PushManager {
    @JvmStatic @Volatile var fcmHandler: FcmHandler? = null

    /** Clears the push module's stored data of [sdkInstance] (its user was deleted or reset). */
    @JvmStatic
    fun a(context: android.content.Context, sdkInstance: core.model.SdkInstance) =
        inapp.campaign.InAppController(context, sdkInstance, 10).clearCampaignData()
}
