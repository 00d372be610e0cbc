/*
 * Stands in for the marketing SDK's stored user attribute (not served): its name, value, data type and
 * when it was last tracked.
 */
package entity

data class Attribute(val name: String, val value: String, val lastTrackedTime: Long, val dataType: String)
