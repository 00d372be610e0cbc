/*
 * Holds the FORMAT, UNIQUE, WRONG_MIN_CHARACTER and MAX_CHARACTER entries as raw Gson JsonObjects,
 * so callers read their inner keys themselves; a missing key gives an empty object, not null.
 */
package vn.bellano.gpaysdkmodule.data.model.profile.config

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
data class DataInline(
    @SerializedName("FORMAT")
    val Format: JsonObject = JsonObject(),
    @SerializedName("UNIQUE")
    val Unique: JsonObject = JsonObject(),
    @SerializedName("WRONG_MIN_CHARACTER")
    val WrongMinCharacter: JsonObject =JsonObject(),
    @SerializedName("MAX_CHARACTER")
    val MaxCharacter: JsonObject = JsonObject()
)
