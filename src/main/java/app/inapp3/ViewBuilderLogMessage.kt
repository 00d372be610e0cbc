/*
 * Gives log text for the view builder's in-app selection and display paths, chosen by a case index
 * that is fixed when the object is built. invoke() is a single lookup from index to string, so
 * building an instance costs nothing until the text is needed. Adjacent indices belong to the same
 * calling path: self-handled and suitable-campaign lookups come first, then general, nudge and
 * triggered display. The builder reference is stored with the index but none of the messages read
 * it.
 */
package app.inapp3

import inapp.campaign.InAppController
import callback.HKCallback
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes no text, only the index, so callers must pass the number whose branch
 * below matches the event they are logging.
 */
internal class ViewBuilderLogMessage(
    private val builder: InAppController,
    private val caseIndex: Int,
) : Lambda<Any>(0), HKCallback {
    override fun invoke(): Any {
        // Indices 0 to 25 each return their own string, and anything else returns the final "No
        // suitable campaign found." text. For example, 9 gives the general in-app delayed-campaign
        // message, while 26 or -1 both give the triggered no-suitable-campaign message.
        return when (caseIndex) {
            // Indices 0 to 3 cover the single self-handled fetch, including the missing-payload
            // and delayed-scheduling cases.
            0 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApp() : Will try to get self handled inapp"
            }
            1 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApp() : Payload null"
            }
            2 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApp() : Delayed campaign, scheduling campaign"
            }
            3 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApp() : "
            }
            4 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApps() : Will try to get self handled inapp"
            }
            5 -> {
                "InApp_8.8.1_ViewBuilder getSelfHandledInApps() : "
            }
            // Indices 6 and 7 are the same message for the singular and plural suitable-campaign
            // lookups.
            6 -> {
                "InApp_8.8.1_ViewBuilder getSuitableInApp() : Not active campaigns passed, no suitable campaign."
            }
            7 -> {
                "InApp_8.8.1_ViewBuilder getSuitableInApps() : Not active campaigns passed, no suitable campaign."
            }
            // Indices 8 to 12 cover the general in-app path, from the first attempt through
            // scheduling, an empty payload and no match.
            8 -> {
                "InApp_8.8.1_ViewBuilder showGeneralInApp() : Will try to show general inapp"
            }
            9 -> {
                "InApp_8.8.1_ViewBuilder showGeneralInApp() : Delayed campaign, scheduling campaign"
            }
            10 -> {
                "InApp_8.8.1_ViewBuilder showGeneralInApp() : "
            }
            11 -> {
                "InApp_8.8.1_ViewBuilder showGeneralInApp() : Campaign payload empty"
            }
            12 -> {
                "InApp_8.8.1_ViewBuilder showGeneralInApp() : No suitable campaign found"
            }
            // Indices 13 to 18 trace nudge filtering: its start, an empty input, an empty filtered
            // list, its end, and a detail-free line.
            13 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : "
            }
            14 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : No Non-intrusive nudges to process"
            }
            15 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : filtering nudges start"
            }
            16 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : filteredCampaignList is empty, cannot process further."
            }
            17 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : filtering nudges end"
            }
            18 -> {
                "InApp_8.8.1_ViewBuilder showNudgeInApp() : "
            }
            // Indices 19 to 25 cover triggered in-apps: the refusal, delay, self-handled
            // notification, the build step, a missing event and a null payload.
            19 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Can't show InApp"
            }
            20 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Delayed campaign, scheduling campaign"
            }
            21 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Self handled campaign, will try to notify listener"
            }
            22 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Will build in-app."
            }
            23 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : "
            }
            24 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Event can't be null for triggered InApp."
            }
            25 -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : Campaign payload is null"
            }
            else -> {
                "InApp_8.8.1_ViewBuilder showTriggeredInApp() : No suitable campaign found."
            }
        }
    }
}
