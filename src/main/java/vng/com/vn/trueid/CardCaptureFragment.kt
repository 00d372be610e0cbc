/*
 * Drives a card-capture screen layered over the camera preview. It inflates a scan layout into the
 * camera container, styles it from SdkConfig and configUI, and wires its buttons. Tapping
 * take-photo crops the preview to the mask frame, and only a fully opaque crop stores the preview
 * bitmap as the capture. updateConfirmButtons then either shows use and retake buttons or goes
 * straight to the processing state. binding2 must be inflated through onDisplayConfigChanged
 * before styling, listeners or capture work, and it is cleared when the view is destroyed.
 */
package vng.com.vn.trueid

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewTreeObserver

import vng.com.vn.trueid.navigation.TrueID

open class CardCaptureFragment : CameraFragment() {

    /**
     * Scan overlay inflated into the camera container; methods that reach it through let skip
     * their work once onDestroyView has set it to null.
     */
    var binding2: ScanLayoutBinding? = null
    /**
     * Full preview frame stored by setCapturedBitmap; showProcessingState displays it and
     * resetCapture clears it.
     */
    var capturedBitmap: Bitmap? = null
        private set
    private val handlerCapture = Handler(Looper.getMainLooper())

    /**
     * Switches the overlay into its uploading look on the UI thread; postToUi undoes it.
     */
    override fun postUiAction() {
        hostActivity().runOnUiThread {
            binding2?.let { b2 ->
                b2.cardMask.setUploading(true)
                b2.progressBar?.showView()
            }
        }
    }

    /**
     * Reverses postUiAction, but changes the views on the calling thread instead of posting to the
     * UI thread.
     */
    override fun postToUi() {
        binding2?.let { b2 ->
            b2.cardMask.setUploading(false)
            b2.progressBar?.setGone()
        }
    }

    /**
     * Removes any earlier overlay so a second one is not stacked in the container. Styling and
     * listeners run only after binding2 points at the new layout, because both read it.
     */
    override fun onDisplayConfigChanged() {
        binding2?.root?.let {
            binding!!.container.removeView(it)
        }
        binding2 = ScanLayoutBinding.inflate(LayoutInflater.from(requireContext()), binding!!.container, true).also { b2 ->
            applyCustomFont(b2.titleTop)
            applyCustomFont(b2.messageTop)
            applyCustomFont(b2.errorMessage)
            applyCustomFont(b2.btnTakePhoto)
            applyCustomFont(b2.btnRetakePhoto)
            applyCustomFont(b2.btnUseThisPhoto)
        }
        applyThemeStyle()
        bindClickListeners()
    }

    /**
     * Close stops the SDK, retake resets, use-this-photo enters processing and take-photo
     * captures; subclasses replace this whole method.
     */
    open fun bindClickListeners() {
        binding2?.let { b2 ->
            b2.closeButton.setOnClickListener { viewModel.stopSdk() }
            b2.btnRetakePhoto.setOnClickListener { resetCapture() }
            b2.btnUseThisPhoto.setOnClickListener { showProcessingState() }
            b2.btnTakePhoto.setOnClickListener { cropAndValidate() }
        }
    }

    /**
     * Overridden with an empty body, so this fragment does nothing on onVolumeDown.
     */
    override fun onVolumeDown() {
    }

    /**
     * Stores the capture, hides all three buttons and restyles retake as a filled button, then
     * updateConfirmButtons decides which buttons come back. Retake text takes textButtonColor from
     * configUI when it passes the format check. Otherwise it uses the SDK resource colour, or
     * white when the helper has no activity.
     */
    open fun setCapturedBitmap(bitmap: Bitmap) {
        capturedBitmap = bitmap
        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                b2.btnUseThisPhoto.setGone()
                b2.btnRetakePhoto.setGone()
                b2.btnTakePhoto.setGone()
                b2.btnRetakePhoto.background = createButtonBackground()
                val defaultColor = if (Helpers2.isInitialized()) {
                    Helpers2.getActivity().getString(R.color.true_text_button_color)
                } else {
                    "#FFFFFF"
                }
                // Configured color is used only when it looks like #RRGGBB or #AARRGGBB
                val configColor = if (TrueID.configUI.has("textButtonColor")) {
                    val color = TrueID.configUI.getString("textButtonColor")
                    if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                        TrueID.configUI.getString("textButtonColor")
                    } else {
                        null
                    }
                } else {
                    null
                }
                b2.btnRetakePhoto.setTextColor(Color.parseColor(configColor ?: defaultColor))
            }
        }
        updateConfirmButtons()
    }

    /**
     * Serialises calls on the fragment instance. The mask frame, rounded outward to whole pixels,
     * is clipped to the preview bitmap. With a bitmap 1080 wide and a frame at left 100 with width
     * 1000, only 980 pixels remain, so the crop is 980 wide. The crop serves only the opacity
     * test, and a null preview bitmap makes the tap do nothing.
     */
    open fun cropAndValidate() {
        synchronized(this) {
            val imageProxyBitmap: Bitmap? = binding!!.previewView.bitmap
            if (imageProxyBitmap != null) {
                val frameChildView = binding2!!.cardMask.frameView
                val newRect = Rect()
                frameChildView.roundOut(newRect)
                val rectWidth = newRect.width()
                val availableWidth = imageProxyBitmap.width - newRect.left
                val adjustedWidth = if (rectWidth > availableWidth) availableWidth else rectWidth

                val rectHeight = newRect.height()
                val availableHeight = imageProxyBitmap.height - newRect.top
                val adjustedHeight = if (rectHeight > availableHeight) availableHeight else rectHeight


                val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                    imageProxyBitmap,
                    newRect.left,
                    newRect.top,  // y top
                    adjustedWidth,
                    adjustedHeight
                )

                val w: Int = rotatedBitmap.width
                val h: Int = rotatedBitmap.height
                val size = w * h
                val pixels = IntArray(size)
                rotatedBitmap.getPixels(pixels, 0, w, 0, 0, w, h)

                // The frame area must be fully opaque before the photo is accepted
                val isAnyTransparent =  pixels.any { Color.alpha(it) < 255 }
                // Any pixel with alpha below 255 ends the capture after a debug log, leaving the
                // screen as it was.
                if (isAnyTransparent) {
                    Helpers2.logDebug("The rectangular area contains transparent pixels.")
                } else {
                    Helpers2.logDebug("The rectangular area does not contain transparent pixels.")
                    // Passes the uncropped preview; FrontCardFragment crops it to the mask again
                    // at upload time.
                    setCapturedBitmap(imageProxyBitmap)
                }
            }
        }
    }


    /**
     * Returns the screen to its ready-to-shoot state. Take-photo is shown again, retake returns to
     * its outline style, and the use button gets full alpha and is enabled again, undoing the
     * dimming applied during processing.
     */
    fun resetCapture() {
        capturedBitmap = null

        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                // capturedBitmap is already null here, so this clears the displayed image.
                b2.capturedImage.setImageBitmap(capturedBitmap)
                b2.btnRetakePhoto.setInvisible()
                b2.btnTakePhoto.setVisible()
                b2.btnRetakePhoto.background = createOutlineBackground()
                b2.btnRetakePhoto.setTextColor(SdkConfig.SECONDARY_COLOR)
                b2.btnUseThisPhoto.alpha = 1f
                b2.btnUseThisPhoto.setGone()
                b2.errorView.setInvisible()
                b2.messageTop.setVisible()
                b2.btnUseThisPhoto.isEnabled = true
            }
        }
    }

    /**
     * Shows the stored capture and hides every button and the top message; subclasses add the
     * actual processing.
     */
    open fun showProcessingState() {
        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                b2.capturedImage.setImageBitmap(capturedBitmap)
                b2.errorView.setGone()
                b2.btnTakePhoto.setGone()
                b2.btnUseThisPhoto.setGone()
                b2.btnRetakePhoto.setGone()
                b2.messageTop.setInvisible()
            }
        }
    }

    /**
     * With image confirmation off, the capture goes straight to showProcessingState, which in
     * FrontCardFragment starts the upload. With it on, the use and retake buttons are shown so the
     * user decides.
     */
    open fun updateConfirmButtons() {
        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                if (!TrueID.isImageConfirmation) {
                    showProcessingState()
                    b2.btnUseThisPhoto.setGone()
                } else {
                    b2.btnUseThisPhoto.showView()
                    b2.btnRetakePhoto.showView()
                }
            }
        }
    }

    open fun applyThemeStyle() {
        binding2?.let { b2 ->
            hostActivity().runOnUiThread {
                b2.closeButton.setColorFilter(SdkConfig.CLOSE_COLOR, PorterDuff.Mode.SRC_IN)
                // Positions that depend on the mask frame are set after a layout pass, when the
                // frame has coordinates. The listener removes itself so it runs only once.
                b2.cardMask.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        b2.cardMask.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Puts the message below the frame. With no defaultSpacing in configUI the
                        // spacing is dpToPx(18); if that is 36 and the frame bottom is 800, the
                        // top margin is 836.
                        b2.messageTop.setMargins2(
                            Helpers2.dpToPx(
                                if (TrueID.configUI.has("defaultSpacing")) TrueID.configUI.getInt("defaultSpacing") else 18
                            ),
                            Helpers2.dpToPx(
                                if (TrueID.configUI.has("defaultSpacing")) TrueID.configUI.getInt("defaultSpacing") else 18
                            ) + b2.cardMask.frameView.bottom.toInt(),
                            Helpers2.dpToPx(
                                if (TrueID.configUI.has("defaultSpacing")) TrueID.configUI.getInt("defaultSpacing") else 18
                            ),
                            0
                        )
                        // Aligns the status view around the frame's vertical middle, raised by
                        // half the error view height. A bottom of 800, frame height 400 and error
                        // view height 100 give 800 - 200 - 50 = 550.
                        b2.viewProgressStatus.setTopMargin(
                            (b2.cardMask.frameView.bottom.toInt()
                                    - b2.cardMask.frameView.height() / 2).toInt() -
                                    b2.errorView.height / 2
                        )
                        // The error view is inset on both sides by the frame's left edge plus the
                        // spacing.
                        val marginLeft = b2.cardMask.frame.left.toInt() +
                                Helpers2.dpToPx(
                                    if (TrueID.configUI.has("defaultSpacing")) TrueID.configUI.getInt("defaultSpacing") else 18
                                )
                        b2.errorView.setMargins2(marginLeft, 0, marginLeft, 0)

                    }
                })
                b2.titleTop.setTextColor(SdkConfig.TITLE_COLOR)
                b2.messageTop.setTextColor(SdkConfig.TEXT_COLOR)
                b2.cardMask.setMaskColor(SdkConfig.BACKGROUND_COLOR)
                b2.cardMask.setRoundRadius(SdkConfig.BORDER_RADIUS)
                b2.errorMessage.setTextColor(SdkConfig.ERROR_TEXT_COLOR)
                b2.btnTakePhoto.background = createButtonBackground()
                b2.btnTakePhoto.setTextColor(SdkConfig.TEXT_BUTTON_COLOR)
                b2.btnUseThisPhoto.background = createButtonBackground()
                b2.btnUseThisPhoto.setTextColor(SdkConfig.TEXT_BUTTON_COLOR)
                b2.btnRetakePhoto.setMargins2(
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    0
                )
                b2.btnTakePhoto.setMargins2(
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    0
                )
                b2.btnUseThisPhoto.setMargins2(
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    SdkConfig.DEFAULT_SPACING,
                    0
                )
                b2.btnRetakePhoto.background = createOutlineBackground()
                b2.btnRetakePhoto.setTextColor(SdkConfig.SECONDARY_COLOR)
                b2.icoWatermark.setImageResource(getWatermarkResId())
                // The watermark image is always set, then hidden when TrueID turns the watermark
                // off.
                if (!TrueID.isShowWatermark) {
                    b2.icoWatermark.setGone()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clearing binding2 before the base teardown stops later callbacks that test it from touching
     * destroyed views.
     */
    override fun onDestroyView() {
        binding2 = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

}
