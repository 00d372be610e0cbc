package inbox

import core.EntryProcessor

/**
 * Maps kind to the log prefix for one local inbox repository operation: 0 delete all, 1 delete
 * one, 2 fetch all, 3 fetch by tag, 4 unclicked count, and any other kind mark clicked by id.
 */
class LocalRepositoryLogger(val sdk: EntryProcessor, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            0 -> "InboxCore_3.3.0_LocalRepositoryImpl deleteAllMessages() : "
            1 -> "InboxCore_3.3.0_LocalRepositoryImpl deleteMessage() : "
            2 -> "InboxCore_3.3.0_LocalRepositoryImpl fetchAllMessages() : "
            3 -> "InboxCore_3.3.0_LocalRepositoryImpl fetchMessagesByTag() : "
            4 -> "InboxCore_3.3.0_LocalRepositoryImpl getUnClickedMessageCount() : "
            else -> "InboxCore_3.3.0_LocalRepositoryImpl markMessageClickedById() : "
        }
    }
}
