/*
 * Stands in for the hex helper of the tracing API copy (OpenTelemetry's OtelEncodingUtils):
 * writes one byte as two lower-case hex characters, using the served OpenTelemetry routine.
 */
package traceutil;

import io.opentelemetry.api.internal.OtelEncodingUtils;

public final class HexEncoder {
    private HexEncoder() {
    }

    public static void encodeByte(byte value, char[] dest, int destOffset) {
        OtelEncodingUtils.byteToBase16(value, dest, destOffset);
    }
}
