/*
 * Stands in for the marketing SDK core's device attribute (not served): a named value about the
 * device that the SDK tracks, printed by its log lines.
 */
package core.model

data class DeviceAttribute(val name: String, val value: Any?)
