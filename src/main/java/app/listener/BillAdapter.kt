/*
 * Drives a RecyclerView in one of two layouts fixed by the constructor. Mode 0, from the
 * no-argument constructor, shows one row per bill in items. Mode 1 holds a fragment and an event,
 * and shows one titled section per ConfigDetailItemScreenModel. Each section has its own nested
 * four-column OtherServiceAdapter grid. The untyped context field serves both modes: in mode 0 it
 * is the Android Context captured when view holders are created, and in mode 1 it is the section
 * list. In mode 0, whether the controller is set and the bill amount decide which controls a row
 * shows and which BillClickListener mode it gets.
 */
package app.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding3
import app.ui.binding.SummaryBinding
import event.BaseEvent
import app.cache.RouterUtils.loadImage
import io.sentry.hints.i_2
import otherservice.OtherServiceAdapter
import otherservice.OtherServiceViewHolder
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigDetailItemScreenModel

class BillAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0: the parent's Context, set in onCreateViewHolder. Mode 1: an ArrayList of sections
     * that getItemCount and binding cast back to that type.
     */
    var context: Any? = null
    @JvmField
    var items = ArrayList<Any?>()
    var host: Any? = null
    var controller: Any? = null
    val mode: Int

    constructor() : super() {
        mode = 0
    }

    constructor(fragment: Fragment, event: BaseEvent) : super() {
        mode = 1
        host = fragment
        controller = event
        items = ArrayList()
        // Starts as an empty section list, so a mode 1 adapter shows no rows until that list is
        // filled.
        context = ArrayList<Any?>()
    }

    fun setItems(items: ArrayList<Any?>) {
        // Sorts a copy by getType1, leaving the caller's list untouched. Entries that are not
        // DetailBillModel sort with key 0. The sort is stable, so keys [2, 1, 2] become [1, 2, 2],
        // with the two 2s in their original order.
        this.items = ArrayList(items.sortedWith(compareBy<Any?> {
            when (it) {
                is DetailBillModel -> it.getType1
                else -> 0
            }
        }))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Mode 1 counts sections rather than items. There, items only feeds the nested grids.
            0 -> items.size
            else -> (context as ArrayList<ConfigDetailItemScreenModel?>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as BillViewHolder
                val model = items.get(position) as DetailBillModel
                holder.binding.textThree.text = model.providerName
                holder.binding.textTwo.text = model.customerName
                holder.binding.textOne.text = model.customerCode
                loadImage(holder.binding.leftIcon, model.getUrlLogo, R.drawable.noto_account)
                // A controller switches the row to the removal icon, which opens the mode 0
                // confirmation dialog.
                if (controller != null) {
                    holder.binding.layoutTwo.visibility = View.GONE
                    holder.binding.rightIcon.visibility = View.VISIBLE
                    holder.binding.rightIcon
                        .setOnClickListener(BillClickListener(this@BillAdapter, model, 0))
                } else {
                    // The branch is chosen by amount, but the text shown is totalAmount.
                    if (model.amount > 0) {
                        holder.binding.layoutTwo.visibility = View.VISIBLE
                        holder.binding.layoutThree.visibility = View.GONE
                        val money = DecimalFormat("#,###").format(model.totalAmount)
                        // The grouping commas from "#,###" are swapped for dots, so a grouped
                        // 1,500,000 displays as đ1.500.000.
                        holder.binding.textFive.text = "đ" + money.replace(",", ".")
                        val clickListener = BillClickListener(this@BillAdapter, model, 1)
                        holder.binding.button.setOnClickListener(clickListener)
                    } else {
                        holder.binding.layoutTwo.visibility = View.GONE
                        holder.binding.layoutThree.visibility = View.VISIBLE
                        val clickListener = BillClickListener(this@BillAdapter, model, 2)
                        holder.binding.layoutOne.setOnClickListener(clickListener)
                        // Bills with no packages get the data top-up label. Any packages switch it
                        // to the card code label.
                        holder.binding.textFour.text = if (model.packageList.isEmpty()) {
                            // The cast holds because onCreateViewHolder sets context before any
                            // holder is bound.
                            i_2.c0(context as Context, R.string.topupData, true)
                        } else {
                            i_2.c0(
                                context as Context,
                                R.string.topupCardCode,
                                true
                            )
                        }
                    }
                }
            }

            else -> {
                holder as OtherServiceViewHolder
                holder.binding.titleView.text = (context as ArrayList<ConfigDetailItemScreenModel>)[position].name
                val otherServiceAdapter =
                    OtherServiceAdapter(host as Fragment, controller as BaseEvent)
                otherServiceAdapter.items = i_2.M(
                    (context as ArrayList<ConfigDetailItemScreenModel>)[position].subService,
                    items
                )
                otherServiceAdapter.notifyDataSetChanged()
                holder.binding.recyclerView
                    .layoutManager = GridLayoutManager((host as Fragment).requireContext(), 4)
                holder.binding.recyclerView.adapter = otherServiceAdapter
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val binding: SummaryBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), 2131558679, parent, false
                )
                // Overwritten on each creation. Every value is a RecyclerView parent's Context.
                context = parent.context
                val billViewHolder = BillViewHolder(binding.getRoot())
                billViewHolder.binding = binding
                billViewHolder
            }

            else -> {
                // Mode 1 inflates with the host fragment's context rather than the parent's, so
                // the host must be a Fragment attached to a context.
                val binding = ListBinding3.inflate(
                    LayoutInflater.from((host as Fragment).requireContext()), parent, false
                )
                val otherServiceViewHolder = OtherServiceViewHolder(binding.getRoot())
                otherServiceViewHolder.binding = binding
                otherServiceViewHolder
            }
        }
    }
}
