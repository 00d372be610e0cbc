/*
 * Stands in for a toggle button group's saved state (outside code merged into app.push.PushHelper,
 * not served): how many buttons are checked and the group's flag.
 */
package buttons

class ButtonState(@JvmField val count: Int, @JvmField val flag: Boolean)
