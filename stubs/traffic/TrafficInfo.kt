/*
 * Stands in for the marketing SDK's traffic information of an app open (not served): its source.
 */
package traffic

data class TrafficInfo(val source: String?)
