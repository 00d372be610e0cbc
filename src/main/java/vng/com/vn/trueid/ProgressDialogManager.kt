/*
 * Builds and tracks the SDK's single progress dialog. ProgressDialogShower.show creates a
 * non-cancelable dialog with a transparent background and an indeterminate spinner, stores it in
 * progressDialog and shows it in immersive fullscreen. BaseFragment.postToUi later dismisses the
 * stored dialog and clears the reference, so a new show replaces the stored one.
 */
package vng.com.vn.trueid

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import vng.com.vn.trueid.navigation.TrueID

object ProgressDialogManager {
    @JvmStatic
    val shower: ProgressDialogShower = ProgressDialogShower()

    /**
     * The only reference to the current dialog, shared by every caller of show and by the dismiss
     * path.
     */
    var progressDialog: Dialog? = null

    class ProgressDialogShower {
        fun show(context: Context) {
            progressDialog?.run { if (isShowing) dismiss() }
            progressDialog = Dialog(context)
            progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog!!.setContentView(R.layout.trueid_progress_dialog)
            progressDialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Together with setCanceledOnTouchOutside(false), the back key and outside taps do not
            // close it, so only code can dismiss it.
            progressDialog!!.setCancelable(false)

            val progressView =
                progressDialog!!.findViewById<View>(R.id.trueProgressViewBar) as ProgressBar
            progressView.isIndeterminate = true

            // The spinner is tinted with primaryColor from the config when it is a "#" string of 7
            // or 9 characters, otherwise with the resource color or the literal.
            progressView.indeterminateDrawable.setColorFilter(
                Color.parseColor(
                    TrueID.configUI.run {
                        if (has("primaryColor")) {
                            val color = getString("primaryColor")
                            if (color.startsWith("#") && (color.length == 7 || color.length == 9)) {
                                getString("primaryColor")
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } ?: if (Helpers2.isInitialized()) {
                        Helpers2.getActivity().getString(R.color.true_primary_color)
                    } else {
                        "#1780DE"
                    }
                ),
                PorterDuff.Mode.MULTIPLY
            )

            progressDialog!!.setCanceledOnTouchOutside(false)

            // The window stays non-focusable while show() runs and the immersive flags are
            // applied, and it is made focusable only afterwards, so it does not take focus before
            // its decor view is fullscreen.
            progressDialog!!.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            progressDialog!!.show()
            progressDialog!!.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            progressDialog!!.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    /** Dismisses the stored dialog, if shown, and clears the slot (ActionTask kind 18, run on the UI thread). */
    @JvmStatic
    fun dismiss() {
        progressDialog?.run { if (isShowing) dismiss() }
        progressDialog = null
    }
}
