/*
 * Stands in for an outside value holder that app.inapp2.InAppParser's zza(value) unwraps through m().
 */
package W7

fun interface b_2 {
    fun m(): Any?
}
