/*
 * Invoking it shows no retry: it ends the activity with an "error" result and passes on the stored
 * code and message, either of which may be null.
 */
package co.belrabex.hyperkyc.ui

class ShowRetryScopeBlock(
    private val activity: WorkflowLoadingActivity,
    private val errorCode: Int?,
    private val retryError: String?
) {

    suspend operator fun invoke() {
        activity.finishWithResult("error", null, errorCode, retryError, false)
    }
}
