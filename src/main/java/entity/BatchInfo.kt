/*
 * A stored batch of tracked data, known by its batch id.
 */
package entity

class BatchInfo(val batchId: String)
