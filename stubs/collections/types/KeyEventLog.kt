/*
 * Stands in for the marketing SDK's key-event log line (not served): which key reached a shown
 * campaign and with which action.
 */
package collections.types

import android.view.KeyEvent
import inapp.viewutils.InAppViewHolder

class KeyEventLog(private val holder: InAppViewHolder, private val keyCode: Int, private val event: KeyEvent, private val mask: Int) : () -> Any? {
    override fun invoke(): Any? = "InApp_ViewHolder onKey() : keyCode ${KeyEvent.keyCodeToString(keyCode)}, action ${event.action}"
}
