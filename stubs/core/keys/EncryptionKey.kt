/*
 * Stands in for the marketing SDK's request configuration key (not served): the instance id a request belongs to and its kind.
 */
package core.keys

data class EncryptionKey(val instanceId: String, val kind: Int)
