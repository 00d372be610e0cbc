/*
 * Image payload as base64 text with a name and extension; the extension defaults to jpeg when
 * unset.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ImageData(
    var base64: String = "",
    var name: String = "",
    var extension: String = "jpeg",
    var extra: String? = null
) : Serializable
