/*
 * Full-screen loading dialog of the SDK's screens: shows progress_layout (a spinner centred on a
 * white page) over the whole window and cannot be cancelled by the user; the screen that shows it
 * dismisses it.
 */
package app.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import vn.bellano.gpaysdkmodule.R

class ProgressLoadingDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_layout)
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
