/*
 * Shows a sheet anchored to the window bottom that lists the given items through a ProviderAdapter
 * built for the fragment. The binding and adapter are created at construction. onCreate then sizes
 * the window, limits the list height, wires the icon, and gives the adapter its callback and items
 * before attaching it.
 */
package app.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.link.DispatchClickListener
import app.callback.AuthenCallback
import app.listener.ProviderAdapter
import app.ui.binding.ImageListBinding
import app.window.WindowUtils
import androidx.appcompat.widget.LinearLayoutCompat

class ListDialog(
    private val fragment: Fragment,
    private val items: ArrayList<Any?>,
    val listener: ResultCallback,
) : Dialog(fragment.requireActivity()) {
    private val binding = ImageListBinding.inflate(layoutInflater)
    private val adapter = ProviderAdapter(fragment, true)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.run {
            root
        })
        window?.let { WindowUtils.setBackgroundColor(0, it) }
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // Touches outside the window do not cancel this sheet.
        setCanceledOnTouchOutside(false)
        // Reads the system display metrics rather than this window's size.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // the list takes 70% of the screen height
        val listLayoutParams = LinearLayoutCompat.LayoutParams(widthPixels, (heightPixels * 0.7).toInt())
        // The list is sized to the full screen width and 70% of the height, so a 2000 px tall
        // screen gives a 1400 px list.
        val iconClickListener = DispatchClickListener(
            this@ListDialog,
            28
        )
        binding.icon.setOnClickListener(iconClickListener)
        binding.run {
            list
        }.apply {
            layoutParams = listLayoutParams
            // The adapter gets its callback and the item list before it is attached to the
            // RecyclerView.
            this@ListDialog.adapter.run {
                bottomSheet = AuthenCallback(this@ListDialog, 24)
                setItems(this@ListDialog.items)
            }
            // The layout manager is set before the adapter, so the list has a layout in place when
            // rows are bound.
            layoutManager = LinearLayoutManager(fragment.requireContext())

            binding.run {
                list
            }.adapter = this@ListDialog.adapter
        }
    }
}
