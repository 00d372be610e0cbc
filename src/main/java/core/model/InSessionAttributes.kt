/*
 * Serializable session attributes: visit type, weekday, time of day and an optional source.
 */
package core.model

import kotlinx.serialization.Serializable

@Serializable
internal data class InSessionAttributes(
    val visitType: UserType,
    val dayOfTheWeek: String,
    val timeOfTheDay: String,
    val source: String? = null,
)
