/*
 * Told the value of the row chosen in a list of presets (MultiViewAdapter's amount grid).
 */
package selection

interface ValueSelectListener {
    fun onValueSelected(value: String)
}
