/*
 * Builds log text for the outcome of a user deletion. Type 0 reports success and any other value
 * reports failure, and the SUCCESS and FAILURE instances are shared.
 */
package app.userdeletion

internal class DeletionResultMessage(
    private val messageType: Int
) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            0 -> "deleteUser(): User Deletion is Successful, Clearing User Data "
            else -> "deleteUser(): User Deletion Failed"
        }
    }

    companion object {
        val SUCCESS = DeletionResultMessage(0)
        val FAILURE = DeletionResultMessage(1)
    }
}
