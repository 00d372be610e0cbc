/*
 * The top-level helpers of the SDK's utility file, called as extensions: string lookup on a
 * context and a placeholder for empty text.
 */
package io.sentry.hints

import android.content.Context

/** The same lookup as i_2.c0. */
fun Context.c0(resId: Int, localized: Boolean): String = i_2.c0(this, resId, localized)

/** The same lookup as i_2.c0. */
fun Context.getStringRes(resId: Int, localized: Boolean): String = i_2.c0(this, resId, localized)

/** The text, or the placeholder when it is null or empty. */
fun String?.orDefault(placeholder: String): String = if (isNullOrEmpty()) placeholder else this
