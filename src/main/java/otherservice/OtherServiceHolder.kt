/*
 * Holds the ItemBinding of one row in OtherServiceAdapter's list.
 */
package otherservice

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemBinding

class OtherServiceHolder(adapter: OtherServiceAdapter, val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
