/*
 * Shows a themed, non-cancelable alert through a Dialog held in a companion field. showDialog
 * builds the dialog from the trueid_alert_view layout and sets an HTML title with ThemeColors
 * colours and the custom font. It wires the OK button and an optional close button, then shows the
 * dialog in immersive full-screen. dismissDialog closes it and clears the field. Every showDialog
 * overwrites that single field, so dismissDialog only reaches the most recently shown dialog.
 */
package vng.com.vn.trueid

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

class AlertDialogHolder {
    companion object DialogPresenter {
        var dialog: Dialog? = null

        fun showDialog(context: Context, title: String, listener: View.OnClickListener?,onClickClose:View.OnClickListener?) {
            dialog = Dialog(context)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.trueid_alert_view)
            dialog!!.setCancelable(false)
            val alertTitle = dialog!!.requireViewById<TextView>(R.id.alertTitle)
            alertTitle.setHtmlText(title)
            alertTitle.applyCustomFont()
            val colors = ThemeColors.colors
            alertTitle.setTextColor(colors.getTextColor())
            // By default the OK button just closes the dialog
            dialog!!.requireViewById<TextView>(R.id.ok)
                .setOnClickListener { dismissDialog(it) }
            // A supplied listener replaces the default dismiss handler, so it must close the
            // dialog itself, for example by calling dismissDialog, if the dialog should go away.
            if (listener != null) {
                dialog!!.requireViewById<TextView>(R.id.ok)
                    .setOnClickListener(listener)
            }
            // The close button stays hidden unless onClickClose is given; only then is it shown,
            // wired and styled.
            if(onClickClose != null){
                dialog!!.requireViewById<TextView>(R.id.btnClose).setOnClickListener(onClickClose)
                dialog!!.requireViewById<View>(R.id.btnClose).showView()
                val titleClose = dialog!!.requireViewById<TextView>(R.id.btnClose)
                titleClose.applyCustomFont()
                titleClose.setTextColor(colors.getPrimaryColor())
            }
            //background dialog:
            val shape = GradientDrawable()
            shape.setColor(colors.getBackgroundColor())
            shape.cornerRadius = colors.getBorderRadius().toFloat()
            // A zero-width stroke in the background colour keeps the rounded background free of a
            // visible border.
            shape.setStroke(0, colors.getBackgroundColor())
            dialog!!.window?.setBackgroundDrawable(shape)
            //font button
            val titleOk = dialog!!.requireViewById<TextView>(R.id.ok)
            titleOk.applyCustomFont()
            titleOk.setTextColor(colors.getPrimaryColor())
            // The window is non-focusable while it is shown and the immersive flags are set on the
            // decor view, which keeps the system bars hidden. Clearing the flag afterwards lets
            // the dialog take input.
            dialog!!.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog!!.show()
            dialog!!.window?.getDecorView()?.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
            dialog!!.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }

        /**
         * With no dialog showing, this only clears the reference. The view argument is not used.
         */
        fun dismissDialog(view: View) {
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }
}
