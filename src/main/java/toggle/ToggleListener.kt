/*
 * Told when a switch is turned on or off.
 */
package toggle

interface ToggleListener {
    fun onSwitched(isOn: Boolean)
}
