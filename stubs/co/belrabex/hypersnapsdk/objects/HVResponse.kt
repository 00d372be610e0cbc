/*
 * Stands in for the KYC vendor's capture SDK response (outside code, not served): the API result and
 * headers of one call.
 */
package co.belrabex.hypersnapsdk.objects

import org.json.JSONObject

class HVResponse(@JvmField val apiResult: JSONObject?, @JvmField val apiHeaders: JSONObject? = null)
