/*
 * Stands in for a library's file helper (outside code, not served): deletes a file or a directory
 * tree.
 */
package files

import java.io.File

object FileUtils {
    @JvmStatic fun deleteFile(file: File): Boolean = file.deleteRecursively()
}
