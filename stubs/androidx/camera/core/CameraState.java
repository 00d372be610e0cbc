/*
 * Stand-in for CameraX's CameraState (androidx.camera:camera-core, not served on Maven Central): the
 * state of a bound camera, with an optional error code.
 */
package androidx.camera.core;

public final class CameraState {
    public enum Type { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    private final Type type;
    private final StateError error;

    private CameraState(Type type, StateError error) {
        this.type = type;
        this.error = error;
    }

    public static CameraState create(Type type) {
        return new CameraState(type, null);
    }

    public static CameraState create(Type type, StateError error) {
        return new CameraState(type, error);
    }

    public Type getType() {
        return type;
    }

    public StateError getError() {
        return error;
    }

    public static final class StateError {
        private final int code;

        private StateError(int code) {
            this.code = code;
        }

        public static StateError create(int code) {
            return new StateError(code);
        }

        public int getCode() {
            return code;
        }
    }
}
