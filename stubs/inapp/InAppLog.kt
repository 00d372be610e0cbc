/*
 * Stands in for the marketing SDK's log lines that carry one value (not served), by kind: 17 is the
 * push processor's server sync, with the sync type the push asked for.
 */
package inapp

class InAppLog(val kind: Int, val owner: Any?, val value: Any?) : () -> String {
    override fun invoke(): String = when (kind) {
        17 -> "PushBase_8.4.0_PushProcessor serverSyncIfRequired() : Sync type: $value"
        else -> "InAppLog($kind) : $value"
    }
}
