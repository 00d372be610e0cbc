/*
 * Merges JSON objects into a new one, left to right: a key in a later object replaces the same key
 * of an earlier one.
 */
package app.merge

import org.json.JSONObject

object JsonMerger {
    @JvmStatic fun merge(vararg objects: JSONObject): JSONObject = JSONObject().also { merged ->
        for (json in objects) json.keys().forEach { merged.put(it, json.get(it)) }
    }
}
