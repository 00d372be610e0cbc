/*
 * Shows payment sources in a bottom dialog backed by PaymentSourceAdapter and hands the chosen
 * source back through the callback's owner. setItems prepares the list and may preselect a
 * default, and updateSkyPoint refreshes the SkyPoint row. onCreate wires the adapter and sets
 * showBalance and selectedSourceId only when methodHolder is non-null, so methodHolder must be
 * assigned before the dialog is first shown. The dialog is itself the adapter's ItemClickListener,
 * so a tap ends in selectSource.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.AuthenCallback
import app.callback2.TaggedAdapter
import comparators.ThenComparator
import constants.SourceType
import app.ui.binding.RecyclerBinding
import handlers.BalanceHandler
import payment.adapter.AdapterComparator
import payment.adapter.ItemClickListener
import payment.adapter.PaymentSourceAdapter
import sorting.DefaultComparator
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import app.window.WindowUtils

class SourceOfMoneyDialog(
    activity: Activity, var mode: Int

) : Dialog(activity), ItemClickListener {

    private val binding = RecyclerBinding.inflate(layoutInflater)
    val adapter = PaymentSourceAdapter(activity, this, false, true, true)
    /** The picker's balance source (its owner's bridge); while set, the list shows balances. */
    var methodHolder: Any? = null
    var callback: AuthenCallback? = null
    /** Told when the user asks to add a payment method. */
    var selectionListener: Any? = null
    /** The amount to pay, as the picker last set it; the adapter gets the same value. */
    var amount = 0


    /**
     * Mutates the caller's list by inserting a blank SkyPoint item at index 0 when none exists.
     * Example: [Wallet, SubWallet, Card] with showSkypoint on ends as SkyPoint and Card, sorted.
     */
    fun setItems(list: ArrayList<SourceResponseModel>) {
        adapter.hasHeader = mode != 0
        adapter.addCardEnabled = true
        val itemHasSkypointList = list.filter { it.isSkyPoint } as ArrayList<SourceResponseModel>

        //Add skypoint item
        if (itemHasSkypointList.isEmpty()) {
            val item = SourceResponseModel()
            item.id = SourceType.SkyPoint.value
            list.add(0, item)
        }

        // remove subwallet
        var listRemove = ArrayList<SourceResponseModel>()
        // Keeps every source except SubWallet entries.
        list.filter { it.id != SourceType.SubWallet.value }.forEach {
            listRemove.add(it)
        }
        // With showSkypoint on, Wallet entries are dropped as well.
        if (adapter.skyPointEnabled) {
            listRemove = listRemove.filter { it.id != SourceType.Wallet.value } as ArrayList<SourceResponseModel>
        }
        // order the sources by the chained comparators
        adapter.sources = listRemove.sortedWith(
            ThenComparator(
                ThenComparator(
                    AdapterComparator(
                        AdapterComparator(
                            ThenComparator(ThenComparator(DefaultComparator(17), 2), 3),
                            adapter,
                            0
                        ),
                        adapter,
                        1
                    ),
                    4
                ),
                5
            )
        )

        //select first
        if (adapter.skyPointEnabled || adapter.showBalance) {
            Log.e("SourceOfMoneyAdapter", "auto select first item from add data --getBalanceFinish: ${adapter.showBalance} -- removeWallet: ${adapter.skyPointEnabled}")
            // Preselection runs before notifyDataSetChanged, so the first redraw already shows the
            // default.
            adapter.selectDefaultSource()
        }

        adapter.notifyDataSetChanged()

    }

    fun updateSkyPoint(skyPoint: SkyPointResponseModel) {
        adapter.skyPoint = skyPoint
        val position = adapter.skyPointPosition
        // A positive position redraws only that row; otherwise a full refresh happens only when
        // some source is a SkyPoint item.
        if (position > 0) {
            adapter.notifyItemChanged(position)
        } else {
            if (adapter.sources?.any { it.isSkyPoint } == true) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Empty until setItems has filled the adapter. */
    val items: List<SourceResponseModel> get() = adapter.sources ?: mutableListOf()

    override fun selectSource(sourceModel: SourceResponseModel) {
        // With no callback nothing happens and the dialog stays open; otherwise its owner must
        // be a CustomMethodPayment, which stores and redraws the source before the listener and
        // the dismiss.
        callback?.apply {
            (owner as CustomMethodPayment).apply {
                this.selectedSource = sourceModel
                updateView()
                listener?.onSourceLoaded(sourceModel)
            }
            this@SourceOfMoneyDialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window?.apply {
            WindowUtils.setBackgroundColor(0, this)
            // Height is two thirds of the system screen height, e.g. 2400 px gives 1600 px.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Resources.getSystem().displayMetrics.heightPixels * 2 / 3
            )
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // Repeated here because setItems may not have run before the dialog is created.
        adapter.hasHeader = mode != 0

        if (methodHolder != null) {
            adapter.showBalance = true
            adapter.selectedSourceId = BalanceHandler(this)
        }
        adapter.clickListener = TaggedAdapter(this, 3)
        binding.recycleList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycleList.adapter = adapter
    }

}
