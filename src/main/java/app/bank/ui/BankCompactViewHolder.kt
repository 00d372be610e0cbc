/*
 * Holds one compact bank row (bank_info) of BankListAdapter; the adapter attaches the binding
 * right after creation.
 */
package app.bank.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BankInfoBinding

class BankCompactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var mBankInfoHorizontalBinding: BankInfoBinding
}
