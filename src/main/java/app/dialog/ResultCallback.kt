/*
 * Told which item of a list dialog the user picked (for example the provider of a bill).
 */
package app.dialog

fun interface ResultCallback {
    fun onResult(item: Any?)
}
