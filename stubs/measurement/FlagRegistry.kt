/*
 * Stands in for the measurement library's flag registry (Play services internals, not served): the
 * flag values the flag getters read.
 */
package measurement

import com.google.android.gms.internal.measurement.FlagValues

object FlagRegistry {
    @JvmField val flags = FlagValues
}
