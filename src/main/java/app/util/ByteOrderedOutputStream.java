/*
 * Writes 16- and 32-bit integers to a wrapped stream in a chosen byte order, with range-checked
 * unsigned variants, and passes byte arrays straight through. All bytes go through the inherited
 * out field, which holds the stream given to the constructor. byteOrder is public and may change
 * between writes; when it is null, writeInt and writeShort write nothing. Both switch branches in
 * each method do the same work, so kind never changes the bytes produced.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedOutputStream extends FilterOutputStream {
    public ByteOrderedOutputStream(OutputStream outputStream, ByteOrder byteOrder, int i) {
        super(outputStream);
        this.kind = i;
        this.stream = outputStream;
        this.byteOrder = byteOrder;
    }

    /**
     * Same stream as the inherited out; the write methods use out.
     */
    public final OutputStream stream;

    public ByteOrder byteOrder;

    /**
     * OutputStream.write(int) keeps only the low eight bits, so 0x1FF goes out as 0xFF.
     */
    public void writeByte(int i) throws IOException {
        this.out.write(i);
    }

    public final void writeInt(int i) throws IOException {
        switch (this.kind) {
            case 0:
                ByteOrder byteOrder = this.byteOrder;
                ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
                OutputStream outputStream = this.out;
                // Little-endian writes the lowest byte first, so 0x01020304 goes out as 04 03 02
                // 01, while big-endian gives 01 02 03 04.
                if (byteOrder == byteOrder2) {
                    outputStream.write(i & 255);
                    outputStream.write((i >>> 8) & 255);
                    outputStream.write((i >>> 16) & 255);
                    outputStream.write((i >>> 24) & 255);
                    break;
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    outputStream.write((i >>> 24) & 255);
                    outputStream.write((i >>> 16) & 255);
                    outputStream.write((i >>> 8) & 255);
                    outputStream.write(i & 255);
                    break;
                }
                break;
            default:
                ByteOrder byteOrder3 = this.byteOrder;
                ByteOrder byteOrder4 = ByteOrder.LITTLE_ENDIAN;
                OutputStream outputStream2 = this.out;
                if (byteOrder3 == byteOrder4) {
                    outputStream2.write(i & 255);
                    outputStream2.write((i >>> 8) & 255);
                    outputStream2.write((i >>> 16) & 255);
                    outputStream2.write((i >>> 24) & 255);
                    break;
                } else if (byteOrder3 == ByteOrder.BIG_ENDIAN) {
                    outputStream2.write((i >>> 24) & 255);
                    outputStream2.write((i >>> 16) & 255);
                    outputStream2.write((i >>> 8) & 255);
                    outputStream2.write(i & 255);
                    break;
                }
                break;
        }
    }

    public final void writeShort(short s) throws IOException {
        switch (this.kind) {
            case 0:
                ByteOrder byteOrder = this.byteOrder;
                ByteOrder byteOrder2 = ByteOrder.LITTLE_ENDIAN;
                OutputStream outputStream = this.out;
                if (byteOrder == byteOrder2) {
                    // The short is widened with sign extension, so the mask keeps the high byte
                    // right: 0xABCD becomes 0xFFFFABCD, and (s >>> 8) & 255 still yields 0xAB.
                    outputStream.write(s & 255);
                    outputStream.write((s >>> 8) & 255);
                    break;
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    outputStream.write((s >>> 8) & 255);
                    outputStream.write(s & 255);
                    break;
                }
                break;
            default:
                ByteOrder byteOrder3 = this.byteOrder;
                ByteOrder byteOrder4 = ByteOrder.LITTLE_ENDIAN;
                OutputStream outputStream2 = this.out;
                if (byteOrder3 == byteOrder4) {
                    outputStream2.write(s & 255);
                    outputStream2.write((s >>> 8) & 255);
                    break;
                } else if (byteOrder3 == ByteOrder.BIG_ENDIAN) {
                    outputStream2.write((s >>> 8) & 255);
                    outputStream2.write(s & 255);
                    break;
                }
                break;
        }
    }

    public void writeUnsignedInt(long j) throws IOException {
        // Values up to 2^32-1 pass, and the int cast keeps the low 32 bits, so 4294967295 becomes
        // -1 and is written as FF FF FF FF.
        if (j > 4294967295L) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
        }
        writeInt((int) j);
    }

    public void writeUnsignedShort(int i) throws IOException {
        // The short cast keeps the low 16 bits, so 65535 becomes -1 and goes out as FF FF.
        if (i > 65535) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
        }
        writeShort((short) i);
    }

    /**
     * Overridden to hand the whole array to out in one call instead of FilterOutputStream's
     * byte-by-byte default.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        switch (this.kind) {
            case 0:
                this.out.write(bArr);
                break;
            default:
                this.out.write(bArr);
                break;
        }
    }

    /**
     * Same direct pass-through for i2 bytes starting at offset i.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.kind) {
            case 0:
                this.out.write(bArr, i, i2);
                break;
            default:
                this.out.write(bArr, i, i2);
                break;
        }
    }

    /**
     * Set once in the constructor and read by every switch in the class.
     */
    public final int kind;
}
