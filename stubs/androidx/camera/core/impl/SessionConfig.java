/*
 * Stands in for CameraX's session configuration (camera-core, not served): the surfaces of a
 * capture session and the listener told when the session fails.
 */
package androidx.camera.core.impl;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public final class SessionConfig {
    public enum SessionError { SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN }

    public interface ErrorListener {
        void onError(SessionConfig sessionConfig, SessionError error);
    }

    public final List<Surface> surfaces = new ArrayList<>();
}
