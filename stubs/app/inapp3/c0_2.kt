/*
 * Stands in for the marketing SDK's in-app log line of one action being run (not served under
 * this name).
 */
package app.inapp3

class c0_2(private val action: Any?, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_ClickHandler onClick() : running action $action (step $step)"
}
