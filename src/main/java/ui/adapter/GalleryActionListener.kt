/*
 * Told when an image cell of GalleryAdapter is tapped, with the cell's position.
 */
package ui.adapter

interface GalleryActionListener {
    fun onItemClick(position: Int)
}
