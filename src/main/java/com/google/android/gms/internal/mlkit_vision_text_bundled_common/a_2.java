/*
 * Outlined helpers that the compiled callers share under this name: a is the linear step
 * (end - start) * fraction + base used by interpolations; z writes an eKYC screen's log line.
 */
package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

public final class a_2 {
    private a_2() {
    }

    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    // members for kyc
    /**
     * The eKYC screens' log line: appends message and suffix to the tag already in line and hands
     * it to the logger at level; false (the caller then prints it itself) when there is no logger.
     */
    public static boolean z(StringBuilder line, String message, String suffix, co.belrabex.hyperlogger.HyperLogger logger, co.belrabex.hyperlogger.HyperLogger.Level level) {
        if (logger == null) return false;
        logger.log(level, line.append(message).append(suffix).toString());
        return true;
    }
}
