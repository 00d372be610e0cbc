/*
 * Stands in for the marketing SDK's in-app statistics upload (not served): the stats JSON the request
 * carries.
 */
package inapp

import org.json.JSONObject

class StatsUploadPayload(val stats: JSONObject)
