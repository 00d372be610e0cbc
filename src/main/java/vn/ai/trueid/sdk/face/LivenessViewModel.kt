/*
 * Drives the face liveness check. It maps each detected face into view coordinates, asks the
 * repository whether the face passes the current step, and publishes the outcome. getStatusMessage
 * turns status hints into localized text, which is emitted as new states built from the shared
 * state2 template plus the active step. Zoom results go out through separate LiveData, while the
 * overlay and progress views in viewHolder are updated directly. livenessConfig and viewHolder
 * must be set before checkStepWithRect runs.
 */
package vn.ai.trueid.sdk.face

import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import kotlinx.coroutines.flow.Flow

class LivenessViewModel(
    private val resourcesProvider: StringResolver,
    private val livenessRepository: LivenessRepository<FaceResult>,
    private val getStatusMessageUseCase: ResourceHolder
) :
    StateViewModel<LivenessState>(LivenessState()) {

    val tag = "LivenessViewModel"
    /**
     * Overwritten by checkStepWithRect, so the eye and alignment alerts report whichever step was
     * checked last.
     */
    var currentStep: LivenessStep = LivenessStep.STEP_FIRST_CHECK

    /**
     * Must be assigned before the first checkStepWithRect call, or reading it throws.
     */
    lateinit var livenessConfig: LivenessConfig

    /**
     * Every emitted state is derived from this one instance through withStatus, not from the
     * current state.
     */
    val state2 = LivenessState()
    var stepQueue = LinkedList<LivenessStep>() // LinkedList as a Queue
    var faces: List<FaceResult> = emptyList()

    private val zoomInPassed = MutableLiveData<Boolean>()
    val zoomInPassedLive: LiveData<Boolean> = zoomInPassed

    private val zoomOutPassed = MutableLiveData<Boolean>()
    val zoomOutPassedLive: LiveData<Boolean> = zoomOutPassed

    val faceAlignedLive: LiveData<Boolean> = MutableLiveData<Boolean>()

    internal val stepFlagState = MutableLiveData<Boolean>()
    val stepFlagStateLive: LiveData<Boolean> = stepFlagState

    private val messageState = MutableLiveData<String>()

    private val dataState = MutableLiveData<Map<String, Any>>()

    private val textState = MutableLiveData<String>()

    private val statusState = MutableLiveData<ScanHint>()

    var viewHolder: CameraBinding? = null

    /** The screen's binding, also read as binding and cameraManager. */
    var binding: CameraBinding?
        get() = viewHolder
        set(value) {
            viewHolder = value
        }
    val cameraManager: CameraBinding? get() = viewHolder

    /** The steps still to pass; the top one is the step the faces are checked against. */
    var stepStack = LinkedList<LivenessStep>()

    val context: StringResolver get() = resourcesProvider
    val stateData: MutableLiveData<LivenessState> get() = mutableState
    val lastState: LivenessState get() = state2

    // What the screen observes: a face seen on the first check, a face passing the zoom-in step,
    // a request for the next picture, the end of the capture, and errors.
    val checkFirst = MutableLiveData<Boolean>()
    val faceDetected = MutableLiveData<Boolean>()
    val checkingFace = MutableLiveData<Boolean>()
    val finished = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val processError = MutableLiveData<String?>()
    val ovalState = MutableLiveData<ScanHint>()
    val livenessResult = MutableLiveData<Map<String, Any>>()
    private var pictureRequested = false

    fun messageFor(status: ScanHint): String = getStatusMessage(status)

    fun onEyesClosed() = alertEyesClosed()

    fun onFaceInvalid() = alertFaceNotAlign()

    /** Stops the scanning look of the overlay and hides the progress view. */
    fun stopProgress() {
        viewHolder?.overlayView?.isScanning = false
        viewHolder?.progressView?.visibility = android.view.View.GONE
    }

    /** Checks every list of faces the camera finds against the current step until finished. */
    suspend fun processImageProxy(facesFlow: Flow<List<FaceResult>>) {
        facesFlow.collect { onFaces(it) }
    }

    /**
     * The first check reports whether a face is there. On the zoom-in step a face passing the
     * check against the zoom-in oval counts as detected. On the zoom-out step a face passing
     * against the shrunk oval asks once for the second picture.
     */
    fun onFaces(faces: List<FaceResult>) {
        this.faces = faces
        if (isFinished) return
        val face = faces.firstOrNull()
        val step = stepStack.peek() ?: return
        ovalState.value = if (face == null) ScanHint.NO_FACE else ScanHint.WITHIN
        when (step) {
            LivenessStep.STEP_FIRST_CHECK -> checkFirst.value = face != null
            LivenessStep.STEP_ZOOM_IN -> {
                pictureRequested = false
                if (face == null) {
                    faceDetected.value = false
                } else {
                    checkStepWithRect(viewHolder?.overlayView?.getRectZoomIn(), face, step)
                    faceDetected.value = zoomInPassed.value == true
                }
            }
            LivenessStep.STEP_ZOOM_OUT -> {
                val overlay = viewHolder?.overlayView
                if (face != null && !pictureRequested) {
                    zoomOutPassed.value = false
                    checkStepWithRect(overlay?.rectZoomOut ?: overlay?.animatedRect, face, step)
                    if (zoomOutPassed.value == true) {
                        pictureRequested = true
                        checkingFace.value = true
                    }
                }
            }
        }
    }

    fun alertEyesClosed() {
        Log.d(tag, "alertStateEyesClose  StateFaceWithOval.EYES_CLOSED")
        mutableState.setValue(state2.withStatus(getStatusMessage(ScanHint.EYES_CLOSED), currentStep))
    }

    fun alertFaceNotAlign() {
        Log.d(tag, "alertStateEyesClose  StateFaceWithOval.EYES_CLOSED")
        mutableState.setValue(state2.withStatus(getStatusMessage(ScanHint.FACE_NOT_ALIGN), currentStep))
    }

    /**
     * Hints without a mapped string fall back to the enum's own name.
     */
    fun getStatusMessage(status: ScanHint): String {
        val context = getStatusMessageUseCase.resourcesProvider

        return when (status) {
            ScanHint.WITHIN -> {
                context.format(R.string.facesdk_holdon_processing)
            }
            ScanHint.MOVE_AWAY -> {
                context.format(R.string.facesdk_frame_face_away)
            }
            ScanHint.MOVE_CLOSER -> {
                context.format(R.string.facesdk_frame_face_closer)
            }
            ScanHint.NO_SMILE -> {
                context.format(R.string.facesdk_expression_no_smiling)
            }
            ScanHint.FRAME_YOUR_FACE_IN_OVAL -> {
                context.format(R.string.facesdk_frame_face_inside)
            }
            ScanHint.EYES_CLOSED -> {
                context.format(R.string.facesdk_eye_closed)
            }
            ScanHint.FACE_NOT_ALIGN -> {
                context.format(R.string.facesdk_expression_too_tilted)
            }
            else -> {
                status.toString()
            }
        }
    }

    /**
     * The progress view is made visible again only when it is enabled.
     */
    fun resetOverlay() {
        viewHolder?.overlayView?.apply {
            statusText = ""
            this.invalidate()
            this.isScanning = false
            this.showResult = false
            this.invalidate()
        }
        if (viewHolder?.progressView?.isEnabled == true) {
            viewHolder?.progressView?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * A null rect does nothing beyond recording the step. The result arrives through two
     * callbacks: one for status hints, which are shown as text, and one for pass or fail.
     */
    fun checkStepWithRect(rect: RectF?, face: FaceResult, action: LivenessStep) {
        this.currentStep = action
        if (rect != null) {
            val padding = 0f
            val realRect = BoundingBox(
                rect.left - padding,
                rect.top - padding,
                rect.right + padding,
                rect.bottom + padding
            )

            android.util.Log.d(tag, "checkStepZoomIn  STEP_ZOOM checkStepWithRect $realRect");

            // Throws if viewHolder or its overlay is missing.
            val view = viewHolder?.overlayView!!
            val ovalFaceRect = computeFaceRect(face, view.width, view.height)
            val viewRect = RectF(ovalFaceRect)
            val faceRect = BoundingBox(
                ovalFaceRect.left.toFloat(),
                ovalFaceRect.top.toFloat(),
                ovalFaceRect.right.toFloat(),
                ovalFaceRect.bottom.toFloat()
            )
            val livenessRequest = livenessConfig

            livenessRepository.checkFace(
                data = face,
                faceRect = faceRect,
                realRect = realRect,
                request = livenessRequest,
                callback = { status ->
                    android.util.Log.e(tag, "checkStepWithRect status " + status);
                    mutableState.setValue(
                        state2.withStatus(
                            getStatusMessage(status), action
                        )
                    )
                }
            ) { isPass ->
                android.util.Log.e(tag, "checkStepWithRect stepZoom isPass " + isPass);
                // Zoom-in reports both pass and fail. Zoom-out only ever emits true, so its
                // observers never see a failure.
                if (action === LivenessStep.STEP_ZOOM_IN) {
                    Log.e(tag, "checkStep status " + isPass + " STEP_ZOOM_IN ");
                    zoomInPassed.setValue(isPass)
                } else if (action === LivenessStep.STEP_ZOOM_OUT) {
                    Log.e(tag, "checkStep status " + isPass + " STEP_ZOOM_OUT ");
                    if (isPass) {
                        zoomOutPassed.setValue(isPass)
                    }
                }

                // Once isFinished is set, results still reach the LiveData, but the overlay and
                // progress view stay untouched.
                if (!isFinished) {
                    Log.e(tag, "@@!isFinished isFinished = ${isFinished}")
                    viewHolder?.overlayView?.setPassed(isPass)
                    if (viewHolder?.progressView?.isEnabled == true) {
                        viewHolder?.progressView?.visibility = android.view.View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Scales the face bounds from image to view coordinates and mirrors them horizontally,
     * matching the image's height to the view's width. Example: an image 640 wide by 480 high, a
     * view 960 by 1280, and bounds 100..300 across and 50..250 down. Both scale factors are 0.5
     * and centerX is 480. Left becomes 960 - 600 = 360, right becomes 960 - 200 = 760, top becomes
     * 100 and bottom becomes 500.
     */
    private fun computeFaceRect(face: FaceResult, qw: Int, qh: Int): Rect {
        val scaleFactorX = face.imageRect!!.height().toFloat() / qw
        val scaleFactorY = face.imageRect!!.width().toFloat() / qh
        val centerX = qw.toFloat() / 2

        // Horizontal coordinates are mirrored around the view's center
        val xl = centerX - (face.bounds.right / scaleFactorX).toInt() + centerX
        val yt = face.bounds.top / scaleFactorY
        val xr = centerX - ((face.bounds.left / scaleFactorX).toInt() - centerX)
        val yb = face.bounds.bottom / scaleFactorY
        return Rect(
            xl.toInt(), yt.toInt(), xr.toInt(), yb.toInt()
        )
    }

    var isFinished = false;

}
