/*
 * Holds a nullable key and value with start and end times.
 */
package app.inapp.model

class TimedEntry(
    val startTime: Long,
    val key: String?,
    val endTime: Long,
    val value: String?
) {
    /**
     * Same fields, but takes a non-null value before endTime.
     */
    constructor(startTime: Long, key: String?, value: String, endTime: Long) : this(startTime, key, endTime, value)
}
