/*
 * Shows the NFC scan state in a bottom sheet. The dialog is full screen with hidden system bars.
 * The layout holds a title, a message, a Cancel button, a scanning animation and an error icon,
 * all styled from ThemeColors. showScanning and showError can be called from any thread. They post
 * work to the UI thread of Helpers2.getActivity(), which shows exactly one of the two icons and sets the
 * message as HTML. The sheet dismisses itself in onStop, so sending the app to the background
 * closes it and destroys it.
 */
package vng.com.vn.trueid

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vng.com.vn.trueid.views.GifDrawableView

class NfcBottomSheet() : BottomSheetDialogFragment() {

    /**
     * These lateinit views are assigned in onCreateView. Calling showError or showScanning before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var message: TextView
    lateinit var btnCancel: AppCompatButton
    lateinit var icScan: GifDrawableView
    lateinit var icError: AppCompatImageView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Hides the status and navigation bars. With sticky immersive mode, a swipe shows them
        // only briefly.
        dialog.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)

        // On API 27 and later, the window background layers an empty drawable with a white
        // rectangle. The rectangle is inset from the top by the full display height, so the white
        // is drawn only below that height.
        if (Build.VERSION.SDK_INT >= 27) {
            dialog.window?.let {
                val displayMetrics = DisplayMetrics()
                it.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val background = GradientDrawable()
                val foreground = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(Color.WHITE)
                }
                it.setBackgroundDrawable(
                    LayerDrawable(arrayOf<Drawable>(background, foreground)).apply {
                        setLayerInset(1, 0, displayMetrics.heightPixels, 0, 0)
                    }
                )
            }
        }

        return dialog
    }

    override fun getTheme(): Int {
        // Supplies the dialog theme used when the sheet dialog is created.
        return R.style.NoBackgroundDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached here, because the dialog fragment adds the returned view
        // itself.
        val rootView = inflater.inflate(R.layout.trueid_bottom_sheet_nfc, container, false)
        title = rootView.requireViewById(R.id.trueid_bottom_sheet_nfc_title)
        message = rootView.requireViewById(R.id.trueid_bottom_sheet_nfc_message)
        btnCancel = rootView.requireViewById(R.id.trueid_bottom_sheet_nfc_btn_cancel)
        icScan = rootView.requireViewById(R.id.icScan)
        icError = rootView.requireViewById(R.id.icAlert)

        // Cancel only dismisses the sheet. The host fragment's lifecycle observer then handles the
        // resulting ON_DESTROY.
        btnCancel.setOnClickListener { onCancelClick(it) }

        // The stroke uses the same colour as the fill, so the border blends into it.
        val drawable = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.setColor(ThemeColors.backgroundColor)
            this.setStroke(1, ThemeColors.backgroundColor)
            this.cornerRadius = dpToPx(16).toFloat()
            // Set after cornerRadius, these per-corner radii take effect: the first four values
            // round the top corners by 16dp and the last four keep the bottom corners square.
            this.cornerRadii = floatArrayOf(
                dpToPx(16).toFloat(),
                dpToPx(16).toFloat(),
                dpToPx(16).toFloat(),
                dpToPx(16).toFloat(),
                0f, 0f, 0f, 0f
            )
        }

        rootView.setBackgroundDrawable(drawable)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.applyCustomFont()
        title.setTextColor(ThemeColors.primaryColor)

        message.applyCustomFont()
        message.setTextColor(ThemeColors.textColor)

        // No fill colour is set, so the button is drawn as a 2-pixel outline in the secondary
        // colour.
        btnCancel.setBackground(
            GradientDrawable().apply {
                cornerRadius = ThemeColors.borderRadius
                setStroke(2, ThemeColors.secondaryColor)
            }
        )
        btnCancel.setTextColor(ThemeColors.secondaryColor)
    }

    fun showError(str: String) {
        // runOnUiThread runs the block at once on the UI thread and posts it from any other
        // thread.
        Helpers2.getActivity().runOnUiThread { showErrorState(str) }
    }

    fun showScanning(str: String) {
        Helpers2.getActivity().runOnUiThread { showScanningState(str) }
    }

    override fun onDestroyView() {
        Helpers2.logDebug("BottomSheetDialog onDestroyView")
        super.onDestroyView()
    }

    override fun onPause() {
        Helpers2.logDebug("BottomSheetDialog onPause")
        super.onPause()
    }

    override fun onStop() {
        Helpers2.logDebug("BottomSheetDialog onStop")
        // Dismissing before super.onStop, while allowing state loss, avoids the exception that a
        // normal dismiss throws once the instance state has been saved.
        dismissAllowingStateLoss()
        super.onStop()
    }


    companion object {
        private fun NfcBottomSheet.onCancelClick(view: View) {
            this?.let { it.dismiss() }
        }

        private fun NfcBottomSheet.showScanningState(text: String) {
            // The scanning and error icons are never visible together, and the message text is
            // interpreted as HTML.
            icError.visibility = View.GONE
            icScan.visibility = View.VISIBLE
            message.setHtmlText(text)
        }

        private fun NfcBottomSheet.showErrorState(text: String) {
            icError.visibility = View.VISIBLE
            icScan.visibility = View.GONE
            message.setHtmlText(text)
        }
    }
}
