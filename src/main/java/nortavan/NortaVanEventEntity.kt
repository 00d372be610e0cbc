/*
 * Records one test in-app event: its campaign, timestamp and detail text.
 */
package nortavan

internal data class NortaVanEventEntity(
    val id: Long,
    val campaignId: String,
    val time: Long,
    val details: String
)
