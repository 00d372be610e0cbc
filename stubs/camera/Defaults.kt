/*
 * Stands in for a camera library's default setting holder (outside code, not served): the one
 * value its caller SwitchDispatcher reads, unset until a setting is given.
 */
package camera

object Defaults {
    @JvmStatic var value: Any? = null
}
