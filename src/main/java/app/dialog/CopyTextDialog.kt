/*
 * A dialog that shows a title and a text with a copy button; the button hands the dialog to
 * LambdaAdapter kind 23, which puts the text on the clipboard and confirms with a toast.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.home.LambdaAdapter
import databinding.ActionDialogBinding
import vn.bellano.gpaysdkmodule.R

class DialogCopyTextBinding(root: View) : ActionDialogBinding(root) {
    val titleText: TextView = root.findViewById<TextView>(R.id.titleText)!!
    val contentText: TextView = root.findViewById<TextView>(R.id.contentText)!!
    val btnCopy: Button = root.findViewById<Button>(R.id.btnCopy)!!
}

class CopyTextDialog(context: Context, val title: CharSequence?, val content: CharSequence?) : Dialog(context) {
    val binding = DialogCopyTextBinding(LayoutInflater.from(context).inflate(R.layout.dialog_copy_text, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.text = title
        binding.contentText.text = content
        binding.btnCopy.setOnClickListener { LambdaAdapter(this, 23).invoke(null) }
    }
}
