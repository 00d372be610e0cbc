/*
 * Stands in for the tracing API copy's usage logger (OpenTelemetry's ApiUsageLogger): reports a
 * null context handed to Span.fromContext, which then falls back to the invalid span.
 */
package traceutil;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ContextWarnings {
    private static final Logger LOGGER = Logger.getLogger("traceutil.ApiUsageLogger");

    private ContextWarnings() {
    }

    public static void warnNullContext() {
        LOGGER.log(Level.FINEST, "Failed to get Span from Context: context is null", new AssertionError());
    }
}
