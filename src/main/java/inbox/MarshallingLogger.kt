package inbox

import encryption.CursorSource

/**
 * Returns the cursor conversion log prefix: kind 0 for the inbox entity, and any other kind for a
 * message.
 */
class MarshallingLogger(val source: CursorSource, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> "InboxCore_3.3.0_MarshallingHelper cursorToInboxEntity() : "
            else -> "InboxCore_3.3.0_MarshallingHelper cursorToMessage() : "
        }
    }
}
