/*
 * Stands in for the marketing SDK's geo point (outside code, not served): a location attribute's
 * latitude and longitude. Written from the caller ParamsUtils.
 */
package location

data class LatLng(val latitude: Double, val longitude: Double)
