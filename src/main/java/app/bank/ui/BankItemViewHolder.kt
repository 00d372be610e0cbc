/*
 * Holds one full bank row (bank_item) of BankListAdapter; the adapter attaches the binding right
 * after creation.
 */
package app.bank.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractBankBinding

class BankItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var mBankInfoBinding: AbstractBankBinding
}
