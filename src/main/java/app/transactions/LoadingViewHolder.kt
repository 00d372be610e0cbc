/*
 * Holds the progress row that TransactionAdapter shows while the next page loads.
 */
package app.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
