/*
 * Configures a Json builder to skip unknown keys and write compact output.
 */
package json.config

import kotlinx.serialization.json.JsonBuilder

val JsonSettingsInitializer: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    prettyPrint = false
}
