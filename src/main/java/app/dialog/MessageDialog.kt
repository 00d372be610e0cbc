/*
 * Shows a bottom dialog with a message and either a loading indicator or a list of items. onCreate
 * inflates the layout, sizes the window to full width and wrapped height, and wires the close icon
 * to ActionClickListener type 1, which dismisses the presenter's dialog, so the icon closes
 * nothing until presenter is set.
 */
package app.dialog

import app.install.TaggedCallback
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.ui.HomeListAdapter
import app.ui.binding.ImageListItemBinding
import presenter.DialogPresenter
import app.window.WindowUtils

class MessageDialog(

    context: Context,
    val items: ArrayList<String>?,
    title: String?,
    private val message: String?,
    private val showLoading: Boolean

) : Dialog(context) {

    private val binding = ImageListItemBinding.inflate(layoutInflater)

    var presenter: DialogPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            WindowUtils.setBackgroundColor(0, this)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
        binding.titleView.text = message
        // While loading, the list is hidden, subtitleView is shown and items are never bound.
        if (showLoading) {
            binding.recyclerView.visibility = View.GONE
            binding.subtitleView.isVisible = true
        } else {
            // A null items list leaves the RecyclerView without an adapter.
            val adapter = items?.let {
                HomeListAdapter(it, TaggedCallback(this, 3))
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = adapter
        }


        binding.imageView.setOnClickListener(ActionClickListener(this, 1))
    }

}
