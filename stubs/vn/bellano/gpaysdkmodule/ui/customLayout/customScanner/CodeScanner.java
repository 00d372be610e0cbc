/*
 * Stand-in for the code-scanner library's CodeScanner (com.budiyev.android:code-scanner, not served
 * on Maven Central), which the SDK ships repackaged under this name: it shows the camera preview in
 * a CodeScannerView and decodes QR codes from the preview frames with ZXing, handing each decoded
 * text to the decode callback (on the main thread). startPreview opens the back camera,
 * stopPreview pauses it, releaseResources closes it.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout.customScanner;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.function.Consumer;

@SuppressWarnings("deprecation")
public class CodeScanner implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final SurfaceView surface;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Consumer<String> decodeCallback;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewWanted;

    public CodeScanner(Context context, CodeScannerView view) {
        surface = new SurfaceView(context);
        view.addView(surface);
        surface.getHolder().addCallback(this);
    }

    public void setDecodeCallback(Consumer<String> callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewWanted = true;
        if (!surfaceReady) return;
        try {
            if (camera == null) camera = Camera.open();
            if (camera == null) return;
            camera.setPreviewDisplay(surface.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseResources();
        }
    }

    public void stopPreview() {
        previewWanted = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void releaseResources() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null || decodeCallback == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            stopPreview();
            String text = result.getText();
            main.post(() -> decodeCallback.accept(text));
        } catch (Exception notFound) {
            // no code in this frame: keep scanning
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (previewWanted) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseResources();
    }
}
