/*
 * When invoked, returns a one-element collection that pairs a label with the network response
 * encoded as JSON. The caseIndex decides whether the response is encoded as a success or a
 * failure.
 */
package app.apilog

import callback.HKCallback
import json.JsonUtils
import kotlin.jvm.internal.Lambda
import model.NamedValue
import network.NetworkResponse
import network.ResponseFailure
import network.ResponseSuccess

class ResponseSerializerSupplier(
    val response: NetworkResponse,
    val caseIndex: Int
) : Lambda<Any>(0), HKCallback {

    /**
     * Case 0 uses the ResponseSuccess serializer and label. Every other index, including negative
     * ones, uses the ResponseFailure serializer and label, so the index should match the
     * response's actual type.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> listOf(
            NamedValue(
                "ResponseSuccess",
                JsonUtils.encode(
                    ResponseSuccess.serializer(),
                    response,
                ),
            ),
        )
        else -> listOf(
            NamedValue(
                "ResponseFailure",
                JsonUtils.encode(
                    ResponseFailure.serializer(),
                    response,
                ),
            ),
        )
    }
}
