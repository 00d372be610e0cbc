/*
 * Builds a log line lazily when invoked, choosing the message by id. Each id casts owner and data
 * to the types its message needs and reads the owner's tag. Callers must pass matching types: a
 * mismatch throws ClassCastException, but only when the logger evaluates the message. Ids 0 to 6
 * each have their own message, and any other id is read as a key-dispatch message.
 */
package app.inapp.widget

import android.view.KeyEvent
import app.inapp.keyevent.KeyDispatcher
import app.inapp.model.Padding
import app.inapp.model.style.RealDimensions
import styles.Style
import core.model.ViewDimension
import pushbase.PushBaseRepository
import pushbase.action.ActionParser

internal class CreateLogMessage(
    private val id: Int,
    private val owner: Any,
    private val data: Any,
) : () -> String {
    override fun invoke(): String {
        return when (id) {
            0 -> {
                // The bare cast smart-casts owner for the rest of the branch so its tag can be
                // read.
                owner as TextWidget
                val style = data as Style
                " ${owner.tag} create() : Style: $style"
            }
            1 -> {
                owner as TextWidget
                val padding = data as Padding
                " ${owner.tag} create() : Padding: $padding"
            }
            2 -> {
                owner as ImageWidget
                // Width and height are truncated with toInt, so a width of 320.7 prints as 320.
                val dimensions = data as RealDimensions
                "${owner.tag} loadGif() : Real dimensions: ViewDimension(width:" +
                    "${dimensions.width.toInt()}, height: ${dimensions.height.toInt()}"
            }
            3 -> {
                owner as RatingWidget
                val campaignDimensions = data as ViewDimension
                "${owner.tag} create() : Campaign dimensions: $campaignDimensions"
            }
            4 -> {
                owner as TextWidget
                val padding = data as Padding
                "${owner.tag} createTextView() : Padding: $padding"
            }
            5 -> {
                owner as ActionParser
                "PushBase_8.4.0_ActionParser actionFromJson() : Not a supported action : ${data as String}"
            }
            6 -> {
                owner as PushBaseRepository
                "PushBase_8.4.0__PushBaseRepository getLastShownNotificationTag() : Notification Tag: " +
                    (data as String)
            }
            else -> {
                // Fallback for every id outside 0 to 6, such as -1 or 7, so the owner must then be
                // a KeyDispatcher and the data a KeyEvent.
                owner as KeyDispatcher
                val event = data as KeyEvent
                "${owner.tag} dispatchKeyEvent() : Event: $event"
            }
        }
    }
}
