/*
 * Turns a numeric message type into log text for campaign handler steps, and the text is built
 * only when invoke is called. Types 0 through 28 each pick a fixed line naming the step, and every
 * other value falls back to the evaluation failed line. Types 13, 21 and 23 read handler.module at
 * invoke time, so they print whatever module the handler holds then.
 */
package app.trigger.log

import callback.HKCallback

/**
 * handler is read only for its module, in three of the branches.
 */
class HandlerLogMessage(val handler: CampaignEvaluator, val messageType: Int) : HKCallback {
    override fun invoke(): Any {
        // CampaignPathTask uses 21 to 24 while initialising paths and 1 to 3 while deleting them.
        // Types 24 and 3 are the texts logged alongside a caught throwable.
        return when (messageType) {
            // Types 0 and 3 produce the same text, so the two cannot be told apart in the log.
            0 -> "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : "
            1 -> "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job"
            2 -> "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : campaigns deleted"
            3 -> "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : "
            4 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : success"
            5 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : campaign expired"
            6 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path expired"
            7 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path not completed"
            8 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : processing campaign"
            9 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation success"
            10 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation completed"
            11 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list"
            12 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : "
            // The module is printed through its toString.
            13 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : ${handler.module}"
            14 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed"
            15 -> "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : "
            16 -> "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : path not ready for evaluation, adding event to pending list"
            17 -> "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : "
            18 -> "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : "
            19 -> "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : path contain hasNot executed event"
            20 -> "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : primary node reset completed"
            21 -> "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : ${handler.module}"
            22 -> "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : secondary path expired"
            23 -> "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : initialisation setup for ${handler.module} completed"
            24 -> "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : "
            25 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : "
            26 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : processing primary campaigns "
            27 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : node marked"
            // 28 is the last listed type; 29 and above, or any negative value, yield the failed
            // text below.
            28 -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation success"
            else -> "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation failed"
        }
    }
}
