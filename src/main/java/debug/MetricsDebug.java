/*
 * Flag read once at class initialisation; anything but "true", in any case, means off.
 */
package debug;

import io.opentelemetry.common.impl.ConfigUtil;

public abstract class MetricsDebug {
    public static final boolean debugEnabled = Boolean.parseBoolean(ConfigUtil.getString("otel.experimental.sdk.metrics.debug", "false"));
}
