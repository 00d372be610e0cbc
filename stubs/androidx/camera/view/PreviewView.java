/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served on Maven Central): the
 * view a Preview streams into. With no camera streaming, getBitmap returns null, as PreviewView does
 * before the first frame.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        /** As the texture view does: a surface on a texture of the requested size, released once the camera is done with it. */
        @Override
        public void onSurfaceRequested(app.face.auth.LogBuilder request) {
            android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(0);
            texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
            android.view.Surface surface = new android.view.Surface(texture);
            request.provideSurface(surface, Runnable::run, result -> { surface.release(); texture.release(); });
        }
    };
    private Bitmap frame;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** The last frame shown, or null when nothing has been streamed. */
    public Bitmap getBitmap() {
        return frame;
    }

    /** Shows one frame, as the camera's stream would. */
    public void showFrame(Bitmap bitmap) {
        frame = bitmap;
        invalidate();
    }
}
