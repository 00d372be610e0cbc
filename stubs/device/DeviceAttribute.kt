/*
 * Stands in for the marketing SDK's stored device attribute (not served): a name and its value.
 */
package device

data class DeviceAttribute(val name: String, val value: String)
