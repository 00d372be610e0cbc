/*
 * Runs the camera screen that reads a passport-style MRZ. bindUseCases builds a text MRZ processor
 * and routes every analysis frame to it through onImageAnalyzed. It then binds preview, capture
 * and analysis to this fragment's lifecycle. The first non-null result is stored in
 * SessionState.mrzInfo, which also acts as a latch so later frames are ignored, and the view model
 * is told the scan succeeded. onDisplayConfigChanged rebuilds the overlay layout, then refreshUi
 * and bindContent style and fill it, and the processor is stopped on pause and destroy.
 */
package vng.com.vn.trueid

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.text.TextRecognizerOptions
import org.jmrtd.lds.icao.MRZInfo
import vng.com.vn.trueid.navigation.TrueID

internal open class MrzScanFragment : CameraFragment() {
    /**
     * Set in bindUseCases; if building it throws, the method returns before any analyzer is
     * installed.
     */
    private var textRecognizerProcessor: VisionImageProcessor? = null

    /**
     * True until the first analyzed frame gives its size to the graphic overlay, so that size is
     * set once per binding.
     */
    private var mInitDrawingOverlay = false

    /**
     * Layout inflated into the parent binding's root; null before onDisplayConfigChanged and after
     * onDestroyView, hence the safe calls.
     */
    private var mBinding: ScanLayoutBinding? = null

    override fun bindUseCases() {
        super.bindUseCases()
        // On failure, return before the analyzer, camera binding and debug layout, so this method
        // binds nothing further.
        try {
            textRecognizerProcessor = TextMRZProcessor(requireActivity(),
                TextRecognizerOptions.Builder().build(),
                object : TextMRZProcessor.Listener {
                    override fun onMrzRead(mrzInfo: MRZInfo?) {
                        onMrzScanned(mrzInfo)
                    }
                }
            )
        } catch (exception: Exception) {
            if (Helpers2.isDebug) {
                Toast.makeText(
                    requireActivity(),
                    "Can not create image processor: " + exception.localizedMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
            return
        }

        mInitDrawingOverlay = true

        // The analyzer runs on the main thread, the same thread that reads mBinding and
        // mInitDrawingOverlay.
        imageAnalysis?.setAnalyzer(ContextCompat.getMainExecutor(requireActivity())) { imageProxy ->
            onImageAnalyzed(imageProxy)
        }

        try {
            // Binding to this fragment ties camera start and stop to its lifecycle; a failure is
            // only logged and leaves the preview unattached.
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalysis
            )

            preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
        } catch (exception: Exception) {
            Helpers2.logError("Use case binding failed", exception)
        }

        // Debug only: the captured-image view and graphic overlay are laid exactly over the
        // frame's detect area, taking its top, width and height.
        if (Helpers2.isDebug) {
            mBinding?.apply {
                val area = frameView.frameDetect
                capturedImageViewTest.showView()
                graphicOverlay.showView()
                capturedImageViewTest.setTopMargin(area.top.toInt())
                graphicOverlay.setTopMargin(area.top.toInt())
                capturedImageViewTest.layoutParams.height = area.height().toInt()
                capturedImageViewTest.layoutParams.width = area.width().toInt()

                graphicOverlay.layoutParams.height = area.height().toInt()
                graphicOverlay.layoutParams.width = area.width().toInt()
            }
        }

        // Clearing the latch lets onMrzScanned accept a new result after each rebinding.
        SessionState.mrzInfo = null
    }

    override fun onDisplayConfigChanged() {
        // Drop the previous overlay first so repeated config changes leave only one copy in root;
        // inflate with attach set to true adds the new one.
        mBinding?.let {
            it.root?.let { it1 ->
                binding.root.removeView(it1)
            }
        }

        mBinding = ScanLayoutBinding.inflate(LayoutInflater.from(requireContext()), binding.root, true)

        mBinding?.also {
            it.titleTop.applyCustomFont()
            it.messageTop.applyCustomFont()
            it.errorMessage.applyCustomFont()
            it.btnTakePhoto.applyCustomFont()
            it.btnRetakePhoto.applyCustomFont()
            it.btnUseThisPhoto.applyCustomFont()
        }

        // Theme and margins are applied before texts and listeners are bound.
        refreshUi()
        bindContent()
    }

    internal fun onMrzScanned(mrzInfo: MRZInfo?) {
        if (mrzInfo == null) {
            return
        }
        Helpers2.logDebug("TextMRZProcessor $mrzInfo")

        // Only the first result is kept; the camera is released as the flow moves on.
        if (SessionState.mrzInfo != null) return
        unbindCameraDelayed()
        SessionState.mrzInfo = mrzInfo
        viewModel.onScanSuccess()
    }

    internal fun onButtonClick(view: View) {
        // Any click on the close button ends the flow through the view model.
        viewModel.close()
    }

    internal open fun refreshUi() {
        mBinding?.let {
            // Styling touches views, so it is posted to the UI thread.
            requireActivity().runOnUiThread { applyThemeColors(it) }
        }
    }

    internal open fun bindContent() {
        mBinding?.let { data ->
            data.btnClose.setOnClickListener { onButtonClick(it) }
            data.frameView.setFrameMode(0)
            data.titleTop.setHtmlFromResource(AppResources.string.true_id_scan_mrz)
            data.messageTop.setHtmlFromResource(AppResources.string.true_id_scan_mrz_message)
            // The action area is hidden on this screen.
            data.viewAction.setGone()
        }
    }

    private fun onImageAnalyzed(imageProxy: ImageProxy) {
        if (mInitDrawingOverlay) {
            // Images from the front camera are marked as flipped for the overlay.
            val flipImage = lensFacing == CameraSelector.LENS_FACING_FRONT
            // At 90 or 270 degrees the buffer is sideways, so width and height are swapped: a
            // 640x480 frame rotated 90 gives the overlay 480x640.
            when (imageProxy.imageInfo.rotationDegrees) {
                0, 180 -> {
                    mBinding?.graphicOverlay!!.setImageSourceInfo(imageProxy.width, imageProxy.height, flipImage)
                }
                else -> {
                    mBinding?.graphicOverlay!!.setImageSourceInfo(imageProxy.height, imageProxy.width, flipImage)
                }
            }
            mInitDrawingOverlay = false
        }
        try {
            // Only errors of this exception type are caught, logged and shown as a short toast;
            // any other exception propagates.
            textRecognizerProcessor!!.processImageProxy(imageProxy, mBinding?.graphicOverlay!!)
        } catch (exception: MlKitException) {
            Helpers2.logError("Failed to process image. Error: " + exception.localizedMessage)
            Toast.makeText(requireActivity(),
                exception.localizedMessage
                , Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed views remains.
        mBinding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // stop is called here and again in onDestroy on the same processor.
        textRecognizerProcessor?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        textRecognizerProcessor?.stop()
    }

    fun applyThemeColors(ui: ScanLayoutBinding) {
        val colors = ThemeColors.colors
        ui.btnClose.setColorFilter(colors.getCloseColor(), PorterDuff.Mode.SRC_IN)

        // One-shot listener: it removes itself on first layout, so margins are computed once from
        // measured positions, which read zero before layout.
        ui.frameView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                ui.frameView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The message starts one default spacing below the title's bottom edge.
                ui.messageTop.setMargins(
                    leftMargin = colors.getDefaultSpacing(),
                    topMargin = ui.titleTop.bottom + colors.getDefaultSpacing(),
                    rightMargin = colors.getDefaultSpacing(),
                    bottomMargin = 0
                )

                val area = ui.frameView.frame
                // Bottom minus half the height is the frame's vertical centre: a frame from 200 to
                // 600 gives 400.
                val barcodeTop = area.bottom.toInt() - area.height() / 2

                // Center the progress status vertically on the scan frame
                ui.viewProgressStatus.setTopMargin(barcodeTop.toInt() - ui.errorView.height/2)

                // The error view is inset on both sides by the frame's left edge plus one default
                // spacing.
                ui.errorView.setMargins(
                    leftMargin = area.left.toInt() + colors.getDefaultSpacing(),
                    topMargin = 0,
                    rightMargin = area.left.toInt() + colors.getDefaultSpacing(),
                    bottomMargin = 0
                )
            }

        })

        ui.titleTop.setTextColor(colors.getTitleColor())
        ui.messageTop.setTextColor(colors.getTextColor())
        ui.frameView.setMaskColor(colors.getBackgroundColor())
        ui.frameView.setRoundRadius(colors.getBorderRadius())

        ui.errorMessage.setTextColor(colors.getErrorTextColor())

        ui.btnTakePhoto.setBackground(createButtonBackground())
        ui.btnTakePhoto.setTextColor(colors.getTextButtonColor())

        ui.btnUseThisPhoto.setBackground(createButtonBackground())
        ui.btnUseThisPhoto.setTextColor(colors.getTextButtonColor())

        ui.btnRetakePhoto.setMargins(
            leftMargin = colors.getDefaultSpacing(),
            topMargin = 0,
            rightMargin = colors.getDefaultSpacing(),
            bottomMargin = colors.getSmallSpacing()
        )

        ui.btnTakePhoto.setMargins(
            leftMargin = colors.getDefaultSpacing(),
            topMargin = 0,
            rightMargin = colors.getDefaultSpacing(),
            bottomMargin = Helpers2.getResources().getDimension(AppResources.dimen.true_button_margin_bottom).toInt()
        )

        ui.btnUseThisPhoto.setMargins(
            leftMargin = colors.getDefaultSpacing(),
            topMargin = 0,
            rightMargin = colors.getDefaultSpacing(),
            bottomMargin = colors.getSmallSpacing()
        )

        ui.btnRetakePhoto.setBackground(createOutlineBackground())
        ui.btnRetakePhoto.setTextColor(colors.getSecondaryColor())

        // White watermark on a dark background, dark one otherwise; hidden entirely when
        // TrueID.isShowWatermark returns false.
        ui.icoWatermark.setImageResource( if (colors.isDarkColor(colors.getBackgroundColor())) {
            AppResources.drawable.trueid_watermark_white
        } else {
            AppResources.drawable.trueid_watermark_dark
        })

        if (!TrueID.isShowWatermark) {
            ui.icoWatermark.setGone()
        }
    }

    companion object {
        /** Each analyzed frame, as app.callbacks.MultiCallbackAdapter hands it on. */
        fun onImageAnalyzed(fragment: MrzScanFragment, imageProxy: ImageProxy) = fragment.onImageAnalyzed(imageProxy)
    }
}
