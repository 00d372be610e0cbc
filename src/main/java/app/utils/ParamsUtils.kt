/*
 * Holds stateless helpers that can be called in any order. parseAttributes merges three optional
 * JSON object strings into one PropertiesHandler. getDataColumn resolves a content URI to its
 * _data column through the ContentResolver. getInstance supplies java.security Signature
 * objects for tink's EngineWrapper contract.
 */
package app.utils

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import app.inapp2.StringCodec
import app.inapp3.ModuleUtils
import com.google.crypto.tink.subtle.EngineWrapper as EngineFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import location.LatLng
import org.json.JSONException
import org.json.JSONObject
import queue.PropertiesHandler

internal object ParamsUtils : EngineFactory<Any> {
    @JvmStatic
    @Throws(JSONException::class)
    fun parseAttributes(
        booleanAttributes: String?,
        locationAttributes: String?,
        encAttributes: String?,
        includeAll: Boolean
    ): PropertiesHandler {
        val pros = PropertiesHandler(5, 0.toByte())
        // Null, blank or non-object strings are skipped silently, so any of the three inputs may
        // be absent; null or blank keys are dropped.
        if (booleanAttributes != null && !booleanAttributes.isBlank() && ModuleUtils.isJsonObject(booleanAttributes)) {
            val json1 = JSONObject(booleanAttributes)
            val keys1 = json1.keys()
            while (keys1.hasNext()) {
                val key1 = keys1.next()
                if (key1 != null && !key1.isBlank()) {
                    val value1 = json1.get(key1)
                    pros.put(value1, key1)
                }
            }
        }
        if (locationAttributes != null && !locationAttributes.isBlank() && ModuleUtils.isJsonObject(
                locationAttributes
            )
        ) {
            val json1 = JSONObject(locationAttributes)
            val keys1 = json1.keys()
            while (keys1.hasNext()) {
                val key1 = keys1.next()
                // Each location value must be a JSON object with numeric latitude and longitude.
                // The cast runs before the key check, so a non-object value throws
                // ClassCastException even for a blank key, and a missing field throws
                // JSONException.
                val value1 = json1.get(key1) as JSONObject
                if (key1 != null && !key1.isBlank()) {
                    val location1 = LatLng(
                        value1.getDouble("latitude"),
                        value1.getDouble("longitude")
                    )
                    // update geo-location attribute
                    pros.put(location1 as LatLng?, key1)
                }
            }
        }
        if (encAttributes != null && !encAttributes.isBlank() && ModuleUtils.isJsonObject(
                encAttributes
            )
        ) {
            val json1 = JSONObject(encAttributes)
            val keys1 = json1.keys()
            while (keys1.hasNext()) {
                val key1 = keys1.next()
                if (key1 != null && !key1.isBlank()) {
                    val value1 = json1.getString(key1)
                    if (!key1.isBlank()) {
                        // Encoded values are written straight into the handler's map under their
                        // key, not through put, after passing through StringCodec.encode.
                        pros.map[key1] = StringCodec.encode(value1)
                    }
                }
            }
        }
        // includeAll only clears the enabled flag; it adds or removes no attributes.
        if (includeAll) {
            pros.enabled = false
        }
        return pros
    }

    @JvmStatic
    fun getDataColumn(context: Activity, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the result lacks the _data column. Only the
                // first row is read, and the finally block closes the cursor on every return path
                // and on exceptions.
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider, the highest-priority installed provider for the algorithm is used;
        // getInstance throws NoSuchAlgorithmException when none supports it.
        return if (provider == null) {
            Signature.getInstance(algorithm)
        } else {
            Signature.getInstance(algorithm, provider)
        }
    }
}
