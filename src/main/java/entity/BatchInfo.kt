/*
 * A stored batch of tracked data, known by its batch id.
 */
package entity

class BatchInfo(val batchId: String) {
    /** Sync attempts made for this batch and why the failed ones failed (read by the reports handler's log lines). */
    var retryCount = 0
    var retryReasons: List<String> = emptyList()
    /** Number of the batch in its sync run. */
    var batchNumber = 0L
}
