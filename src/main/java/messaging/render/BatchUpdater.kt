/*
 * The per-instance logout and push-action handler: holds the SdkInstance it acts for and the kind
 * of job it was built for.
 */
package messaging.render

import core.model.SdkInstance

class BatchUpdater(val sdkInstance: SdkInstance, val kind: Int) {
    /**
     * Kind 3 (push click processing): a notification click, given by the notification's extras, is
     * recorded as a click on its campaign ("gcm_campaign_id") among the instance's events.
     */
    fun process(context: android.content.Context, extras: android.os.Bundle) = app.serializer.InAppEventSerializer.track(
        sdkInstance, events.TestInAppEvent("NOTIFICATION_CLICKED", mapOf("gcm_campaign_id" to extras.getString("gcm_campaign_id"))))
}
