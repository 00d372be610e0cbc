/*
 * Builds a log message from a byte array's length. Kind 0 gives a "read" message, and any other
 * kind gives a "decrypting" message. Only the length is used, never the contents.
 */
package biometric;

import app.ui.binding.ProviderHelper;

import kotlin.jvm.functions.Function0;

import text.StringUtils;

public final class ByteLog implements Function0 {
    public final int kind;
    public final byte[] data;

    public ByteLog(byte[] data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        byte[] bytes = this.data;
        if (currentKind != 0) {
            return StringUtils.surround(bytes.length, "decrypting ", " bytes (iv: 12, tag: 16)");
        }
        return ProviderHelper.appendIntToString(bytes.length, "read ");
    }
}
