/*
 * Stands in for an outside interface merged into app.inapp2.InAppParser (only its method is known
 * from the implementer): told that something was switched on or off.
 */
package G1

fun interface C_2 {
    fun z(enabled: Boolean)
}
