/*
 * Produces log lines that include metaValue, either for reading test in-app meta or for storing it
 * to preferences.
 */
package app.inapp.log

import repository.LocalRepositoryImpl
import callback.HKCallback

/** Supplies a test in-app meta log message, selected by [caseIndex]. */
class NortaVanMetaLog(
    val repository: LocalRepositoryImpl,
    val metaValue: String,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        // metaValue is inserted unchanged; index 0 reports a read, while 1 and every other index
        // describe storing it.
        return when (caseIndex) {
            0 -> {
                "InApp_8.8.1_LocalRepositoryImpl getNortaVanMeta() : NortaVan Data: $metaValue"
            }
            1 -> {
                "InApp_8.8.1_LocalRepositoryImpl Store NortaVanMeta to Preference $metaValue"
            }
            else -> {
                "InApp_8.8.1_LocalRepositoryImpl storeNortaVanMeta() : NortaVanMeta : $metaValue"
            }
        }
    }
}
