/*
 * Holds one recent bank recipient row (account_info) of HomeListAdapter; the adapter attaches the
 * binding right after creation.
 */
package app.bank.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoBinding

class RecentBankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var mBinding: InfoBinding
}
