/*
 * Stands in for the social SDK's setting that lets app events be logged automatically (outside
 * code, not rebuilt); on unless the app turns it off. Written from the caller TaggedDispatcher.
 */
package sdk

object VersionCheck {
    @JvmStatic var autoLogEnabled = true

    @JvmStatic fun check(): Boolean = autoLogEnabled
}
