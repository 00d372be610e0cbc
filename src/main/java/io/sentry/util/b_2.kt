/*
 * A merged holder of two values whose meaning the kind gives (the SDK's own code under this name,
 * not Sentry's): kind 15 is a SQL where clause (selection with "?" placeholders and its
 * arguments), kind 20 an in-app widget's component (its text content and its style).
 */
package io.sentry.util

import styles.Style

class b_2(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int) {
    /** Kind 15: the selection, e.g. "campaign_id = ? ". */
    val selection: String get() = first as String

    /** Kind 15: the values bound to the selection's placeholders, in order. */
    @Suppress("UNCHECKED_CAST")
    val selectionArgs: Array<String> get() = second as Array<String>

    /** Kind 20: the widget's text, null when the template gives none. */
    val content: String? get() = first as String?

    /** Kind 20: the widget's style. */
    val style: Style get() = second as Style

    override fun toString(): String = when (kind) {
        15 -> "WhereClause(selection='$first', selectionArgs=${(second as? Array<*>)?.contentToString()})"
        20 -> "WidgetComponent(content=$first, style=$second)"
        else -> "b_2(kind=$kind)"
    }

    /** Kind 21: the push image loader of an SDK instance. */
    constructor(sdkInstance: core.model.SdkInstance) : this(sdkInstance, null, false, 21)

    /** Kind 21: downloads the image at [url], kept in the process-wide MemoryCache when [cacheLocation] is MEMORY; null when it cannot be had. */
    fun l(url: String, cacheLocation: app.push.CacheLocation): android.graphics.Bitmap? {
        if (cacheLocation == app.push.CacheLocation.MEMORY) (app.push.MemoryCache.imageCache[url] as? android.graphics.Bitmap)?.let { return it }
        val bitmap = try {
            java.net.URL(url).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        } catch (t: Throwable) {
            (first as core.model.SdkInstance).logger.log(1, t) { "ImageLoader l() : could not download $url" }; null
        }
        if (bitmap != null && cacheLocation == app.push.CacheLocation.MEMORY) app.push.MemoryCache.imageCache[url] = bitmap
        return bitmap
    }
}
