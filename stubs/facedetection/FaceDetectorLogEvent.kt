/*
 * Stands in for the face-detection library's detector-created event (outside code, not served): the
 * detector type, its options, the result code, and whether the optional module was used (1) or not (0).
 */
package facedetection

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmp
import com.google.android.gms.internal.mlkit_vision_face_bundled.zznf
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzng

data class FaceDetectorLogEvent(val type: zznf, val options: zzmp, val result: zzng, val isOptionalModule: Int)
