/*
 * InAppSdkHelper's in-app repository per SDK instance, kept apart from InAppSdkHelper because the
 * repository needs the SDK's network helpers.
 */
package app.inapp3

import android.content.Context
import core.model.SdkInstance
import inapp.cache.CampaignState

/** The instance's in-app repository, made on first request. */
fun InAppSdkHelper.getCampaignState(context: Context, sdk: SdkInstance): CampaignState = synchronized(instanceStates) {
    instanceStates.getOrPut("campaignState:" + sdk.instanceMeta.appId) {
        CampaignState(context.applicationContext ?: context, sdk)
    } as CampaignState
}
