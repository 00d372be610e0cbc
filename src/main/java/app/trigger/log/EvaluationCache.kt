/*
 * Holds one module's evaluation state in insertion-ordered maps and sets. Primary and secondary
 * event names map to sets of campaign IDs, alongside per-campaign entries, pending IDs and a
 * loaded flag. It has no logic of its own.
 */
package app.trigger.log

import app.inapp3.TriggeredInAppHandler
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import campaign.CampaignPathInfo
import campaign.TriggerPoint
import core.model.Event
import core.model.SdkInstance

/**
 * Evaluation state of a single module.
 *
 * Holds the campaign IDs keyed by primary and secondary event names and the campaign states keyed by campaign ID.
 *
 * @param sdkInstance    The [SdkInstance] this state belongs to.
 * @param triggeredInAppHandler The [TriggeredInAppHandler] for handling callbacks.
 */
internal class EvaluationCache(
    internal val sdkInstance: SdkInstance,
    internal val triggeredInAppHandler: TriggeredInAppHandler
) {
    internal var isLoaded: Boolean = false
    /**
     * Each value is a LinkedHashSet, so an ID is stored only once per event name.
     */
    internal val primaryCampaignsByEvent = LinkedHashMap<String, LinkedHashSet<String>>()
    internal val secondaryCampaignsByEvent = LinkedHashMap<String, LinkedHashSet<String>>()
    internal  val campaignStates = LinkedHashMap<String, CampaignPathInfo>()
    internal  val pendingIds = LinkedHashSet<Event>()
    internal  val campaignsById = LinkedHashMap<String, TriggerPoint>()
}
