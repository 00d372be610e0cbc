/*
 * Wraps one byte together with its two-character hex text, which OtelEncodingUtils.byteToBase16 writes once
 * at construction. The static block builds all 256 values but keeps only the ones for 0 and 1.
 */
package tracing;

import io.opentelemetry.api.internal.OtelEncodingUtils;

public final class CachedByte implements Encodable {
    public static final CachedByte ZERO;
    public static final CachedByte ONE;
    public final String hex;
    public final byte value;

    static {
        CachedByte[] cachedBytes = new CachedByte[256];
        // Casting i to byte wraps 128 to 255 around to -128 to -1, so every bit pattern is covered
        // exactly once.
        for (int i = 0; i < 256; i++) {
            cachedBytes[i] = new CachedByte((byte) i);
        }
        ZERO = cachedBytes[0];
        ONE = cachedBytes[1];
    }

    public CachedByte(byte value) {
        char[] chars = new char[2];
        OtelEncodingUtils.byteToBase16(value, chars, 0);
        this.hex = new String(chars);
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.hex;
    }
}
