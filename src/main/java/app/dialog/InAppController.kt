/*
 * Told which row of an options list sheet (OptionsDialog, list form) the user picked: its position
 * and its label.
 */
package app.dialog

fun interface InAppController {
    fun onItemSelected(position: Int, key: String)
}
