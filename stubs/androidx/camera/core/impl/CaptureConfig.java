/*
 * Stand-in for CameraX's CaptureConfig and its option bag (androidx.camera:camera-core, not served on
 * Maven Central): the implementation options of one capture, read with a default. Written from the
 * caller CallbackDispatcher.
 */
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class CaptureConfig {
    public static final String OPTION_ROTATION = "camerax.core.captureConfig.rotation";
    public static final String OPTION_JPEG_QUALITY = "camerax.core.captureConfig.jpegQuality";

    public final Config implementationOptions;

    public CaptureConfig(Config implementationOptions) {
        this.implementationOptions = implementationOptions;
    }

    public static final class Config {
        private final Map<String, Object> options = new HashMap<>();

        public Config insertOption(String option, Object value) {
            options.put(option, value);
            return this;
        }

        public Object retrieveOption(String option, Object valueIfMissing) {
            return options.containsKey(option) ? options.get(option) : valueIfMissing;
        }
    }
}
