/*
 * Builds a LocalRepositoryImpl log message about a campaign path, inserting path into the text
 * that caseIndex selects when invoked.
 */
package app.triggerlog

import app.callback.SdkHandler
import callback.HKCallback
import kotlin.jvm.internal.Lambda

class LocalRepositoryPathLogSupplier(
    val owner: SdkHandler,
    val path: String,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Index 2 reports that the path exists. Any value other than 0, 1 or 2, such as 3 or -1,
     * reports that it does not exist.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl deleteCampaign() : $path"
        1 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : $path"
        2 -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : path for $path exists"
        else -> "TriggerEvaluator_1.4.0_LocalRepositoryImpl isCampaignPathExist() : path for $path not exists"
    }
}
