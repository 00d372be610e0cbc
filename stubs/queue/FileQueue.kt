/*
 * Stands in for a file-backed queue library (shaded into the app): the queue file and its open
 * handle, with the header (version flag, file length) read back. Written from the caller
 * TaggedDelegate, which creates the file.
 */
package queue

import java.io.File
import java.io.RandomAccessFile

class FileQueue(@JvmField val file: File, @JvmField val raf: RandomAccessFile) {
    @JvmField val fileLength: Long

    init {
        raf.seek(0)
        val version = raf.readInt()
        fileLength = if (version and 0x80000000.toInt() != 0) raf.readLong() else raf.length()
    }

    fun close() = raf.close()
}
