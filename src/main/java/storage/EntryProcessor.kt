/*
 * File storage of one marketing SDK instance: a folder under the app's files dir named after the
 * instance's app id, holding files in sub-folders (e.g. "<campaignId>/html/"). The in-app file
 * manager saves downloaded campaign assets here, and user deletion removes the whole folder.
 */
package storage

import android.content.Context
import core.model.SdkInstance
import java.io.File
import java.io.InputStream

class EntryProcessor(context: Context, sdkInstance: SdkInstance) {
    val path: String = context.filesDir.absolutePath + "/sdk_files/" + sdkInstance.instanceMeta.appId

    private fun folder(folder: String) = File(path, folder)

    fun fileExists(folder: String, fileName: String): Boolean = File(folder(folder), fileName).exists()

    fun getFileByName(folder: String, fileName: String): File = File(folder(folder), fileName)

    /** Writes the stream to folder/fileName (creating the folder); null when writing fails. */
    fun saveFile(folder: String, fileName: String, input: InputStream): File? = try {
        val dir = folder(folder)
        dir.mkdirs()
        val file = File(dir, fileName)
        file.outputStream().use { input.copyTo(it) }
        file
    } catch (e: Exception) {
        null
    }

    fun deleteFolder(folder: String) {
        val dir = folder(folder)
        if (dir.exists()) deleteDirectory(dir)
    }

    companion object {
        @JvmStatic
        fun deleteDirectory(dir: File) {
            dir.listFiles()?.forEach { if (it.isDirectory) deleteDirectory(it) else it.delete() }
            dir.delete()
        }
    }
}
