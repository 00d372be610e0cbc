/*
 * Holds a captured stack trace and renders each frame as a tab-indented "at" line, leaving out
 * frames from the OpenTelemetry metrics SDK and from java.lang.
 */
package debug;

public final class StackTraceDebugString implements DebugStringProvider {
    public final StackTraceElement[] stackTrace;

    public StackTraceDebugString(StackTraceElement[] stackTraceElementArr) {
        this.stackTrace = stackTraceElementArr;
    }

    @Override // debug.DebugStringProvider
    public final String multiLineDebugString() {
        // An empty trace yields one placeholder line instead of an empty string.
        if (this.stackTrace.length <= 0) {
            return "\tat unknown source";
        }
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stackTraceElement : this.stackTrace) {
            // Frames whose class name starts with either prefix are skipped; if every frame
            // matches, the result is an empty string.
            if (!stackTraceElement.getClassName().startsWith("io.opentelemetry.sdk.metrics") && !stackTraceElement.getClassName().startsWith("java.lang")) {
                sb.append("\tat ");
                sb.append(stackTraceElement);
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
