/*
 * Stands in for the emoji library's default config factory (androidx.emoji2, named as its caller
 * does): finds a system font provider that serves the emoji font and makes the loader for it; null
 * when the device has none.
 */
package app.font

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import emoji.loader.FontMetadataLoader

class FontConfig(@JvmField val metadataLoader: Any)

object EmojiCompatFontProvider {
    @JvmStatic fun createFontConfig(context: Context): FontConfig? {
        val providers = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
        val provider = providers.firstOrNull { (it.providerInfo?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0 }?.providerInfo ?: return null
        return FontConfig(FontMetadataLoader(context, provider.authority))
    }
}
