/*
 * Draws a QR-scanning overlay on the camera preview from CameraFragment, reads the scanned text
 * into a document number, birth date and expiry date, stores them in TrueIdState and moves to the
 * next step. onDisplayConfigChanged inflates the overlay into binding.container and wraps its
 * views in a LivenessState kept in binding4. It then sets texts and clicks, fonts, and theme
 * styling, in that order. bindUseCases wires the preview and analysis use cases, giving
 * QrCodeAnalyzer the mask frame and preview size. It reads binding4 with !!, so the overlay must
 * be inflated before it runs.
 */
package vng.com.vn.trueid

import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.core.util.Preconditions
import vng.com.vn.trueid.navigation.TrueID
import vng.com.vn.trueid.views.CardQRMaskView

internal class QrScanFragment : CameraFragment() {
    companion object {

        fun onBackClick(fragment: QrScanFragment, view: View) {
            fragment.stepListener().onBack()
        }

        fun onSkipClick(fragment: QrScanFragment, view: View) {
            fragment.skipStep()
        }

        /**
         * Applies theme colours, margins and visibility to every overlay view. The skip button is
         * hidden when TrueID.isInitNFCListener is set, and the watermark is hidden when
         * TrueID.isShowWatermark is false.
         */
        fun styleViews(binding: LivenessState, fragment: QrScanFragment) {
            binding.btnBack.setColorFilter(ThemeColors.backIconColor(), PorterDuff.Mode.SRC_IN)
            binding.titleTop.setTextColor(ThemeColors.titleColor())
            binding.messageTop.setTextColor(ThemeColors.messageColor())
            binding.cardMaskView.setMaskColor(ThemeColors.maskColor())
            binding.cardMaskView.setRoundRadius(ThemeColors.maskRadius())
            binding.btnSkip.setTextColor(ThemeColors.buttonTextColor())
            binding.btnSkip.setMargins(
                ThemeColors.horizontalMargin(),
                0,
                ThemeColors.horizontalMargin(),
                ThemeColors.buttonBottomMargin()
            )
            binding.btnSkip.background = fragment.actionButtonBackground()
            if (TrueID.isInitNFCListener) binding.btnSkip.makeGone()
            binding.messageTop.setMargins(
                ThemeColors.horizontalMargin(),
                Helpers2.dpToPx(20),
                ThemeColors.horizontalMargin(),
                0
            )
            // A dark mask colour gets the white watermark and a light one gets the dark watermark,
            // so the mark stays visible against the mask.
            binding.icoWatermark.setImageResource(
                if (
                    ThemeColors.isDarkColor(ThemeColors.maskColor())
                )   R.drawable.trueid_watermark_white
                else R.drawable.trueid_watermark_dark
            )

            if (!TrueID.isShowWatermark) binding.icoWatermark.makeGone()
            fragment.showStepProgress(binding.progressBarLayout, "SCANQR")

            // The logo and message positions depend on the mask's frame, so they are set in a
            // layout listener. The listener removes itself on the first call, so it runs only
            // once.
            binding.cardMaskView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.cardMaskView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Log.e("trueid"," cardMaskView onImageSaved : "+ System.currentTimeMillis())
                    // The spacing comes from configUI "defaultSpacing" in dp and falls back to 18
                    // when that key is missing.
                    val ss = if (TrueID.configUI.has("defaultSpacing"))
                        TrueID.configUI.getInt("defaultSpacing") else 18
                    binding.logoQR.setMargin(Helpers2.dpToPx(ss))

                    // The message's top margin equals the mask frame's bottom, which puts the text
                    // just below the scanning cutout.
                    binding.messageTop.setMargins(
                        Helpers2.dpToPx(ss),
                        binding.cardMaskView.frame.bottom.toInt(),
                        Helpers2.dpToPx(ss),
                        0
                    )
                }

            })

        }

    }

    /**
     * Holds the inflated overlay views. It is null before the first inflation and again after
     * onDestroyView.
     */
    private var binding4: LivenessState? = null

    override fun onDisplayConfigChanged() {
        // Removes the previous overlay so that repeated display changes do not stack copies in the
        // container.
        binding4?.rootView?.let { binding.container.removeView(it) }

        val inflater = LayoutInflater.from(requireContext())

        val parent = binding.container
        val view = inflater.inflate(R.layout.trueid_camera_ui_qr_container, parent, false)
        parent.addView(view)

        // Every child view of the layout is required, as in a generated view binding
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        // The layout root must be a RelativeLayout, or the cast throws. It fills both the first
        // and the fourth slot of LivenessState.
        val rootLayout = view as RelativeLayout
        binding4 = LivenessState(
            rootLayout,
            requireChild<ImageView>(R.id.btnBack),
            requireChild<AppCompatButton>(R.id.btnSkip),
            rootLayout,
            requireChild<ImageView>(R.id.capturedImageView),
            requireChild<CardQRMaskView>(R.id.cardMaskView),
            requireChild<AppCompatImageView>(R.id.icoWatermark),
            requireChild<AppCompatImageView>(R.id.logoQR),
            requireChild<AppCompatTextView>(R.id.messageTop),
            requireChild<LinearLayout>(R.id.progressBarLayout),
            requireChild<AppCompatTextView>(R.id.titleTop)
        )

        bindTextAndClicks()
        binding4?.let {
            it.titleTop.applyFont()
            it.messageTop.applyFont()
            it.btnSkip.applyFont()
        }
        applyUiStyle()

    }

    /**
     * Styling is posted to the host activity's UI thread. Nothing happens while binding4 is null.
     */
    fun applyUiStyle() {
        binding4?.let { binding ->
            hostActivity().runOnUiThread {
                styleViews(binding, this@QrScanFragment)
            }
        }
    }

    override fun bindUseCases() {
        val displayMetrics = DisplayMetrics()
        // The real metrics give the full display size, and the aspect ratio handed to the preview
        // is derived from them.
        binding.previewView.display.getRealMetrics(displayMetrics)
        Helpers2.logDebug(
            "Screen metrics: ${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}"
        )

        val screenAspectRatio = getAspectRatio(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        Helpers2.logDebug("Preview aspect ratio: $screenAspectRatio")

        val rotation = binding.previewView.display.rotation

        // CameraProvider
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        // Camera selector for the configured lens facing
        Preconditions.checkArgument(lensFacing != -1, "The specified lens facing is invalid.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()


        // The analysis size is the preview view's current pixel size. The same Size is given to
        // the analyzer with the mask frame, so it can relate the frame to analysed images.
        val sizeGetSize = Size(
            binding.previewView.width,
            binding.previewView.height
        )
        // ImageAnalysis
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(sizeGetSize)
            .setTargetRotation(rotation)
            .build()

        analysis.setAnalyzer(
            cameraExecutor,
            QrCodeAnalyzer(
                onQrCodesDetected = { rawValue ->
                    run {
                        Log.e("Trueid", "Qr raw received")
                        Helpers2.logDebug("rawValue: $rawValue")

                        // A frame is ignored when guardClick refuses it, when the overlay is gone,
                        // or when mrzInfo is already set. Because mrzInfo is assigned only after a
                        // full parse, the first successful scan wins.
                        if (!guardClick()) return@QrCodeAnalyzer
                        if (binding4 == null) return@QrCodeAnalyzer

                        if (SessionState.mrzInfo != null) return@QrCodeAnalyzer
                        Log.e("Trueid", "showDataQr")
                        try {
                            val originalString = rawValue

                            // Every letter O becomes the digit 0, and "||" collapses to "|", so
                            // "A||B" splits into two fields. A single pass turns "|||" into "||",
                            // which still leaves one empty field.
                            val preprocessedString = originalString.replace("O", "0").replace("||", "|")
                            val list = preprocessedString.split("|")
                            list.forEach { Helpers2.logDebug("list it $it") }
                            // Takes the nine characters at indexes 3 to 11 of the first field, so
                            // "001234567890" gives "234567890". A first field shorter than 12
                            // characters throws here.
                            val documentNumber = list[0].substring(3, 12)
                            // With exactly seven fields the birth date is read from index 3,
                            // otherwise from index 2. Fewer than three fields throws.
                            val dateOfBirthDay =
                                if (list.size == 7) DateConverter.toMrzDate(list[3]) else DateConverter.toMrzDate(list[2])
                            // The expiry date is not read from the QR. It is derived from the
                            // birth date through DateConverter.toExpiryDate.
                            val expiryDate =
                                if (list.size == 7) DateConverter.toExpiryDate(DateConverter.toMrzDate(list[3])) else DateConverter.toExpiryDate(
                                    DateConverter.toMrzDate(list[2])
                                )


                            Helpers2.logError("documentNumber $documentNumber")
                            Helpers2.logError("dateOfBirthDay $dateOfBirthDay")
                            Helpers2.logError("expiryDate $expiryDate")
                            // The raw text is stored before mrzInfo, and mrzInfo is written last,
                            // once every parsed value is ready.
                            SessionState.qrRawData = rawValue
                            SessionState.mrzInfo = Helpers2.buildMrzInfo(
                                documentNumber,
                                dateOfBirthDay,
                                expiryDate
                            )

                            gotoNextStep(500)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                frame = binding4!!.cardMaskView.frame,
                viewSize = sizeGetSize
            )
        )
        imageAnalysis = analysis


        // Unbind all use cases before binding them again
        cameraProvider.unbindAll()

        try {
            camera =
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(binding.previewView.surfaceProvider)

            // camera is non-null here because the bind call just above returned without throwing.
            observeCameraInfo(camera!!.cameraInfo)
        } catch (exc: Exception) {
            // A binding failure is only logged and is not rethrown to the caller.
            Helpers2.logError("Use case binding failed", exc)
        }

    }

    /**
     * Clicks go through the companion handlers: back calls stepListener().onBack() and skip calls
     * skipStep().
     */
    fun bindTextAndClicks() {
        binding4?.let { binding ->
            binding.titleTop.setTextCamera(R.string.true_id_qr_scan)
            binding.messageTop.setTextCamera(R.string.true_id_qr_scan_message)
            binding.btnBack.setOnClickListener {
                onBackClick(
                    this,
                    it
                )
            }
            binding.btnSkip.setOnClickListener {
                onSkipClick(
                    this,
                    it
                )
            }
        }
    }

    override fun onDestroyView() {
        // binding4 is cleared before the superclass tears down the view. Later analyzer callbacks
        // then return early instead of touching destroyed views.
        binding4 = null
        super.onDestroyView()
    }
}
