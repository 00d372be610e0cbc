/*
 * Stands in for the emoji library's start-up initializer (androidx.emoji2, named as its caller does):
 * the context it loads the emoji font for.
 */
package app.emoji

import android.content.Context

class EmojiInitializer(@JvmField val context: Context)
