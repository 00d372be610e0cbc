/*
 * Decides whether a detected face passes a liveness step: callback gets the hint to show and
 * onResult whether the step passed.
 */
package vn.ai.trueid.sdk.face

interface LivenessRepository<T> {
    fun checkFace(
        data: T,
        faceRect: BoundingBox,
        realRect: BoundingBox,
        request: LivenessConfig,
        callback: (ScanHint) -> Unit,
        onResult: (Boolean) -> Unit
    )
}

/**
 * The checks in order: eyes open, head straight, face size against the step's oval (too small asks
 * to move closer, too large to move away), face centre inside the oval. A face passing all of them
 * is WITHIN the oval.
 */
class FaceLivenessRepository : LivenessRepository<FaceResult> {
    override fun checkFace(
        data: FaceResult,
        faceRect: BoundingBox,
        realRect: BoundingBox,
        request: LivenessConfig,
        callback: (ScanHint) -> Unit,
        onResult: (Boolean) -> Unit
    ) {
        val hint = when {
            (data.leftEyeOpenProbability ?: 1f) < request.eyeOpenThreshold ||
                (data.rightEyeOpenProbability ?: 1f) < request.eyeOpenThreshold -> ScanHint.EYES_CLOSED
            data.headEulerAngleX !in request.headEulerX || data.headEulerAngleY !in request.headEulerY ||
                data.headEulerAngleZ !in request.headEulerZ -> ScanHint.FACE_NOT_ALIGN
            else -> {
                val ovalWidth = realRect.right - realRect.left
                val faceWidth = faceRect.right - faceRect.left
                val centerX = (faceRect.left + faceRect.right) / 2
                val centerY = (faceRect.top + faceRect.bottom) / 2
                when {
                    faceWidth < ovalWidth * request.minFaceRatio -> ScanHint.MOVE_CLOSER
                    faceWidth > ovalWidth * request.maxFaceRatio -> ScanHint.MOVE_AWAY
                    centerX !in realRect.left..realRect.right || centerY !in realRect.top..realRect.bottom ->
                        ScanHint.FRAME_YOUR_FACE_IN_OVAL
                    else -> ScanHint.WITHIN
                }
            }
        }
        callback(hint)
        onResult(hint == ScanHint.WITHIN)
    }
}
