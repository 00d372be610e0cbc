/*
 * Chooses between two fixed log prefixes for reading batch data or test data points from a cursor.
 */
package app.inapp.log

import callback.HKCallback
import storage.DataMarshaller

/** Supplies a cursor marshalling log message, selected by [caseIndex]. */
class MarshallerLog(
    val marshaller: DataMarshaller,
    val caseIndex: Int

) : HKCallback {

    override operator fun invoke(): Any {
        // Only 0 selects the batch message; every other index, negative ones included, selects the
        // data point message.
        return when (caseIndex) {
            0 -> {
                "InApp_8.8.1_Marshaller batchDataFromCursor():"
            }
            else -> {
                "InApp_8.8.1_Marshaller nortaVanDataPointFromCursor():"
            }
        }
    }
}
