/*
 * GalleryAdapter's two cells: an attached image, and the trailing tile that adds one. Each keeps
 * the binding the adapter inflated for it.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarBinding
import app.ui.binding.LinearLayoutBinding

class GalleryImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: AvatarBinding
}

class GalleryAddHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: LinearLayoutBinding
}
