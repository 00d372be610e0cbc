/*
 * Stands in for the social SDK's on-device model manager (outside code, not rebuilt): the models
 * known from the app settings and the features they enable. No model server is part of this
 * build, so fetchModels finds none. Written from the caller ActionTask.
 */
package ml

import org.json.JSONObject

object ModelManager {
    val INSTANCE get() = this
    @JvmField val models = HashMap<String, JSONObject>()
    @JvmStatic var featuresEnabled = false

    fun fetchModels(): JSONObject? = null

    fun addModels(json: JSONObject) {
        val keys = json.keys()
        while (keys.hasNext()) { val key = keys.next(); json.optJSONObject(key)?.let { models[key] = it } }
    }

    fun enableFeatures() { featuresEnabled = models.isNotEmpty() }
}
