/*
 * Stands in for an outside interface merged into app.inapp2.InAppParser (only its method is known
 * from the implementer): a no-argument notification.
 */
package he

fun interface j_2 {
    fun h()
}
