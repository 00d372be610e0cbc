/*
 * Collects a support ticket's topic and description, plus optional issue, images and transaction
 * details that stay null unless set.
 */
package vn.bellano.gpaysdkmodule.data.model.supportCenter

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
data class CreateTicketRequestModel(
    var topic: String = "",
    var description: String = "",
    var issue: String? = null,
    var images: ArrayList<ImageData>? = null,
    var details: DetailTicketData? = null
) : Serializable
