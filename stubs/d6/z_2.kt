/*
 * Stands in for an outside supplier interface merged into app.inapp2.InAppParser (only its method
 * is known from the implementer): supplies a value.
 */
package d6

fun interface z_2 {
    fun zza(): Any?
}
