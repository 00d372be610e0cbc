/*
 * Stands in for the emoji library's font metadata loading (androidx.emoji2 pieces the project calls
 * under these names): a loader of the emoji font, the downloadable-font loader with the executor it
 * loads on, and the callback that reports the outcome to a status callback. Written from the caller
 * DispatchTask.
 */
package emoji.loader

import android.content.Context
import android.net.Uri
import app.cardinput.StatusCallback
import java.util.concurrent.ThreadPoolExecutor

fun interface MetadataLoader { fun load(callback: LoaderCallback) }

class FontMetadataLoader(private val context: Context, @JvmField val authority: String) : MetadataLoader {
    @JvmField val lock = Any()
    @JvmField var executor: ThreadPoolExecutor? = null

    /** Opens the provider's font file on the executor; reports a missing font as a failure. */
    override fun load(callback: LoaderCallback) {
        val run = Runnable {
            try {
                val uri = Uri.parse("content://$authority/font")
                context.contentResolver.openFileDescriptor(uri, "r")?.use { callback.onLoaded() } ?: callback.onFailed(IllegalStateException("Fetching font failed"))
            } catch (t: Throwable) { callback.onFailed(t) }
        }
        synchronized(lock) { executor }?.execute(run) ?: run.run()
    }
}

class LoaderCallback(private val listener: StatusCallback, private val executor: ThreadPoolExecutor) {
    fun onLoaded() { try { listener.onStatusChanged("EmojiCompat font loaded", true) } finally { executor.shutdown() } }
    fun onFailed(throwable: Throwable) { try { listener.onStatusChanged(throwable.message, false) } finally { executor.shutdown() } }
}
