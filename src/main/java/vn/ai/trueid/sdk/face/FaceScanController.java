/*
 * Contract for a scan controller that exposes an engine and a lifecycle observer, takes a
 * callback, starts, binds a PreviewView and reports readiness.
 */
package vn.ai.trueid.sdk.face;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleObserver;

public interface FaceScanController {
    kotlinx.coroutines.flow.Flow getEngine();

    void setCallback(FaceScanCallback callback);

    LifecycleObserver getLifecycleObserver();

    void start();

    void bindPreview(PreviewView previewView);

    boolean isReady();
}
