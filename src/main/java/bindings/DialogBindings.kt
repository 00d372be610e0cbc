/*
 * View bindings of the wallet's shared message, error and confirm dialogs (layouts
 * custom_dialog_message, custom_dialog_error, custom_dialog_confirm), shown by dialogs.CustomDialog.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import vn.bellano.gpaysdkmodule.R

/**
 * Each of the three bindings inflates one dialog layout without a parent and looks up its views by
 * id once, so a dialog reads fields instead of repeating lookups. Every lookup is asserted
 * non-null, so if a layout lacks any listed id, inflate throws a NullPointerException instead of
 * returning a partial binding.
 */
class DialogMessageBinding(
    private val rootView: View, val imgClose: ImageView, val imgIcon: ImageView, val tvTitle: TextView,
    val tvContent: TextView, val layoutButtons: LinearLayout, val btnClose: Button, val btnAccept: Button
) : ViewBinding {
    /**
     * Returns the root view that inflate passed in, the top of the inflated layout.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogMessageBinding {
            // With a null parent and attachToRoot false, the root's layout_* attributes have
            // nothing to resolve against until the view is added somewhere.
            val root = inflater.inflate(R.layout.custom_dialog_message, null, false)
            // Arguments follow the constructor's order: close image, icon, title, content, button
            // row, close button, accept button.
            return DialogMessageBinding(
                root, root.findViewById<ImageView>(R.id.custom_dialog_message_imgClose)!!, root.findViewById<ImageView>(R.id.custom_dialog_message_imgIcon)!!,
                root.findViewById<TextView>(R.id.custom_dialog_message_tvTitle)!!, root.findViewById<TextView>(R.id.custom_dialog_message_tvContent)!!,
                root.findViewById<LinearLayout>(R.id.custom_dialog_message_layoutButtons)!!, root.findViewById<Button>(R.id.custom_dialog_message_btnClose)!!,
                root.findViewById<Button>(R.id.custom_dialog_message_btnAccept)!!
            )
        }
    }
}

class DialogErrorBinding(private val rootView: View, val tvMessage: TextView, val btnConfirm: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogErrorBinding {
            // Same pattern with two views, the message text and the confirm button.
            val root = inflater.inflate(R.layout.custom_dialog_error, null, false)
            return DialogErrorBinding(
                root, root.findViewById<TextView>(R.id.custom_dialog_error_tvMessage)!!, root.findViewById<Button>(R.id.custom_dialog_error_btnConfirm)!!
            )
        }
    }
}

class DialogConfirmBinding(
    private val rootView: View, val tvTitle: TextView, val tvMessage: TextView, val btnConfirm: Button, val btnCancel: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogConfirmBinding {
            // The constructor takes confirm before cancel, so swapping these two lookups would
            // give callers the wrong button under each name.
            val root = inflater.inflate(R.layout.custom_dialog_confirm, null, false)
            return DialogConfirmBinding(
                root, root.findViewById<TextView>(R.id.custom_dialog_confirm_tvTitle)!!, root.findViewById<TextView>(R.id.custom_dialog_confirm_tvMessage)!!,
                root.findViewById<Button>(R.id.custom_dialog_confirm_btnConfirm)!!, root.findViewById<Button>(R.id.custom_dialog_confirm_btnCancel)!!
            )
        }
    }
}
