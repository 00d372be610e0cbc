/*
 * Stands in for the marketing SDK's in-app click log lines (not served under this name): no
 * activity to run the actions on (h), and a failed click (i).
 */
package ra

object p_2 {
    @JvmField val h: () -> Any? = { "InApp_ClickHandler onClick() : no activity, the actions are not run" }
    @JvmField val i: () -> Any? = { "InApp_ClickHandler onClick() : the click could not be handled" }
}
