/*
 * Builds log text that embeds a Long, with the message chosen by i.
 */
package app.core.logging

import app.core2.ActionHolder
import callback.HKCallback
import kotlin.jvm.internal.Lambda
import compliance.ApplicationLifecycleHandler

class BatchNumberLogMessage(private val batchHelper: Any,private val batchNumber : Long,private val i: Int): Lambda<Any>(0), HKCallback {

    override operator fun invoke(): String {
        // The casts discard their result but still throw ClassCastException. So an i of 0 or 1
        // requires an ActionHolder, and any other i requires an ApplicationLifecycleHandler.
        return when(i){
            0->{
                batchHelper as ActionHolder
                "Core_BatchHelper createBatchesForDataPoints() : batchNumber: $batchNumber"
            }
            1->{
                batchHelper as ActionHolder
                "Core_BatchHelper createBatchesForDataPoints() : storing batch number $batchNumber"
            }
            else -> {
                // Here the Long is printed as a last tracked time rather than a batch number.
                batchHelper as ApplicationLifecycleHandler
                "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Last Tracked time: $batchNumber"
            }
        }
    }

}
