/*
 * Stands in for the marketing SDK's shared log texts (not served): the line written when a user
 * attribute cannot be added.
 */
package logmessages

object LogMessages {
    @JvmField val attributeError: () -> Any = { "Core_Properties addAttribute() : could not add the attribute" }
}
