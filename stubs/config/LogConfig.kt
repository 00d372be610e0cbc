/*
 * Stands in for the marketing SDK's log settings (not served): the level it logs up to and whether
 * it logs in a release build too.
 */
package config

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
