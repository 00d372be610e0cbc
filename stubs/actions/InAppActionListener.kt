/*
 * Stands in for the marketing SDK's listener of in-app actions the app handles (not served).
 */
package actions

import actiondata.ActionData

fun interface InAppActionListener {
    fun onAction(data: ActionData)
}
