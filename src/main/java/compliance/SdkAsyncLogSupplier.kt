/*
 * Builds a log line naming disableSdk for kind 0 and enableSdk otherwise, ending in the flag, for
 * example "isAsyncOperation: true".
 */
package compliance

class SdkAsyncLogSupplier(
    val owner: ApplicationLifecycleHandler,
    val isAsyncOperation: Boolean,
    val kind: Int,
) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "Core_ComplianceHelper disableSdk(): isAsyncOperation: " + isAsyncOperation

        else -> "Core_ComplianceHelper enableSdk(): isAsyncOperation: " + isAsyncOperation
    }
}
