/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served on
 * Maven Central). It looks the device's cameras up through CameraManager, binds use cases to a
 * lifecycle and reports the bound camera's state. Binding needs a camera with the selected lens
 * facing; without one it throws, as CameraX does.
 */
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private final Context context;
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(new ProcessCameraProvider(context));
        return future;
    }

    public boolean hasCamera(CameraSelector selector) {
        return findCamera(selector.getLensFacing()) != null;
    }

    public void unbindAll() {
        bound.clear();
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (findCamera(selector.getLensFacing()) == null) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        for (UseCase useCase : useCases) {
            if (useCase != null && !bound.contains(useCase)) bound.add(useCase);
        }
        MutableLiveData<CameraState> state = new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
        return () -> () -> state;
    }

    private String findCamera(int lensFacing) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) return null;
        // CameraCharacteristics uses 0 for front and 1 for back, as CameraSelector does.
        try {
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) return id;
            }
        } catch (CameraAccessException | RuntimeException e) {
            return null;
        }
        return null;
    }
}
