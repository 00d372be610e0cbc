/*
 * Stands in for the values that outside listeners shaded into the app under these names are told
 * about (outside code): a config update with the keys it changed, an event, a status, an error, and
 * the settings a layout is given. Written from the caller h_2.
 */
package config

class ConfigUpdate(@JvmField val updatedKeys: Set<String>)

class ConfigEvent(@JvmField val name: String, @JvmField val time: Long)

class ConfigStatus(@JvmField val code: Int)

class ConfigError(@JvmField val code: Int, @JvmField val message: String?)

class ConfigSettings(@JvmField val values: Map<String, Any?>)
