/*
 * Flag read once at class initialisation; anything but "true", in any case, means off.
 */
package debug;

import config.RouteNavigator;

public abstract class MetricsDebug {
    public static final boolean debugEnabled = Boolean.parseBoolean(RouteNavigator.getProperty("otel.experimental.sdk.metrics.debug", "false"));
}
