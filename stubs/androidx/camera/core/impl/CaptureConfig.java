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

    /** The capture template (-1: none) and the result to reuse, set through the Builder (CallbackTask). */
    public int templateType = -1;
    public Object cameraCaptureResult;
    public final java.util.List<Object> implementationConfigs = new java.util.ArrayList<>();
    public final java.util.List<Object> captureCallbacks = new java.util.ArrayList<>();

    public static final class Builder {
        public int templateType;
        public Object cameraCaptureResult;
        private final Config options;
        private final java.util.List<Object> implementationConfigs = new java.util.ArrayList<>();
        public final java.util.List<Object> captureCallbacks = new java.util.ArrayList<>();

        /** Starts from [base]: its template, options and implementation configs. */
        public Builder(CaptureConfig base) {
            templateType = base.templateType;
            options = base.implementationOptions;
            implementationConfigs.addAll(base.implementationConfigs);
        }

        public void addImplementationOptions(Object config) { implementationConfigs.add(config); }

        public CaptureConfig build() {
            CaptureConfig config = new CaptureConfig(options);
            config.templateType = templateType;
            config.cameraCaptureResult = cameraCaptureResult;
            config.implementationConfigs.addAll(implementationConfigs);
            config.captureCallbacks.addAll(captureCallbacks);
            return config;
        }
    }
}
