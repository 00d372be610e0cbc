/*
 * Runs the active selfie step of verification: it themes its layout, configures the face SDK with
 * config colors and fixed fallbacks, starts face capture, and uploads the captured images to the
 * selfie endpoint. A main-thread handler arms a 91-second timeout before capture starts.
 * removeTimeout cancels it on a capture failure, or from SelfieUploadCallback after the upload; if
 * it is not cancelled, it records a TIME_OUT error and finishes verification. Outcomes flow
 * through the shared SessionState (mode, session, error) and the view model's finishVerification.
 * The binding is created in onCreateView and must exist before onViewCreated starts capture and
 * theming.
 */
package vng.com.vn.trueid

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.ai.trueid.sdk.face.navigation.FaceSDK
import vn.ai.trueid.sdk.face.navigation.SDKCallback
import vn.ai.trueid.sdk.face.present.domain.configs.SDKConfig
import vn.ai.trueid.sdk.face.present.domain.model.FaceSDKResult
import vn.ai.trueid.sdk.face.present.presentation.utils.LocaleHelper

import vng.com.vn.trueid.models.SecurityEx
import vng.com.vn.trueid.models.TrueError
import vng.com.vn.trueid.navigation.TrueID

class SelfieActiveFragment : BaseFragment() {
    /**
     * Set in onCreateView; startFaceAuth, postApplyTheme and the retake click listener dereference
     * it with !!, so they rely on the view having been created first.
     */
    private var viewBinding: SelfieActiveBinding? = null
    /**
     * Main-looper handler that holds the pending timeout; removeTimeout clears everything posted
     * to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onPause() {
        // Dismisses the shared progress dialog opened in startFaceAuth and drops the shared
        // reference whenever the fragment pauses, whether or not the dialog was showing.
        if (ProgressDialogManager.progressDialog?.isShowing == true)
            ProgressDialogManager.progressDialog?.dismiss()

        ProgressDialogManager.progressDialog = null
        super.onPause()
    }

    override fun onDestroyView() {
        // The timeout is posted again by onViewCreated when the view is recreated.
        removeTimeout()
        super.onDestroyView()
    }

    /**
     * Fires only if removeTimeout has not run within the delay: it calls the optional timeoutSDK
     * hook, clears the session, records a TIME_OUT error and ends verification.
     */
    private val timeoutRunnable = Runnable {
        Helpers2.logDebug("setUpTimeOut FaceSDK.timeoutSDK")
        FaceSDK.timeoutSDK?.invoke()
        SessionState.session.reset()
        SessionState.error = TrueError(SecurityEx.TIME_OUT.code, SecurityEx.TIME_OUT.toString())
        viewModel.finishVerification()
    }

    /**
     * Called on a capture failure, and from SelfieUploadCallback after a successful upload or when
     * registerRetry returns true.
     */
    internal fun removeTimeout() {
        Helpers2.logDebug("removeTimeOut -> FaceSDK")
        handler.removeCallbacksAndMessages(timeoutRunnable)
        // A null token clears every callback and message pending on this handler, which includes
        // the timeout runnable.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.trueid_fragment_selife_active, container, false)

        val viewBinding = SelfieActiveBinding.bind(root)

        this.viewBinding = viewBinding

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Capture is started before theming; both steps rely on viewBinding already being set.
        startFaceAuth()

        postApplyTheme()

        viewBinding!!.let {
            it.titleTop.applyCustomFont()
            it.errorMessage.applyCustomFont()
            it.btnRetakePhoto.applyCustomFont()
        }
    }

    private fun postApplyTheme() {
        viewBinding!!.apply {
            hostActivity.runOnUiThread {
                applyTheme(this, this@SelfieActiveFragment)
            }
        }
    }

    companion object {
        /**
         * Kept static, so it takes the binding and the fragment explicitly; the fragment supplies
         * the drawables, the watermark resource and the step bar.
         */
        fun applyTheme(
            viewBinding: SelfieActiveBinding,
            selfieActiveFragment: SelfieActiveFragment
        ) {
            viewBinding.root.setBackgroundColor(ThemeColors.backgroundColor)
            viewBinding.btnBack.setColorFilter(ThemeColors.closeColor, PorterDuff.Mode.SRC_IN)
            viewBinding.btnBack.setInvisible()
            viewBinding.cardMaskView.visibility = View.GONE
            viewBinding.titleTop.setTextColor(ThemeColors.titleColor)
            viewBinding.titleTop.setInvisible()
            viewBinding.cardMaskView.setMaskColor(ThemeColors.backgroundColor)
            viewBinding.cardMaskView.setDashColor(ThemeColors.backgroundColor)

            viewBinding.errorMessage.setTextColor(ThemeColors.textColor)
            // The button ends with the filled background and textButtonColor assigned further
            // down, since those are applied last.
            viewBinding.btnRetakePhoto.background = selfieActiveFragment.createOutlineBackground()
            viewBinding.btnRetakePhoto.setTextColor(ThemeColors.secondaryColor)

            // 255 * 0.1 = 25.5, truncated to 25, gives the error panel a faint tint of the button
            // background.
            viewBinding.errorView.background =
                selfieActiveFragment.createButtonBackground().apply { alpha = (255 * 0.1).toInt() }
            viewBinding.btnRetakePhoto.background = selfieActiveFragment.createButtonBackground()
            viewBinding.btnRetakePhoto.setTextColor(ThemeColors.textButtonColor)
            viewBinding.icoWatermark.setImageResource(selfieActiveFragment.watermarkResId)
            // The watermark image is always set, then hidden when watermarks are turned off.
            if(!TrueID.isShowWatermark) viewBinding.icoWatermark.setGone()

            with(viewBinding) {
                selfieActiveFragment.buildStepBar(progressBarLayout, "SELFIE")
            }
        }
    }

    private fun startFaceAuth() {
        // Shows the shared progress dialog that onPause later dismisses.
        ProgressDialogManager.shower.show(hostActivity)
        SessionState.livenessStrategy = SelfieMode.Active

        val faceSDK = FaceSDK

        viewBinding!!.let {
            // Inside the click handler, it is the clicked view, so the retake button hides itself
            // along with errorView.
            it.btnRetakePhoto.setOnClickListener {
                with(viewBinding!!) {
                    errorView.setInvisible()
                    it.setInvisible()
                }
            }
        }

        LocaleHelper.setLocale(hostActivity, LocaleHelper.getLanguage(hostActivity).toString())
        val trueIDColors = ThemeColors
        // Button text color falls back to the configured background color, then to white.
        val textButton = trueIDColors.getConfigColor("textButtonColor")
            ?: trueIDColors.getConfigColor("backgroundColor")
            ?: "#FFFFFF"
        // Each color uses its config value when present, else a fixed hex default; vibration
        // follows TrueID.isAutoProcess.
        val configSDK = SDKConfig(
            primaryColor = trueIDColors.getConfigColor("primaryColor") ?: "#1780DE",
            secondaryColor = trueIDColors.getConfigColor("secondaryColor") ?: "#1780DE",
            errorColor = trueIDColors.getConfigColor("errorColor") ?: "#FF0000",
            closeColor = trueIDColors.getConfigColor("closeColor") ?: "#000000",
            textColor = trueIDColors.getConfigColor("textColor") ?: "#000000",
            textButtonColor = textButton,
            backgroundColor = trueIDColors.getConfigColor("backgroundColor") ?: "#FFFFFF",
            configCameraPermission = true,
            isEnableVibrate = TrueID.isAutoProcess,
            isBackButtonHidden = true
        )

        faceSDK.configure(hostActivity, configSDK)
        // 90000 + 1000 = 91000 ms, scheduled before capture starts so the window covers both
        // capture and upload.
        val timeoutDelay = 90000L + 1000L
        handler.postDelayed(timeoutRunnable, timeoutDelay)

        faceSDK.startFaceAuthen(
            this.hostActivity,
            object : SDKCallback {
                override fun complete(faceSDKResult: FaceSDKResult) {

                    // Code 1 goes on to upload; any other code ends the step, using the SDK's own
                    // code and message as the error.
                    if (faceSDKResult.code == 1) {
                        val faceImages = faceSDKResult.toFaceImages()

                        // The upload body holds only the face images, under faceImages.
                        val rq = mapOf<String, Any?>(
                            "faceImages" to faceImages,
                        )

                        TrueIdApi.requestWithToken(
                            endPoint = TrueID.configInfo.configEndPoint.selfie,
                            params = rq.toMutableMap(),
                            cb = SafeJsonCallback(
                                callback = SelfieUploadCallback(
                                    faceSDKResult,
                                    this@SelfieActiveFragment
                                )
                            )
                        )
                    } else {
                        // The timeout is cleared first so it cannot record a second error and
                        // finish verification again after this one.
                        removeTimeout()
                        SessionState.session.reset()
                        SessionState.error =
                            TrueError(faceSDKResult.code, faceSDKResult.errorMessage)
                        viewModel.finishVerification()
                    }
                }
            })
    }
}
