/*
 * Holds the fixed log texts of TriggeredInAppHandler, selected by index only when invoke() runs.
 */
package app.inapp3

class TriggeredZallaRixMessage(val owner: TriggeredInAppHandler, val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Some indexes share one text because the handler pairs them as entry and failure. For
        // example, deleteData() logs 0 on entry and 1 with the caught Throwable, and
        // onMetaSyncCompleted() uses 10 and 11. Any index from 20 up, or below 0, gives the
        // showTriggeredInAppIfPossible() text.
        return when (index) {
            0 -> "InApp_8.8.1_TriggeredInAppHandler deleteData() : "
            1 -> "InApp_8.8.1_TriggeredInAppHandler deleteData() : "
            2 -> "InApp_8.8.1_TriggeredInAppHandler onAppOpen() : "
            3 -> "InApp_8.8.1_TriggeredInAppHandler onAppOpen() : will try to process sdk initialisation"
            4 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : stats logging not required"
            5 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : "
            // Indexes 6 to 9 cover onCampaignEvaluationSuccess(): the three early exits in the
            // order it checks them (module, app state, meta state), then its failure.
            6 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : Module not enabled, not processing further"
            7 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : User not on app, logging failure."
            8 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : InApp meta not synced, adding campaigns to pending list"
            9 -> "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : "
            10 -> "InApp_8.8.1_TriggeredInAppHandler onMetaSyncCompleted() : "
            11 -> "InApp_8.8.1_TriggeredInAppHandler onMetaSyncCompleted() : "
            // Indexes 12 to 16 trace onSdkInitialised(): entry, already processed, module
            // disabled, processing, and failure.
            12 -> "InApp_8.8.1_TriggeredInAppHandler onSdkInitialised() : "
            13 -> "InApp_8.8.1_TriggeredInAppHandler onSdkInitialised() : SDK initialisation already processed"
            14 -> "InApp_8.8.1_TriggeredInAppHandler onSdkInitialised() : module not enabled"
            15 -> "InApp_8.8.1_TriggeredInAppHandler onSdkInitialised() : processing SDK initialisation"
            16 -> "InApp_8.8.1_TriggeredInAppHandler onSdkInitialised() : "
            17 -> "InApp_8.8.1_TriggeredInAppHandler processPendingCampaignsIfAny() : "
            18 -> "InApp_8.8.1_TriggeredInAppHandler processPendingCampaignsIfAny() : will process all pending campaign"
            19 -> "InApp_8.8.1_TriggeredInAppHandler processPendingCampaignsIfAny() : "
            else -> "InApp_8.8.1_TriggeredInAppHandler showTriggeredInAppIfPossible() : "
        }
    }
}
