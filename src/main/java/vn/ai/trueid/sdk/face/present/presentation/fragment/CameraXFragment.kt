/*
 * Runs the camera screen of a two-shot face liveness capture. It builds the view binding by hand,
 * starts the camera through a lazily built CameraController, and watches the LivenessViewModel's
 * LiveData to drive the status text, timers and buttons. When a face appears before any shot is
 * taken, a short zoom-in timer takes a picture. Each captured bitmap goes through
 * validImageCapture, where the frame processor's face result is checked, cropped, fitted to
 * 600x800 and stored in rawImage. The first shot starts the overlay's zoom-out animation, and the
 * second finishes the overlay and hands both shots, Base64 encoded, to the result listener and
 * FaceSDK. Every exit path reports a FaceSDKResult to the shared ResultListener, and the view
 * model's step stack, rawImage and the camera's picture cache must be cleared together on every
 * reset.
 */
package vn.ai.trueid.sdk.face.present.presentation.fragment

import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.Dispatchers
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import androidx.camera.view.PreviewView
import androidx.core.util.Preconditions
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.LinkedList
import vn.ai.trueid.sdk.face.Brand
import vn.ai.trueid.sdk.face.ButtonStyler
import vn.ai.trueid.sdk.face.CallbackRegistry
import vn.ai.trueid.sdk.face.CameraBinding
import vn.ai.trueid.sdk.face.CameraComponentHolder
import vn.ai.trueid.sdk.face.CameraXFragmentHost
import vn.ai.trueid.sdk.face.CameraController
import vn.ai.trueid.sdk.face.CameraSettings
import vn.ai.trueid.sdk.face.CameraSettingsDomain
import vn.ai.trueid.sdk.face.CapturedImage
import vn.ai.trueid.sdk.face.CloseSdkAction
import vn.ai.trueid.sdk.face.ExitSdkAction
import vn.ai.trueid.sdk.face.PointsListener
import vn.ai.trueid.sdk.face.FaceSDKError
import vn.ai.trueid.sdk.face.PhotoStorageManager
import vn.ai.trueid.sdk.face.FinishFragmentAction
import vn.ai.trueid.sdk.face.FrameProcessor
import vn.ai.trueid.sdk.face.LifecycleCallbacks
import vn.ai.trueid.sdk.face.LifecycleOwnerWrapper
import vn.ai.trueid.sdk.face.LiveDataObserver
import vn.ai.trueid.sdk.face.LivenessConfig
import vn.ai.trueid.sdk.face.LivenessState
import vn.ai.trueid.sdk.face.LivenessStep
import vn.ai.trueid.sdk.face.LivenessViewModel
import vn.ai.trueid.sdk.face.CameraCallbacks
import vn.ai.trueid.sdk.face.R
import vn.ai.trueid.sdk.face.ResultListener
import vn.ai.trueid.sdk.face.ScanStep
import vn.ai.trueid.sdk.face.SdkComponents
import vn.ai.trueid.sdk.face.SettingsStorage
import vn.ai.trueid.sdk.face.ShowErrorAction
import vn.ai.trueid.sdk.face.ScanHint
import vn.ai.trueid.sdk.face.StorageType
import vn.ai.trueid.sdk.face.FaceSdkDefaults
import vn.ai.trueid.sdk.face.StringResolver
import vn.ai.trueid.sdk.face.ViewModelFactory
import vn.ai.trueid.sdk.face.applyTextViewFont
import vn.ai.trueid.sdk.face.encodeToBase64
import vn.ai.trueid.sdk.face.camera.CameraXImpl
import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.utils.LocaleHelper
import vn.ai.trueid.sdk.face.present.presentation.widgets.GraphicOverlay
import vn.ai.trueid.sdk.face.present.presentation.widgets.OverlayView

/**
 * Implements LifecycleCallbacks so the OverlayView, registered in onCreateView, can call
 * onStepCompleted and onOverlayCleared. Because onCreateView is overridden, the layout id passed
 * to the Fragment constructor is not what inflates the view here.
 */
internal class CameraXFragment :
    Fragment(R.layout.facesdk_fragment_camerax),
    LifecycleCallbacks {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set only in onCreateView, and only when every required view is found. Nearly every method
     * dereferences it with !!, so they must run between onCreateView and the view's destruction.
     */
    var binding: CameraBinding? = null
    /**
     * Holds FaceSDK.config.primaryColor once onViewCreated has run. enableButtons casts it to
     * String and parses it, and that attempt fails quietly while it is still null.
     */
    var primaryColor: Any? = null
    /**
     * Created in onCreate with a 1000 ms run and 100 ms ticks. It is started by observeViewModel,
     * checkFirst and try-again, and cancelled by showNoFace and onStop.
     */
    var noFaceTimer: CountDownTimer? = null
    /**
     * Created in onCreate with a 300 ms run. It is started when a face appears before any shot,
     * and its finish takes a picture.
     */
    var zoomInTimer: CountDownTimer? = null
    /**
     * Guards checkFirst so that repeated false values start the no-face timer only once per run.
     * The timer's onFinish clears it again.
     */
    var noFaceTimerStarted = false
    /**
     * Set by the no-face timer's onFinish and cleared on each of its ticks. checkFirst shows the
     * face-not-found text only while this is false.
     */
    var noFaceTimerFinished = false
    /**
     * True while the zoom-in timer counts. onFaceDetected uses it to start the timer once and to
     * cancel it when the face is lost, and try-again clears it.
     */
    var zoomInRunning = false
    var frameProcessor: FrameProcessor? = null
    /**
     * Makes validImageCapture take one image at a time. It is set when a bitmap is accepted and
     * cleared in the face listener's finally block or by showNoFace; images arriving in the
     * meantime are dropped.
     */
    var isProcessingImage = false
    /**
     * Becomes true 400 ms after onStepCompleted and goes back to false on try-again.
     */
    var stepCompleted = false
    @get:JvmName("logTag")
    val tag = "LivenessViewModel"

    // Captured face images, one per liveness step
    var rawImage = ArrayList<Bitmap>()

    /**
     * Falls back to a default CameraSettings when FaceSDK holds none. Its storage type and step
     * list feed both scanController and the view model's step stack.
     */
    private val cameraSettings by lazy { FaceSDK.cameraSetting ?: CameraSettings() }
    /**
     * The shared ResultListener that every exit path reports to, read through liveness().
     */
    private val liveness by lazy { SdkComponents.module().resultListener() }
    private val configuration by lazy { FaceSDK.livenessConfig ?: LivenessConfig() }

    /**
     * Building this listener also stores a CameraXFragmentHost for this fragment in
     * CallbackRegistry.fragmentHost. That happens only when scanController, its only user here, is
     * first touched.
     */
    private val progressListener by lazy {
        val host = CameraXFragmentHost(this)
        CallbackRegistry.fragmentHost = host
        CameraCallbacks(
            host,
            CallbackRegistry.progressHandler,
            CallbackRegistry.captureHandler,
            CameraComponentHolder.get().analyzer()
        )
    }

    /**
     * Built on first use, when setupViews starts the camera. It converts CameraSettings into
     * CameraSettingsDomain, mapping storage types one to one and both STEP_ZOOM_IN and
     * STEP_FIRST_CHECK to ScanStep.STEP_ZOOM_IN. For example, [FIRST_CHECK, ZOOM_OUT] becomes
     * [ZOOM_IN, ZOOM_OUT].
     */
    private val scanController: CameraController by lazy {
        val ownerWrapper = LifecycleOwnerWrapper(this)
        val settings = cameraSettings
        val config = CameraSettingsDomain(
            when (settings.storageType) {
                SettingsStorage.INTERNAL -> StorageType.INTERNAL
                SettingsStorage.EXTERNAL -> StorageType.EXTERNAL
            },
            settings.steps.map { step ->
                when (step) {
                    LivenessStep.STEP_ZOOM_IN, LivenessStep.STEP_FIRST_CHECK -> ScanStep.STEP_ZOOM_IN
                    LivenessStep.STEP_ZOOM_OUT -> ScanStep.STEP_ZOOM_OUT
                }
            }
        )
        val callback = progressListener
        CameraComponentHolder.get()
        val lifecycleOwner = ownerWrapper.lifecycleOwner
        val storageType = config.storageType
        // Publishes the chosen storage type globally before the FileProvider2 is built from it.
        FaceSdkDefaults.defaultStorageType = storageType
        // The SDK's application context, which must be set before the camera is first used.
        val context = FaceSdkDefaults.appContext
        val fileProvider = PhotoStorageManager(storageType, context)
        CameraXImpl(config, callback, lifecycleOwner, fileProvider)
    }

    /**
     * Scoped to this fragment. The factory pulls the image repository, liveness repository and
     * liveness service from SdkComponents.module().
     */
    private val viewModel: LivenessViewModel by viewModels {
        val module = SdkComponents.module()
        ViewModelFactory(
            module.imageRepository(),
            module.livenessRepository(),
            module.livenessService()
        )
    }

    /**
     * Cuts a region around rectFace so that the face width is scale percent of the crop width,
     * keeping the original aspect ratio. For a 1000x1600 bitmap, a 230 px wide face and scale 46,
     * the crop is 230 / 460 * 1000 = 500 wide and 1600 / 1000 * 500 = 800 high.
     */
    fun cropFace(original: Bitmap, rectFace: Rect, scale: Int): Bitmap {
        val originalWidth = original.width
        val originalHeight = original.height

        // Crop area in which the face fills `scale` percent of the width, with the original aspect ratio
        val faceWidth: Float = rectFace.width().toFloat()
        val widthF: Float = originalWidth.toFloat()
        val cropWidthF: Float = faceWidth / (scale / 100.0f * widthF) * widthF
        val cropHeight: Int = (originalHeight / widthF * cropWidthF).toInt()
        val cropWidth: Int = cropWidthF.toInt()
        // Starts are clamped at 0 and ends at the bitmap size. Recomputing the start from the
        // clamped end then slides the window back inside rather than shrinking it: a 500 wide crop
        // centred at x 900 in a 1000 wide bitmap ends at 1000 and starts at 500. The result
        // shrinks only when the crop is larger than the bitmap, and then it becomes the bitmap's
        // full size.
        val startX: Int = (rectFace.centerX() - cropWidth / 2).coerceAtLeast(0)
        val startY: Int = (rectFace.centerY() - cropHeight / 2).coerceAtLeast(0)
        val endX = (startX + cropWidth).coerceAtMost(originalWidth)
        val endY = (startY + cropHeight).coerceAtMost(originalHeight)
        val adjustedCropLeft = (endX - cropWidth).coerceAtLeast(0)
        val adjustedCropTop = (endY - cropHeight).coerceAtLeast(0)

        return Bitmap.createBitmap(
            original,
            adjustedCropLeft,
            adjustedCropTop,
            endX - adjustedCropLeft,
            endY - adjustedCropTop
        )
    }

    /**
     * Shows the try-again button and repaints the overlay border in its main colour. The overlay
     * progress is stopped only when the view model already holds a binding with an overlay.
     */
    fun showTryAgain() {
        val vm = viewModel
        vm.binding?.overlayView?.let {
            vm.stopProgress()
            it.setCompleted(false)
        }
        binding!!.btnTryAgain.visibility = View.VISIBLE
        val overlay = binding!!.overlayView
        overlay.paintBox?.color = Color.parseColor(overlay.colorMain as String)
        overlay.invalidate()
    }

    /**
     * Returns the capture to waiting for a face. It shows the face-not-found text, hides the
     * accept, title and try-again controls, and clears all step state together.
     */
    fun showNoFace() {
        binding!!.tvStatusText.text =
            LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_face_not_found)

        binding!!.tvFailedText.visibility = View.GONE
        binding!!.btnAccept.visibility = View.INVISIBLE
        binding!!.toolbarText.visibility = View.INVISIBLE
        binding!!.btnTryAgain.visibility = View.INVISIBLE

        noFaceTimer?.cancel()
        // LinkedList.poll removes the head like pop but returns null on an empty list, so an
        // empty stack is left as it is.
        viewModel.stepStack.poll()
        // Clearing the stored shots together with the camera's cached pictures makes the next
        // accepted image count as the first shot in validImageCapture.
        rawImage.clear()
        scanController.deleteAllPictureOnCache()
        val vm = viewModel
        vm.binding?.overlayView?.let {
            vm.stopProgress()
            it.setCompleted(false)
        }
        // Lets validImageCapture accept the next image even if an earlier one was still being
        // handled.
        isProcessingImage = false
    }

    /**
     * After 50 ms on the main thread, reports Brand.TIME_OUT's code and name and finishes the
     * activity. Both steps are skipped if the fragment is detached by then.
     */
    fun handleTimeOut() {
        Log.e(tag, "action caseTimeOut")
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.apply {
                liveness().onResult(
                    FaceSDKResult(
                        code = Brand.TIME_OUT.code,
                        errorMessage = Brand.TIME_OUT.name,
                    )
                )
                finish()
            }
        }, 50)
    }

    /**
     * Releases the frame processor only while the fragment is attached to an activity. It is
     * called from both onPause and onDestroy.
     */
    fun releaseProcessor() {
        activity?.also { frameProcessor?.release() }
    }

    /**
     * Disables Accept and greys it out. setupViews and try-again call it, so Accept stays off
     * until checkFirst or the no-face timer enables it.
     */
    fun disableAccept() {
        binding!!.btnAccept.isEnabled = false
        ButtonStyler.applyColor(Color.LTGRAY, binding!!.btnAccept)
    }

    /**
     * The button is enabled before the colour is parsed, so a missing or malformed primaryColor
     * only leaves the colours unchanged. Accept and Try Again both get the same primary colour.
     */
    fun enableButtons() {
        binding!!.btnAccept.isEnabled = true
        try {
            val acceptColor = Color.parseColor(primaryColor as String)
            ButtonStyler.applyColor(acceptColor, binding!!.btnAccept)
            val tryAgainColor = Color.parseColor(primaryColor as String)
            ButtonStyler.applyColor(tryAgainColor, binding!!.btnTryAgain)
        } catch (e: Exception) {
            println("$e")
        }
    }

    /**
     * Starts the camera into the preview, sets up the overlay's paints and the status text, and
     * wires the three buttons. onViewCreated calls it once, after the view model has its binding.
     */
    fun setupViews() {
        scanController.startCamera(binding!!.viewFinder)
        binding!!.overlayView.apply {
            val outValue = TypedValue()
            // Reads a float from a dimension resource, so topMarginPercent gets a fraction rather
            // than a pixel size.
            resources.getValue(R.dimen.facesdk_overlay_top_margin, outValue, true)
            topMarginPercent = outValue.float

            backgroundPaint = Paint().apply {
                color =
                    ContextCompat.getColor(context, R.color.facesdk_overlay_background)
                style = Paint.Style.FILL
            }
            paintBox = Paint().apply {
                color =
                    ContextCompat.getColor(context, R.color.facesdk_overlay_border)

                strokeWidth =
                    resources.getDimension(R.dimen.facesdk_overlay_border_stroke)
                style = Paint.Style.STROKE
            }
            blurPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = resources.getColor(R.color.facesdk_white_70)
                style = Paint.Style.FILL
                maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
            }

            // The CLEAR transfer mode erases whatever it is drawn over, so this paint can cut a
            // transparent shape out of what the overlay has drawn.
            clearPaint = Paint().apply {
                isAntiAlias = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                style = Paint.Style.FILL
            }

            setConfigColor(FaceSDK.config)
            this.visibility = View.VISIBLE
            invalidate()
        }
        binding!!.layoutStatus.visibility = View.VISIBLE
        // Auto-process mode starts with the face-not-found text, and other modes show the default
        // scan status. A string that fails HTML parsing leaves the current text unchanged.
        val spanned = toSpanned(
            getString(
                if (isAutoProcess()) R.string.facesdk_face_not_found else R.string.facesdk_scan_status_default
            )
        )
        if (spanned != null) {
            binding!!.tvStatusText.text = spanned
        }
        // Repositions the status layout once the overlay has been laid out.
        scheduleDelayedReset()

        // Replaces the background paint set above with one built from the configured background
        // colour. Color.parseColor throws on a malformed colour string.
        val colorPri = FaceSDK.config.backgroundColor
        val overlay = binding!!.overlayView
        val colorCode = colorPri.toString()
        overlay.backgroundPaint = Paint().apply {
            color = Color.parseColor(colorCode)
            style = Paint.Style.FILL
        }
        overlay.invalidate()

        binding!!.btnBack.setOnClickListener {
            onBackClick()
        }
        binding!!.btnAccept.setOnClickListener {
            onAcceptClick()
        }
        binding!!.btnTryAgain.setOnClickListener {
            onTryAgainClick()
        }
        // Runs last so that Accept always starts disabled.
        disableAccept()
    }

    /**
     * Looks the views up one by one, recording which id is being looked up. A null lookup leaves
     * the run block early, and the method then throws a NullPointerException naming that id's
     * resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val rootView: View =
            inflater.inflate(R.layout.facesdk_fragment_camerax, container, false)

        var missingId = R.id.btnAccept
        run {
            val btnAccept = ViewBindings.findChildViewById<View>(rootView, missingId) as Button? ?: return@run
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<View>(rootView, missingId) as ImageView? ?: return@run
            missingId = R.id.btnTryAgain
            val btnTryAgain = ViewBindings.findChildViewById<View>(rootView, missingId) as Button? ?: return@run
            // The root is cast to RelativeLayout and passed in two parameter slots of
            // CameraBinding.
            val root = rootView as RelativeLayout
            missingId = R.id.graphicOverlay
            val graphicOverlay = ViewBindings.findChildViewById<View>(rootView, missingId) as GraphicOverlay? ?: return@run
            missingId = R.id.imgSuccess
            val imgSuccess = ViewBindings.findChildViewById<View>(rootView, missingId) as ImageView? ?: return@run
            missingId = R.id.layoutStatus
            val layoutStatus = ViewBindings.findChildViewById<View>(rootView, missingId) as LinearLayout? ?: return@run
            missingId = R.id.layoutSuccess
            val layoutSuccess = ViewBindings.findChildViewById<View>(rootView, missingId) as RelativeLayout? ?: return@run
            missingId = R.id.overlayView
            val overlayView = ViewBindings.findChildViewById<View>(rootView, missingId) as OverlayView? ?: return@run
            missingId = R.id.toolbarText
            val toolbarText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run
            missingId = R.id.tvFailedText
            val tvFailedText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run
            missingId = R.id.tvStatusText
            val tvStatusText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run
            missingId = R.id.tvSuccessText
            val tvSuccessText = ViewBindings.findChildViewById<View>(rootView, missingId) as TextView? ?: return@run
            missingId = R.id.viewFinder
            val viewFinder = ViewBindings.findChildViewById<View>(rootView, missingId) as PreviewView? ?: return@run

            binding = CameraBinding(
                root, btnAccept, btnBack, btnTryAgain, root,
                graphicOverlay, imgSuccess, layoutStatus, layoutSuccess, overlayView, toolbarText,
                tvFailedText, tvStatusText, tvSuccessText, viewFinder
            )
            // Registers this fragment for the overlay's onStepCompleted and onOverlayCleared
            // callbacks.
            overlayView.setOnCallbackOverlayListener(this)
            return binding!!.root
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A stop while the activity is not finishing, such as moving to the background, ends the
     * session with status 304 and finishes the activity. In every case both timers are cancelled,
     * since their callbacks use the binding.
     */
    override fun onStop() {
        super.onStop()
        if (!requireActivity().isFinishing) {
            activity?.apply {
                liveness().onResult(
                    FaceSDKResult(
                        code = 304,
                        errorMessage = FaceSDKError.ContextSwitched(Brand.CONTEXT_SWITCHED.name).message.toString()
                    )
                )
                finish()
            }
        }
        noFaceTimer?.cancel()
        zoomInTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments come before setupViews and observeViewModel, which start the camera
        // and the view model's frame processing.
        viewModel.livenessConfig = configuration

        // Takes a fresh copy of the configured steps. The copy is popped by showNoFace and
        // onStepCompleted and rebuilt by try-again.
        viewModel.stepStack = LinkedList<LivenessStep>().apply { addAll(cameraSettings.steps) }
        LinkedList<LivenessStep>().addAll(cameraSettings.steps)

        viewModel.binding = binding!!
        setupViews()
        observeViewModel()

        // Any colour that fails to parse aborts the rest of this styling, including the
        // auto-process showNoFace call. The FaceSDK actions below are registered either way.
        try {
            // Close button
            binding!!.btnBack.setColorFilter(
                Color.parseColor(FaceSDK.config.closeColor),
                PorterDuff.Mode.SRC_IN
            )
            // Without isCancelable, the close button is both disabled and invisible.
            binding!!.btnBack.isEnabled = FaceSDK.config.isCancelable
            binding!!.btnBack.visibility =
                if (FaceSDK.config.isCancelable) View.VISIBLE else View.INVISIBLE

            primaryColor = FaceSDK.config.primaryColor

            val backgroundColor = FaceSDK.config.backgroundColor

            val textButtonColor = FaceSDK.config.textButtonColor
            binding!!.btnAccept.setTextColor(Color.parseColor(textButtonColor))
            binding!!.btnAccept.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSizeButton)

            binding!!.btnTryAgain.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSizeButton)

            binding!!.cameraLayout.setBackgroundColor(Color.parseColor(backgroundColor))

            // Label failed
            binding!!.tvFailedText.setTextColor(Color.parseColor(FaceSDK.config.errorColor))
            binding!!.tvFailedText.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSize)

            // Label success
            binding!!.tvSuccessText.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSize)

            // Label status text
            binding!!.tvStatusText.setTextColor(Color.parseColor(FaceSDK.config.textColor))
            binding!!.tvStatusText.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSize)

            // Title
            binding!!.toolbarText.setTextColor(Color.parseColor(FaceSDK.config.textColor))
            binding!!.toolbarText.applyTextViewFont(FaceSDK.config.fontName, FaceSDK.config.textSizeTitle)
            // In auto-process mode the screen goes straight to the no-face state, which also pops
            // the first step.
            if (isAutoProcess()) {
                showNoFace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Publishes actions bound to this fragment on FaceSDK for success, timeout, error and
        // close.
        FaceSDK.showSuccess = FinishFragmentAction(this)
        FaceSDK.timeoutSDK = ExitSdkAction(this)
        FaceSDK.showError = ShowErrorAction(this)
        FaceSDK.closeSDK = CloseSdkAction(this)
    }

    /**
     * Ties the camera to the fragment lifecycle, starts the no-face timer and launches frame
     * processing of the camera's faces flow in viewModelScope, which lives with the view model
     * rather than the view. The LiveData observers are bound to the view lifecycle.
     */
    fun observeViewModel() {
        lifecycle.addObserver(scanController.lifecycleObserver())
        viewModel.livenessResult.observe(viewLifecycleOwner) {
            onLivenessResult(it)
        }
        val vm = viewModel
        noFaceTimer?.start()
        val facesFlow = scanController.facesFlow()
        vm.viewModelScope.launch {
            vm.processImageProxy(facesFlow)
        }
        LiveDataObserver.observe(vm.state, viewLifecycleOwner) { state ->
            onStateChanged(state)
        }
        LiveDataObserver.observe(vm.checkFirst, viewLifecycleOwner) {
            checkFirst(it)
        }
        LiveDataObserver.observe(vm.faceDetected, viewLifecycleOwner) { detected ->
            onFaceDetected(detected)
        }
        LiveDataObserver.observe(vm.loading, viewLifecycleOwner) { }
        // Any value emitted on finished stops the camera. The second stored shot sets it to an
        // empty string.
        LiveDataObserver.observe(vm.finished, viewLifecycleOwner) {
            scanController.stopCamera()
        }
        // Every checkingFace emission takes another picture.
        LiveDataObserver.observe(vm.checkingFace, viewLifecycleOwner) {
            startFaceChecking()
        }
        LiveDataObserver.observe(vm.processError, viewLifecycleOwner) {
            handleError(it)
        }
        LiveDataObserver.observe(vm.ovalState, viewLifecycleOwner) { }
    }

    /**
     * Hides the preview, both overlays and every control, so only the success layout remains
     * visible.
     */
    fun showSuccessLayout() {
        Log.e(tag, "show LayoutSuccessScan")
        binding!!.run {
            tvStatusText.visibility = View.GONE
            btnBack.visibility = View.GONE
            btnAccept.visibility = View.GONE
            btnTryAgain.visibility = View.GONE
            viewFinder.visibility = View.GONE
            graphicOverlay.visibility = View.GONE
            overlayView.visibility = View.GONE

            layoutSuccess.visibility = View.VISIBLE
            tvStatusText.visibility = View.GONE
        }
    }

    /**
     * Shows the failed title and the failure message. handleError calls it before deciding how to
     * react.
     */
    fun showFailure() {
        binding!!.tvFailedText.visibility = View.VISIBLE
        binding!!.tvFailedText.text =
            toSpanned(LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_scan_fail_title))
        binding!!.tvStatusText.text =
            toSpanned(LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_scan_fail))
    }

    /* Parses HTML text; returns null when parsing fails */
    fun toSpanned(text: String?): Spanned? {
        var spanned: Spanned? = null
        try {
            // Flag 0 is the legacy HTML mode, and this two-argument overload needs API level 24.
            spanned = Html.fromHtml(text, 0)
        } catch (e: Exception) {
        }
        return spanned
    }

    /**
     * Called by the overlay when a step finishes. It pops the finished step, clears the status
     * text, repositions the status layout and sets stepCompleted after 400 ms.
     */
    override fun onStepCompleted() {
        viewModel.stepStack.pop()
        binding!!.tvStatusText.text = ""
        scheduleDelayedReset()
        Handler(Looper.getMainLooper()).postDelayed({
            stepCompleted = true
        }, 400)
    }

    override fun onOverlayCleared() {
        binding!!.tvStatusText.text = ""
    }

    /**
     * Shows the success layout only when liveness confirmation is enabled and the map's "result",
     * read as a Double, truncates to 1. For example, 1.0 or 1.9 pass, while 0.99 does not.
     */
    private fun onLivenessResult(map: Map<*, *>) {
        if (FaceSDK.config.isLivenessConfirmed) {
            val result = map["result"] as Double?
            if (result != null && result.toInt() == 1) {
                showSuccessLayout()
            }
        }
    }

    /**
     * Handles the view model's first-check result. Auto-process mode always resets to the no-face
     * state. A true value enables the buttons and shows the default status. A false value starts
     * the no-face timer unless it is already counting.
     */
    private fun checkFirst(data: Boolean) {
        if (isAutoProcess()) {
            Log.e(tag, "checkFirst configSettings isAutoProcess ${isAutoProcess()}")
            showNoFace()
        } else if (data) {
            enableButtons()
            val spanned = toSpanned(
                LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_scan_status_default)
            )
            if (spanned != null) {
                binding!!.tvStatusText.text = spanned
            }
        } else if (!noFaceTimerStarted) { // Only start the timer if it hasn't started yet
            noFaceTimer?.start()
            noFaceTimerStarted = true
            if (!noFaceTimerFinished) { // Only set "Face Not Found" if the timer hasn't finished
                binding!!.tvStatusText.text =
                    LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_face_not_found)
            }
        }
    }

    /**
     * Ignores empty messages and updates the status text only for zoom-in and zoom-out steps, so
     * STEP_FIRST_CHECK messages never appear here.
     */
    private fun onStateChanged(state: LivenessState) {
        if (state.message.length == 0) return
        val step = state.step
        if (step == LivenessStep.STEP_ZOOM_IN || step == LivenessStep.STEP_ZOOM_OUT) {
            val spanned = toSpanned(state.message)
            if (spanned != null) {
                binding!!.tvStatusText.text = spanned
            }
        }
    }

    /**
     * Starts the zoom-in timer when a face appears before the first shot and no timer is running.
     * Losing the face cancels it, so the face must stay for the full 300 ms before the timer's
     * picture is taken.
     */
    private fun onFaceDetected(detected: Boolean) {
        if (detected) {
            if (!zoomInRunning && rawImage.isEmpty()) {
                zoomInRunning = true
                zoomInTimer?.start()
                binding!!.tvStatusText.text = ""
            }
        } else if (zoomInRunning) {
            zoomInRunning = false
            zoomInTimer?.cancel()
        }
    }

    /**
     * Takes a picture on a coroutine. The capture callback advances the overlay progress and shows
     * the checking text.
     */
    private fun startFaceChecking() {
        CoroutineScope(Dispatchers.Main).launch {
            scanController.takePicture {
                binding!!.overlayView.updateProgress()
                binding!!.tvStatusText.text = toSpanned(
                    LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_checking)
                )
            }
        }
    }

    /**
     * Shows the failure text, then chooses by case-sensitive substring. "timeOut" reports status
     * 305 and finishes after 50 ms, "NetworkError" hands over to showNetworkError, and any other
     * text becomes the scan-failed reason. A null or empty message gets only the failure text, and
     * in every case the try-again button appears after 500 ms.
     */
    private fun handleError(it: String?) {
        showFailure()
        if (it != null && it.length != 0) {
            when {
                it.contains("timeOut") -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity?.apply {
                            liveness().onResult(
                                FaceSDKResult(
                                    code = 305,
                                    errorMessage = FaceSDKError.TimeOut(Brand.TIME_OUT.name).message.toString()
                                )
                            )
                            finish()
                        }
                    }, 50)
                }

                it.contains("NetworkError") -> {
                    showNetworkError()
                }

                else -> {
                    showScanFailed(it)
                }
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            showTryAgain()
        }, 500)
    }

    /**
     * Reports status 0 with the Cancelled error message and finishes the activity.
     */
    private fun onBackClick() {
        activity?.apply {
            liveness().onResult(
                FaceSDKResult(
                    code = 0,
                    errorMessage = FaceSDKError.Cancelled().message.toString()
                )
            )
            finish()
        }
    }

    /**
     * Accept starts a new capture attempt from the no-face state.
     */
    private fun onAcceptClick() {
        showNoFace()
    }

    /**
     * Returns the screen to a fresh attempt. It restores the controls, resets the overlay to its
     * default colour and a 0.82 oval scale, clears the shots and cached pictures, and puts the
     * view model back on STEP_FIRST_CHECK with the frame-your-face message. It then refills the
     * step stack from the settings and restarts the no-face timer.
     */
    private fun onTryAgainClick() {
        binding!!.btnAccept.visibility = View.VISIBLE
        binding!!.toolbarText.visibility = View.VISIBLE
        binding!!.tvFailedText.visibility = View.GONE
        binding!!.btnTryAgain.visibility = View.GONE
        zoomInRunning = false
        binding!!.tvStatusText.text = toSpanned(
            LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_face_not_found)
        )
        disableAccept()
        viewModel.binding?.overlayView?.let { overlay ->
            overlay.paintBox?.color = Color.parseColor(overlay.colorDefault as String)
            overlay.ovalScale = 0.82f
            overlay.invalidate()
            overlay.animatedRect = null
        }
        scheduleDelayedReset()
        viewModel.isFinished = false
        rawImage.clear()
        scanController.deleteAllPictureOnCache()

        // Back to the first step with the "frame your face" message
        val vm = viewModel
        Log.d(vm.tag, "resetState  ScanHint.FRAME_YOUR_FACE_IN_OVAL")
        val message = vm.messageFor(ScanHint.FRAME_YOUR_FACE_IN_OVAL)
        val firstStep = LivenessStep.STEP_FIRST_CHECK
        // Emits a state built by lastState.update from the frame-your-face message and
        // STEP_FIRST_CHECK, then sets currentStep to match.
        vm.stateData.value = vm.lastState.update(message, firstStep)
        vm.currentStep = firstStep

        viewModel.stepStack.clear()
        viewModel.stepStack = LinkedList<LivenessStep>().apply { addAll(cameraSettings.steps) }
        LinkedList<LivenessStep>().also { scanStepQueue ->
            scanStepQueue.addAll(cameraSettings.steps)
        }
        noFaceTimer?.start()
        stepCompleted = false
    }

    /**
     * Needs at least two entries: index 0 goes out as imageAvarta and index 1 as imageBestShot.
     * FaceSDK.postResultCallback gets a status-1 result at once. The result listener gets its own
     * status-1 result 500 ms later, after the processing text has been shown.
     */
    fun submitPhotos(listImages: List<String>) {
        val vm = viewModel
        binding!!.overlayView.clearOverlay()
        binding!!.tvStatusText.text =
            toSpanned(LocaleHelper.getResources(requireActivity()).getString(R.string.facesdk_processing))
        Handler(Looper.getMainLooper()).postDelayed({
            liveness().onResult(
                FaceSDKResult(
                    code = 1,
                    imageAvarta = listImages[0],
                    imageBestShot = listImages[1]
                )
            )
        }, 500)

        vm.binding?.overlayView?.let {
            it.statusText = vm.context.format(R.string.facesdk_uploading_encrypt)
            it.invalidate()
        }
        vm.binding?.btnBack?.visibility = View.GONE
        FaceSDK.postResultCallback(
            FaceSDKResult(1, "", listImages[0], listImages[1])
        )
    }

    /**
     * Uses the given message as the status text, falling back to the localized scan-failed
     * subtitle when the message is empty.
     */
    fun showScanFailed(message: String) {
        binding!!.tvFailedText.text =
            toSpanned(LocaleHelper.getResources(requireActivity()).getString(R.string.liveness_camerax_text_scan_failed))
        val localizedMessage =
            LocaleHelper.getResources(requireActivity()).getString(R.string.liveness_camerax_text_scan_failed_sub)
        binding!!.tvStatusText.text =
            toSpanned(if (message.length <= 0) localizedMessage else message)
    }

    /* Places the status layout just below the zoom-in oval */
    private fun updateStatusPosition() {
        val overlay = binding!!.overlayView
        val height = overlay.height.toFloat()
        val rect = overlay.getRectZoomIn()!!
        // The bottom margin is the distance from the zoom-in rect's top to the overlay's bottom,
        // plus 5 px. An overlay 2000 px high with the rect's top at 1400 gives 605. getRectZoomIn
        // must return a rect by the time this posted call runs.
        val margin = (height - rect.top).toInt() + 5

        val layoutParams = binding!!.layoutStatus.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, margin)

        binding!!.layoutStatus.layoutParams = layoutParams
        binding!!.tvStatusText.visibility = View.VISIBLE
        binding!!.tvStatusText.invalidate()
    }

    /**
     * Handles one captured image at a time and drops images that have no bitmap. The image size is
     * written to the graphic overlay, then the frame processor runs and a face listener decides
     * whether to keep the shot.
     */
    fun validImageCapture(image: CapturedImage) {
        Log.e(tag, "validImageCapture isTryReloadAndDetectInImage$isProcessingImage")
        if (image.bitmap != null && !isProcessingImage) {
            isProcessingImage = true
            Log.e(tag, "validImageCapture createdAt" + image.createdAt)
            binding!!.graphicOverlay.clear()
            val overlay = binding!!.graphicOverlay
            val width = image.bitmap.width
            val height = image.bitmap.height
            Preconditions.checkArgument(width > 0, "image width must be positive")
            Preconditions.checkArgument(height > 0, "image height must be positive")
            // The size fields are written together under overlay.lock, so code taking the same
            // lock never sees a half-updated size.
            synchronized(overlay.lock) {
                overlay.imageWidth = width
                overlay.imageHeight = height
                overlay.isImageFlipped = false
                overlay.needUpdateTransformation = true
            }
            overlay.postInvalidate()
            frameProcessor!!.processFrame(image.bitmap, binding!!.graphicOverlay)
            frameProcessor!!.setListener(object : PointsListener {
                // A null face is dropped silently. A face is rejected through onEyesClosed when
                // either eye-open probability is below 0.4. It is rejected through onFaceInvalid when the head Euler angle X, Y or Z
                // falls outside -12..12, -8..5 or -8..8, and any exception also reports
                // onFaceInvalid. The finally block always reopens validImageCapture, including
                // after these early returns.
                override fun onPoints(face: Face?, landmarkPoints: ArrayList<Point>) {
                    try {
                        if (face != null) {
                            val boundingBox = face.boundingBox
                            if (face.leftEyeOpenProbability!! < 0.4f || face.rightEyeOpenProbability!! < 0.4f) {
                                Log.e(tag, "failToGetFaceForceToRetry EYE_OPENED_PROBABILITY ")
                                viewModel.onEyesClosed()
                                return
                            }
                            if (face.headEulerAngleX !in -12.0f..12.0f || face.headEulerAngleY !in -8.0f..5.0f || face.headEulerAngleZ !in -8.0f..8.0f) {
                                Log.e(tag, "failToGetFaceForceToRetry headEulerAngle ")
                                viewModel.onFaceInvalid()
                                return
                            }
                            var bitmap = image.bitmap
                            // The first shot is cropped so the face fills 46 percent of the width,
                            // and the second so it fills 70 percent, but only when the face is
                            // narrower than that. In a 1000 px wide frame, a 400 px face is
                            // cropped for the first shot because 400 < 460, while a 500 px face is
                            // kept as is.
                            if (rawImage.isEmpty() && boundingBox.width() < bitmap.width * 0.46) {
                                bitmap = cropFace(image.bitmap, boundingBox, 46)
                            } else if (rawImage.size == 1 && boundingBox.width() < bitmap.width * 0.7) {
                                bitmap = cropFace(image.bitmap, boundingBox, 70)
                            }

                            // Fit the image to 600x800
                            var targetHeight = 800
                            var targetWidth = 600
                            // An image within 600x800 is scaled with its aspect kept, so its
                            // longer side reaches the limit: 500x400 becomes 600x480 and 300x500
                            // becomes 480x800. A square such as 400x400 matches neither branch and
                            // is stretched to 600x800, and exactly 600x800 is left alone. An image
                            // wider or taller than the limit is scaled straight to 600x800 without
                            // filtering, so 700x500 is stretched too.
                            if (bitmap.width <= 600 && bitmap.height <= 800) {
                                if (bitmap.width < 600 || bitmap.height < 800) {
                                    val bitmapWidth = bitmap.width
                                    val bitmapHeight = bitmap.height
                                    Log.e("BitmapUtils", "Width and height are $bitmapWidth--$bitmapHeight")
                                    if (bitmapWidth > bitmapHeight) {
                                        targetHeight = (bitmapHeight / (bitmapWidth.toFloat() / 600)).toInt()
                                    } else if (bitmapHeight > bitmapWidth) {
                                        targetWidth = (bitmapWidth / (bitmapHeight.toFloat() / 800)).toInt()
                                    }
                                    Log.e(
                                        "BitmapUtils",
                                        "after scaling Width and height are $targetWidth--$targetHeight"
                                    )
                                    bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                                }
                            } else {
                                bitmap = Bitmap.createScaledBitmap(bitmap, 600, 800, false)
                            }
                            // The shot is stored before the delayed handling below, so
                            // rawImage.size tells that handling which shot this was.
                            rawImage.add(bitmap)
                            binding!!.overlayView.clearOverlay()
                            // After 200 ms the camera cache is cleared and the shot count selects
                            // the next phase. One shot hides the status text and starts the
                            // overlay's scale animation. Two shots stop that animation, mark the
                            // overlay and view model finished, emit finished (which stops the
                            // camera), hide the close button and submit both shots Base64 encoded.
                            Handler(Looper.getMainLooper()).postDelayed({
                                Log.e(tag, "nextStep nextStep" + rawImage.size)
                                Log.e(tag, "nextStep deleteAllPictureOnCache")
                                scanController.deleteAllPictureOnCache()
                                if (rawImage.size == 1) {
                                    Log.e(tag, "nextStep updateUIToZoomOut")
                                    binding!!.overlayView.clearOverlay()
                                    binding!!.tvStatusText.visibility = View.GONE
                                    binding!!.overlayView.scaleAnimator.start()
                                } else if (rawImage.size == 2) {
                                    val vm = viewModel
                                    Log.e(vm.tag, "callFinish isFinished = " + vm.isFinished)
                                    vm.binding?.let {
                                        val overlayView = it.overlayView
                                        overlayView.scaleAnimator.cancel()
                                        overlayView.setCompleted(true)
                                        overlayView.isFinished = true
                                        overlayView.invalidate()
                                        vm.isFinished = true
                                        overlayView.updateProgress()
                                        vm.finished.value = ""
                                        it.btnBack.visibility = View.GONE
                                    }
                                    Log.e(tag, "nextStep validDataAndCallApi")
                                    if (rawImage.size == 2) {
                                        submitPhotos(
                                            listOf(
                                                rawImage[0].encodeToBase64(),
                                                rawImage[1].encodeToBase64()
                                            )
                                        )
                                    }
                                }
                            }, 200)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(tag, "failToGetFaceForceToRetry face Exception " + image.createdAt)
                        viewModel.onFaceInvalid()
                    } finally {
                        Log.e(tag, "validImageCapture finally " + image.createdAt)
                        isProcessingImage = false
                    }
                }
            })
        }
    }

    /**
     * Returns the lazily created result listener, which is built from SdkComponents on its first
     * read.
     */
    private fun liveness(): ResultListener<FaceSDKResult> {
        return liveness
    }

    // What FaceSDK's hooks (showError, showSuccess, timeoutSDK, closeSDK) do on this screen.
    val TAG: String get() = tag

    fun livenessViewModel(): LivenessViewModel = viewModel

    fun stopCamera() = scanController.stopCamera()

    fun pauseCamera() = scanController.stopCamera()

    /** Shows the failure title with the message as the scan-failed reason. */
    fun displayError(message: String) {
        showFailure()
        showScanFailed(message)
    }

    /** Starts the camera again and offers a new attempt. */
    fun restartCamera() {
        scanController.startCamera(binding!!.viewFinder)
        showTryAgain()
    }

    /** The SDK's time-out: reports it and finishes the activity. */
    fun exit() = handleTimeOut()

    /* Determines whether the verification API should be called automatically based on CONFIGURATION */
    fun isAutoProcess(): Boolean {
        return FaceSDK.config.isAutoProcess
    }

    /**
     * Waits 300 ms, then posts to the overlay's queue so that updateStatusPosition runs after
     * layout. The binding must still exist when the delay ends.
     */
    fun scheduleDelayedReset() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding!!.overlayView.post { updateStatusPosition() }
        }, 300)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The timers are created before any view exists, but their callbacks use the binding, so they
     * must only run while the view is alive. onStop cancels both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On finish the no-face wait ends: the buttons are enabled, the status reverts to
        // face-not-found in auto-process mode or to the default text otherwise, and the flags let
        // checkFirst start the timer again.
        noFaceTimer = object : CountDownTimer(1000, 100) {
            override fun onFinish() {
                enableButtons()
                val spanned = toSpanned(
                    LocaleHelper.getResources(requireActivity()).getString(
                        if (isAutoProcess()) R.string.facesdk_face_not_found else R.string.facesdk_scan_status_default
                    )
                )
                binding!!.tvStatusText.text = spanned
                noFaceTimerFinished = true // Set finished flag
                noFaceTimerStarted = false // Reset started flag
            }

            override fun onTick(millisUntilFinished: Long) {
                noFaceTimerFinished = false // Reset finished flag on each tick
            }
        }
        // Every 50 ms tick advances the overlay progress and keeps zoomInRunning set. On finish it
        // takes a picture on a coroutine.
        zoomInTimer = object : CountDownTimer(300, 50) {
            override fun onFinish() {
                Log.e(tag, "timerZoomIn onFinish call takePicture")
                CoroutineScope(Dispatchers.Main).launch {
                    scanController.takePicture {
                        Log.e(tag, "onFinish takePicture")
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding!!.overlayView.updateProgress()
                zoomInRunning = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseProcessor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Releases the frame processor whenever the fragment pauses, in addition to on destroy.
     */
    override fun onPause() {
        super.onPause()
        releaseProcessor()
    }

    /**
     * After 500 ms, reports status 400 with the NetworkError message and finishes the activity,
     * unless the fragment has been detached by then.
     */
    fun showNetworkError() {
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.apply {
                liveness().onResult(
                    FaceSDKResult(
                        code = 400,
                        errorMessage = FaceSDKError.NetworkError(Brand.NETWORK_ERROR.name).message.toString(),
                    )
                )
                finish()
            }
        }, 500)
    }
}
