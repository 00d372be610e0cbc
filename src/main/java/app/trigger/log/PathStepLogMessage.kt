/*
 * Maps a step number to fixed log text for campaign path steps; any value above 10 uses the
 * catch-all line.
 */
package app.trigger.log

import callback.HKCallback

class PathStepLogMessage(
    val handler: CampaignEvaluator,
    val messageType: Int
) : HKCallback {
    override fun invoke(): Any {
        // CampaignRefreshTask logs 8 before creating a new path, 9 after storing it and 10 once
        // all campaigns are handled. It logs 11 with an error thrown during refresh and 4 with an
        // error thrown during removal. Type 11 has no branch and reaches else.
        return when (messageType) {
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : "
            1 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : secondary nodes marked"
            2 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaign evaluation success"
            3 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : will save the path"
            4 -> "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : "
            5 -> "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : "
            6 -> "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : path reset completed"
            7 -> "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : "
            8 -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaign not available, will add to evaluation list"
            9 -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaign added in evaluation list"
            10 -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : all campaign added to list"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : "
        }
    }
}
