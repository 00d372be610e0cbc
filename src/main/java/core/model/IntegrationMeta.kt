/*
 * Serializable integration type and version, stored under a fixed serial name.
 */
package core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.model.IntegrationMeta")
class IntegrationMeta(
    val type: String,
    val version: String,
) {
    /**
     * Prints the fields as integrationType and integrationVersion, not by their property names.
     */
    override fun toString(): String =
        "IntegrationMeta(integrationType='$type', integrationVersion='$version')"
}
