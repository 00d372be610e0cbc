/*
 * Builds log text only when the logger invokes it as a Function0. messageId picks the line, and
 * each line starts with the handler's TAG and the method it describes.
 */
package app.userdeletion

internal class DeletionLogMessage(
    private val handler: UserDeletionHandler,
    private val messageId: Int
) : Function0<String> {

    override fun invoke(): String {
        // Ids 1, 5 and any value from 8 up give only the prefix. The handler pairs ids 1 and 8
        // with a logged exception.
        return when (messageId) {
            0 -> "${UserDeletionHandler.TAG} clearData(): Clearing User Data"
            1 -> "${UserDeletionHandler.TAG} clearData(): "
            2 -> "${UserDeletionHandler.TAG} deleteUser(): User Deletion process started"
            3 -> "${UserDeletionHandler.TAG} deleteUser(): SDK is disabled / User Not Registered"
            4 -> "${UserDeletionHandler.TAG} deleteUser(): User deletion is already in progress, discarding this request"
            5 -> "${UserDeletionHandler.TAG} deleteUser(): "
            6 -> "${UserDeletionHandler.TAG} deleteUser(): Calling Delete User API"
            7 -> "${UserDeletionHandler.TAG} flushAndResetData(): Flushing and Resetting User Data"
            else -> "${UserDeletionHandler.TAG} flushAndResetData(): "
        }
    }
}
