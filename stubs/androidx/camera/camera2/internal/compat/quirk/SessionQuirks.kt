/*
 * Stand-in for CameraX's camera2 quirks (androidx.camera:camera-camera2, not served on Maven
 * Central): devices whose capture session never reports onClosed, devices that need the torch for
 * flash during 3A updates (unless the external-flash AE mode is supported), and legacy devices with
 * a fixed AE target FPS range. Written from the caller PlatformAdapter.
 */
package androidx.camera.camera2.internal.compat.quirk

import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.impl.Quirk

class CaptureSessionOnClosedNotCalledQuirk : Quirk

class TorchFlashRequiredFor3aUpdateQuirk(@JvmField val cameraCharacteristics: CameraCharacteristicsCompat) : Quirk {
    companion object {
        /** [mode] when the camera lists it among its AE modes, else CONTROL_AE_MODE_ON (1), else OFF (0). */
        @JvmStatic
        fun getSupportedAeMode(characteristics: CameraCharacteristicsCompat, mode: Int): Int {
            val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return 0
            return if (mode in modes) mode else if (1 in modes) 1 else 0
        }
    }
}

class AeFpsRangeLegacyQuirk(@JvmField val range: Range<Int>?) : Quirk
