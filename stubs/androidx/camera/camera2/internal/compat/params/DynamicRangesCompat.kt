/*
 * Stand-in for CameraX's dynamic-range profiles wrapper (androidx.camera:camera-camera2, not served
 * on Maven Central): the camera's DynamicRangeProfiles (API 33). Written from the caller
 * PlatformAdapter.
 */
package androidx.camera.camera2.internal.compat.params

import android.hardware.camera2.params.DynamicRangeProfiles

class DynamicRangesCompat(@JvmField val profiles: DynamicRangeProfiles)
