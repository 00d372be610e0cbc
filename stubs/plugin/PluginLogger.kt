/*
 * Stands in for the marketing SDK plugin's logger (not served): the tag that prefixes EventLog's
 * kind 8 and default messages.
 */
package plugin

class PluginLogger(@JvmField val tag: String)
