/*
 * Supplies the log message for migrateTriggeredCampaignPathForModule() in the trigger evaluator's
 * migration handling, chosen by caseIndex when invoked.
 */
package app.triggerlog

import app.callback.SdkHandler
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class DatabaseMigrationLogSupplier(
    val owner: SdkHandler,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Index 0 marks the start of the migration and 1 marks its completion; any other index yields
     * only the method prefix.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "TriggerEvaluator_1.4.0_DatabaseMigrationHandler migrateTriggeredCampaignPathForModule() : will migrate data"
        1 -> "TriggerEvaluator_1.4.0_DatabaseMigrationHandler migrateTriggeredCampaignPathForModule() : migration completed"
        else -> "TriggerEvaluator_1.4.0_DatabaseMigrationHandler migrateTriggeredCampaignPathForModule() : "
    }
}
