package json.config

import jsonoptions.JsonOptions

val JsonSettingsInitializer: JsonOptions.() -> Unit = {
    ignoreUnknownKeys = true
    prettyPrint = false
}
