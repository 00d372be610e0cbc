/*
 * Feeds a RecyclerView with transactions and two kinds of placeholder rows, all kept in one
 * transactions list. Callers fill that list through updateTransactions, addLoadingItem,
 * addEmptyMessage and clearTransactions. getItemViewType tells placeholders from real rows by
 * their trace number, and onCreateViewHolder inflates the matching layout. onBindViewHolder then
 * fills in the text, icon, status and an optional category header. Every row type relies on
 * adapter positions indexing that same list.
 */
package app.transactions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bank.link.ClickDispatcher
import app.bank.link.ItemComparator
import app.cache.RouterUtils
import app.cache.SdkState
import compat.ColorResolver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import enums.Language
import app.ui.binding.FrameBinding
import app.ui.binding.InfoBinding2
import app.ui.binding.LinearImageBinding
import text.search.StringUtils
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.R

class TransactionAdapter(
  val fragment: Fragment,
  val listener: TransactionListener? = null,
  val showCategoryTitle: Boolean = false
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Backing list for every row, placeholder models included; the update methods either replace it
   * or change it in place.
   */
  var transactions: ArrayList<TransactionModel> = ArrayList()
  var loading = false

  /**
   * An empty list is replaced with a copy of the input, while a non-empty list has it appended;
   * the merged list is then sorted and every row's header flag is recomputed.
   */
  fun updateTransactions(transList: List<TransactionModel>) {
    if (transactions.isEmpty()) {
      transactions = ArrayList(transList)
    } else {
      transactions.addAll(ArrayList(transList))
    }
    transactions.sortWith(ItemComparator(18))
    // A row starts a new category when its title differs from the row before it, so titles A, A, B
    // give flags true, false, true.
    for (i in transactions.indices) {
      if (i == 0) {
        transactions[i].isShowTitleCategory = true
      } else {
        transactions[i].isShowTitleCategory =
          transactions[i].getTitleCategory() != transactions[i - 1].getTitleCategory()
      }
    }
    notifyDataSetChanged()
  }


  fun clearTransactions() {
    // Skips the refresh when the list is already empty.
    if (transactions.isNotEmpty()) {
      transactions.clear()
      notifyDataSetChanged()
    }
  }


  fun addEmptyMessage(msg: String) {
    val model = TransactionModel()
    // The marker suffix lets getItemViewType recognise this row, and the text before it is what
    // the empty row displays, so "No data" is stored as "No data[empty]".
    model.traceNumber = "$msg[empty]"
    transactions.add(model)
    notifyDataSetChanged()
  }


  fun addLoadingItem() {
    loading = true
    val model = TransactionModel()
    model.traceNumber = "loading"
    transactions.add(model)
    // Only the new last position is announced, so the rows already shown are not rebound.
    notifyItemInserted(transactions.size - 1)
  }

  override fun getItemCount(): Int {
    return transactions.size
  }

  // Placeholder rows are marked by their trace number: "loading" for the progress row,
  // a "[empty]" marker for the empty message row.
  override fun getItemViewType(position: Int): Int {
    // The loading check needs an exact match, while the empty check only looks for the marker
    // anywhere in the trace number.
    val model = transactions[position]
    return if (model.traceNumber.contentEquals("loading")) {
      1
    } else if (StringUtils.contains(model.traceNumber, "[empty]", false)) {
      0
    } else {
      2
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(viewGroup.context)
    // View type 0, the empty-marker row, reaches the else branch.
    return when (i) {
      1 -> {
        LoadingViewHolder(
          (DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.adapter_transaction_history_loading_item,
            viewGroup,
            false
          ) as FrameBinding).root
        )
      }
      2 -> {
        TransactionViewHolder(
          this,
          DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.adapter_transaction_history_holder_item,
            viewGroup,
            false
          ) as InfoBinding2
        )
      }
      else -> {
        EmptyViewHolder(
          this,
          DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.adapter_transaction_history_empty_item,
            viewGroup,
            false
          ) as LinearImageBinding
        )
      }
    }
  }


  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
    when (viewHolder) {
      is TransactionViewHolder -> {
        val model = transactions[i]
        val binding = viewHolder.binding

        binding.valueText.text = model.titleTrans
        RouterUtils.loadImage(
          binding.icon,
          model.setIconService(),
          model.getTransIcon()
        )
        binding.subtitleText.text = model.date
        binding.titleText.text = model.amount

        val transactionStatus = model.getTransactionStatus()
        val bonus: String

        // The status enum's ordinal is translated through StatusSwitchMap before a label is
        // chosen; any mapped value other than 1 or 2 is labelled as success.
        when (StatusSwitchMap.map[transactionStatus.ordinal]) {
          1 -> {
            bonus = fragment.getString(R.string.processing)
          }
          2 -> {
            bonus = fragment.getString(R.string.fail)
          }
          else -> {
            bonus = fragment.getString(R.string.success)
          }
        }

        binding.detailText.text = bonus

        // The colour is picked from the same mapped status value as the label above, so the text
        // and its colour stay paired.
        binding.detailText.setTextColor(
          when (StatusSwitchMap.map[model.getTransactionStatus().ordinal]) {
            1 -> ColorResolver.getColor(fragment.requireContext(), R.color.green)
            2 -> Color.RED
            else -> ColorResolver.getColor(fragment.requireContext(), R.color.darkGrey)
          }
        )

        // Each bind attaches a new dispatcher carrying this row's model, so a recycled header does
        // not keep the previous row's model.
        binding.header.setOnClickListener(
          ClickDispatcher(
            12,
            this,
            model
          )
        )

        val categoryTitle = binding.footerText

        // The header shows only when the adapter was built with showCategoryTitle and
        // updateTransactions marked this row as the first of its category.
        if (!showCategoryTitle || !model.isShowTitleCategory) {
          categoryTitle.visibility = View.GONE
        } else {
          categoryTitle.visibility = View.VISIBLE
          val titleCategory = model.getTitleCategory()
          // Languages other than English get a string resource prefix before the category title,
          // while English shows the title alone.
          categoryTitle.text = if (SdkState.language != Language.En.value) {
            fragment.getString(R.string.tripfield17) + " $titleCategory"
          } else {
            titleCategory
          }
        }
      }
      is LoadingViewHolder -> {
      }
      is EmptyViewHolder -> {
        // Reads the element at this row's position; the marker is then stripped to leave only the
        // message text.
        val model = transactions[i]
        viewHolder.binding.textView.text =
          StringUtils2.replace(model.traceNumber, "[empty]", "")
      }
    }
  }
}
