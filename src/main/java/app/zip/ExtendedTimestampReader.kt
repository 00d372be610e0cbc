/*
 * Parses the ZIP extended-timestamp extra field (header ID 0x5455) for one extra-field record. It
 * reads a flags byte, then up to three little-endian seconds values, and writes each present time
 * as milliseconds into the caller's shared ref cells. Records with any other ID are ignored.
 */
package app.zip

import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okio.BufferedSource as ByteSource

internal class ExtendedTimestampReader(
    private val input: ByteSource,
    private val modifiedTime: Ref.ObjectRef<Long>,
    private val accessTime: Ref.ObjectRef<Long>,
    private val createTime: Ref.ObjectRef<Long>,
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
    override fun invoke(
        headerId: Int,
        dataSize: Long,
    ) {
        // extended timestamp extra field
        if (headerId != 0x5455) return

        if (dataSize < 1) throw IOException("bad zip: extended timestamp extra too short")

        val flags = input.readByte().toInt()
        val hasModifiedTime = (flags and 0x1) == 0x1
        val hasAccessTime = (flags and 0x2) == 0x2
        val hasCreateTime = (flags and 0x4) == 0x4

        var expectedSize = 1L
        if (hasModifiedTime) expectedSize += Int.SIZE_BYTES
        if (hasAccessTime) expectedSize += Int.SIZE_BYTES
        if (hasCreateTime) expectedSize += Int.SIZE_BYTES
        // Example: flags 0x5 means the modified and create times are present, so 1+4+4 = 9 bytes
        // are needed; a dataSize of 5 throws before any time is read.
        if (dataSize < expectedSize) throw IOException("bad zip: extended timestamp extra too short")

        if (hasModifiedTime) {
            modifiedTime.element = input.readIntLe() * 1_000L
        }

        if (hasAccessTime) {
            accessTime.element = input.readIntLe() * 1_000L
        }

        if (hasCreateTime) {
            createTime.element = input.readIntLe() * 1_000L
        }
    }
}
