/*
 * The project's own small text helpers under this name (not CameraX): joining a message with a
 * value, number formatting with a pattern, a toString tail and the caller's stack trace.
 */
package androidx.camera.core.impl;

import java.text.DecimalFormat;
import java.util.Arrays;

public final class H_2 {
    private H_2() {
    }

    /** The message followed by the value, as in "... is invalid. Received: " + tag. */
    public static String j(Object value, String message) {
        return message + value;
    }

    /** The value in the DecimalFormat pattern; the label names the expression for readers only. */
    public static String k(String pattern, Object value, String label) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String m(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Ends a toString: appends the last field and the closing character. */
    public static String r(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** The stack trace of the caller, starting at the frame that called this method. */
    public static StackTraceElement[] D(String label) {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return trace.length > 0 ? Arrays.copyOfRange(trace, 1, trace.length) : trace;
    }
}
