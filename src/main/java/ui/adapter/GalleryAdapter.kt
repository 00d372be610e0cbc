/*
 * Shows a grid of bitmap images followed by an add tile, with every cell sized as a square a third
 * of the usable screen width. Image cells either open a viewer dialog or report taps to the
 * listener through GalleryClickListener. The add tile dispatches through DispatchClickListener.
 * The adapter holds the last opened dialog so it can dismiss it when the list detaches.
 */
package ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bank.link.DispatchClickListener
import app.dialog.ImageViewerDialog
import app.ui.binding.AvatarBinding
import app.ui.binding.LinearLayoutBinding
import vn.bellano.gpaysdkmodule.R

class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val clickable: Boolean
    /**
     * This is the view type for image cells; 0 marks the add tile.
     */
    val viewType = 1
    val activity: Activity
    var dialog: ImageViewerDialog? = null

    var items = ArrayList<Any>()
    var listener: GalleryActionListener? = null
    var imageSize = 0

    constructor(activity: FragmentActivity, clickable: Boolean) : super() {
        this.activity = activity
        this.clickable = clickable
    }

    /**
     * The caller's list is kept by reference, not copied, so later edits to it appear on the next
     * refresh.
     */
    fun updateItems(_data: ArrayList<Any>) {
        items = _data
        notifyDataSetChanged()
    }

    /**
     * There is one extra slot for the add tile, except with exactly five images, where the tile is
     * dropped. So 0 items give 1 slot, 3 give 4, and 5 give 5.
     */
    override fun getItemCount(): Int {
        return when {
            items.size == 0 -> 1
            items.size == 5 -> 5
            else -> items.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only the single trailing slot past the last image becomes the add tile.
            position >= items.size -> 0
            else -> viewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GalleryAddHolder -> {
                holder.binding.layout.layoutParams.width = imageSize
                holder.binding.layout.layoutParams.height = imageSize
                holder.binding.layout.setOnClickListener(DispatchClickListener(this, 21))
            }

            is GalleryImageHolder -> {
                holder.binding.frame.layoutParams.width = imageSize
                holder.binding.frame.layoutParams.height = imageSize
                // Every item must be a Bitmap, or this cast throws.
                holder.binding.avatarView.setImageBitmap(items[position] as Bitmap)
                // The image opens the viewer only when clickable is set, while the surrounding
                // container always reports the tap to the listener.
                if (clickable) {
                    holder.binding.avatarView
                        .setOnClickListener(GalleryClickListener(this, position, 0))
                }
                holder.binding.container
                    .setOnClickListener(GalleryClickListener(this, position, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The usable width is the screen width minus 32dp of margins and two 10dp gaps, split
        // three ways. At 1080 px and density 3 this is (1080 - 96 - 60) / 3 = 308 px. It is
        // recomputed for every new holder, so it is set before any bind reads it.
        imageSize =
            ((activity.resources.displayMetrics.widthPixels.toFloat() - 32 * activity.resources.displayMetrics.density - 10 * activity.resources.displayMetrics.density * 2) / 3).toInt()
        return when (viewType) {
            this.viewType -> {
                val binding: AvatarBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_img_support,
                    parent,
                    false
                )
                GalleryImageHolder(binding.root).also {
                    it.binding = binding
                }
            }
            else -> {
                val binding: LinearLayoutBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_add_img_support,
                    parent,
                    false
                )
                GalleryAddHolder(binding.root).also {
                    it.binding = binding
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        try {
            // A dialog still showing is dismissed, and any exception from that is swallowed so the
            // detach still reaches super.
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (ignored: java.lang.Exception) {
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
