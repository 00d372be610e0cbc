/*
 * Stands in for the face-detection library's telemetry types (outside code; the library is not served),
 * under the names its callers use (SdkBridge.logFaceDetectorOptions): the detector options (zzst: min
 * face size, classification, contour, landmark, performance and tracking), the option enums, the
 * options record built by zzmj, the event names, and the logger (zzse) that keeps each logged event.
 */
package com.google.android.gms.internal.mlkit_vision_face_bundled

class zzst(
    private val minFaceSize: Float, private val classificationMode: Int, private val contourMode: Int,
    private val landmarkMode: Int, private val performanceMode: Int, private val trackingEnabled: Boolean
) {
    fun zza(): Float = minFaceSize
    fun zzb(): Int = classificationMode
    fun zzc(): Int = contourMode
    fun zzd(): Int = landmarkMode
    fun zze(): Int = performanceMode
    fun zzf(): Boolean = trackingEnabled
}

enum class zzmk { NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS }
enum class zzml { NO_CONTOURS, ALL_CONTOURS }
enum class zzmm { NO_LANDMARKS, ALL_LANDMARKS }
enum class zzmn { FAST, ACCURATE }
enum class zznf { TYPE_THICK, TYPE_THIN }
enum class zznh { ON_DEVICE_FACE_CREATE, OPTIONAL_MODULE_FACE_DETECTION_CREATE }

/** The result code a detector event carries. */
class zzng(val code: Int)

data class zzmp(
    val classification: zzmk?, val contour: zzml?, val landmark: zzmm?, val performance: zzmn?,
    val minFaceSize: Float, val trackingEnabled: Boolean
)

/** Builds the options record. */
class zzmj {
    private var classification: zzmk? = null
    private var contour: zzml? = null
    private var landmark: zzmm? = null
    private var performance: zzmn? = null
    private var minFaceSize = 0f
    private var tracking = false

    fun zza(value: zzmk): zzmj { classification = value; return this }
    fun zzb(value: zzml): zzmj { contour = value; return this }
    fun zzc(value: Boolean): zzmj { tracking = value; return this }
    fun zzd(value: zzmm): zzmj { landmark = value; return this }
    fun zze(value: Float): zzmj { minFaceSize = value; return this }
    fun zzf(value: zzmn): zzmj { performance = value; return this }
    fun zzk(): zzmp = zzmp(classification, contour, landmark, performance, minFaceSize, tracking)
}

/** Keeps the logged detector events with their names, in order. */
class zzse {
    val events = ArrayList<Pair<zznh, Any>>()
    fun zzc(event: Any, name: zznh) { synchronized(events) { events.add(name to event) } }
}
