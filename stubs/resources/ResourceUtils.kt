/*
 * Stands in for the marketing push module's payload helper (not served): a push payload made
 * uniform before it is read (entries without a value are dropped).
 */
package resources

import android.os.Bundle

object ResourceUtils {
    @JvmStatic
    fun normalizePayload(payload: Bundle) {
        for (key in payload.keySet().toList()) {
            if (payload.get(key) == null) payload.remove(key)
        }
    }

}
