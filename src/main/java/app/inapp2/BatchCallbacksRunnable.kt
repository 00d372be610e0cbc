/*
 * A merged runnable of the SDK's own code, the kind picking its work: kind 8 hands
 * each graph request's response to that request's callback, then tells the batch's callbacks that
 * the batch has completed.
 */
package app.inapp2

import l4.E_2
import l4.y_2

class BatchCallbacksRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            8 -> {
                for (pair in first as List<android.util.Pair<y_2, Any?>>) pair.first.a(pair.second)
                val batch = second as E_2
                for (callback in batch.d) callback.a(batch)
            }
        }
    }
}
