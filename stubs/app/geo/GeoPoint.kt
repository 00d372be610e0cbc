/*
 * Stands in for the marketing SDK's geographic point attribute (not served): a latitude and longitude.
 */
package app.geo

import kotlinx.serialization.Serializable

@Serializable
data class GeoPoint(val latitude: Double, val longitude: Double)
