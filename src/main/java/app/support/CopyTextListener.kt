/*
 * Copies the tapped text (the support center's hotline) to the clipboard. The kind names the
 * clip's label: 0 the hotline, any other value the contact e-mail.
 */
package app.support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView

class CopyTextListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(if (kind == 0) "hotline" else "email", (v as TextView).text))
    }
}
