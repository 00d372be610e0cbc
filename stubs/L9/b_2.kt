/*
 * Stands in for the marketing SDK's in-app log line of a click's actions (not served under this
 * name).
 */
package L9

class b_2(private val actions: List<*>, private val step: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_ClickHandler onClick() : ${actions.size} action(s) to run (step $step)"
}
