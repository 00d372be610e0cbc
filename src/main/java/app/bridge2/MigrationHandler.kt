/*
 * The marketing SDK's storage migration step seen from the bridge: the tag its log lines start with.
 */
package app.bridge2

class MigrationHandler(val tag: String = "Core_MigrationHandler")
