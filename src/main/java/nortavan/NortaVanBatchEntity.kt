/*
 * Pairs a row id and a batch id with a JSON payload, and compares and hashes instances by all
 * three.
 */
package nortavan

import org.json.JSONObject

// equals, hashCode and toString follow the field order, not the constructor order.
internal class NortaVanBatchEntity(
    val id: Long,
    val batchId: String,
    val payload: JSONObject
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NortaVanBatchEntity) return false
        return id == other.id &&
            payload == other.payload &&
            batchId == other.batchId
    }

    override fun hashCode(): Int {
        // The fields are combined with factor 31 in the order equals checks them (id, payload,
        // batchId), so equal entities hash alike.
        var result = id.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + batchId.hashCode()
        return result
    }

    override fun toString(): String =
        "NortaVanBatchEntity(id=$id, payload=$payload, batchId=$batchId)"
}
