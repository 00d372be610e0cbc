/*
 * Shows a full-screen progress overlay whose look depends on transparentBackground, and reports
 * back presses to an optional listener after the default handling.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.ProgressBinding
import app.window.WindowUtils

class LoadingDialog(context: Context, val transparentBackground: Boolean) :
    Dialog(context) {
    lateinit var binding: ProgressBinding
    var listener: ErrorListener? = null

    /**
     * The default handling runs first, which cancels the dialog if it is cancelable, and then
     * listener is notified.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        listener?.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent content area gets a white-tinted spinner over the dimmed window. Otherwise
        // dimming is removed, so only the content's own background shows.
        if(transparentBackground) {
            binding.progressBarLayout.setBackgroundColor(Color.TRANSPARENT)
            binding.loadWebView.indeterminateDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }else{
            this.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        this.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }
}
