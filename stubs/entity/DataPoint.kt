/*
 * Stands in for the marketing SDK core's stored data point (not served): one tracked event as kept
 * in the local store until it is sent in a batch: its row id, the time it was tracked and the
 * event's JSON text.
 */
package entity

data class DataPoint(val id: Long, val time: Long, val payload: String)
