/*
 * Stands in for the social SDK's file download task (outside code, not rebuilt): fetches a URL into
 * a file on a background thread and then tells its callback. Written from the caller ModelLoader.
 */
package download

import java.io.File
import java.net.URL

fun interface Callback {
    fun onComplete(file: File)
}

class FileDownloadTask(private val url: String, private val destination: File, private val callback: Callback) {
    fun execute() {
        Thread {
            val done = try {
                URL(url).openStream().use { input -> destination.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) { false }
            if (done) callback.onComplete(destination)
        }.start()
    }
}
