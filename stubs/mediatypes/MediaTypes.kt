/*
 * Stands in for the marketing SDK's media type check (not served): a URL whose path ends in .gif.
 */
package mediatypes

object MediaTypes {
    @JvmStatic
    fun isGif(url: String): Boolean = url.substringBefore('?').endsWith(".gif", ignoreCase = true)
}
