/*
 * Chooses where captured face photos are written and clears old ones. Construction calls exists(),
 * which wipes both the internal photos_liveness directory and the FaceLiveness folder under
 * filesDir, so each instance starts with empty storage. getFile then builds a timestamped .jpg
 * path in the directory that matches the storage type. It does not create the file.
 */
package vn.ai.trueid.sdk.face

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoStorageManager(private val storageType: StorageType, private val context: Context) :
    FileProvider2 {
    /**
     * Runs the wipe on every construction, so photos left by an earlier instance are removed when
     * a new one is made.
     */
    init {
        exists()
    }

    /**
     * Deletes children depth-first, so each directory is empty before its own delete; a null
     * listing is skipped.
     */
    fun deleteDirectory(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            val items = directory.listFiles()
            if (items != null) {
                for (item in items) {
                    if (item.isDirectory) {
                        deleteDirectory(item)
                    } else {
                        item.delete()
                    }
                }
            }
            directory.delete()
        }
    }

    /**
     * Accepts a single file or a directory and removes children before the parent.
     */
    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursively(
            child
        )
        fileOrDirectory.delete()
    }

    override fun getFile(): File {
        val storageDir = when (storageType) {
            // Looking the directory up again here recreates it after the constructor's wipe.
            StorageType.INTERNAL -> getInternalDirectory()
            StorageType.EXTERNAL -> getExternalDirectory()
        }
        // Millisecond precision keeps names distinct unless two calls fall in the same
        // millisecond.
        val dateFormat = SimpleDateFormat(FILENAME, Locale.US)
        val date = dateFormat.format(System.currentTimeMillis())
        val name = "$date.jpg"
        return File(storageDir, name)
    }

    override fun exists(): Boolean {
        // Only this first pass decides the result; the second pass below runs outside runCatching,
        // so its exceptions reach the caller.
        val isSuccess = runCatching {
            deleteDirectory(File(context.filesDir, "FaceLiveness"));
            deleteDirectory(getInternalDirectory())
        }.isSuccess
        deleteRecursively(getInternalDirectory())
        deleteRecursively(File(context.filesDir, "FaceLiveness"))
        return isSuccess
    }

    private fun getExternalDirectory(): File {
        var mediaDir = File(context.filesDir, "FaceLiveness").apply { mkdirs() }
        // If mkdirs could not create the folder, filesDir itself is used instead.
        return if (!mediaDir.exists()) context.filesDir else mediaDir
    }

    /**
     * getDir creates this app-private directory when it is missing.
     */
    private fun getInternalDirectory() =
        context.getDir("photos_liveness", Context.MODE_PRIVATE)

    companion object {
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
    }
}
