/*
 * Renders a vertical dropdown list of at most two string entries and reports the tapped entry
 * through listener. setData trims its input and calls refresh, which rebuilds every child view
 * from items. init calls refresh once, so even an empty list gets the dropdown background.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import app.kyc.SelectCardModel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.cardinput.MessageCallback
import vn.bellano.gpaysdkmodule.R

class CustomSelectItem(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    private var items = arrayListOf<String>()
    var listener: MessageCallback? = null
    /**
     * Caps how many entries are shown. With five inputs, only indexes 0 and 1 are kept.
     */
    private val maxItems = 2

    fun refresh(){
        // Clears the old rows first, so calling refresh again does not stack duplicate rows.
        if (childCount > 0) {
            removeAllViews()
        }
        setBackgroundResource(R.drawable.custom_dropdown_bg_modal)
        orientation = VERTICAL

        this.items.forEach { item ->
            if (childCount > 0) {
                addView(
                    LinearLayoutCompat(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            1
                        )
                        setBackgroundColor(context.getColor(R.color.modal_input_stroke))
                    }
                )
            }

            addView(
                CustomTextView(context).apply {
                    setTextAppearance(R.style.AppText_Medium_14)
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Converts 12 dp to pixels. At density 2.0 this is 24 px on each side.
                        val margin = (12 * resources.displayMetrics.density).toInt()
                        setMargins(margin, margin, margin, margin)
                    }
                    text = item
                    textSize = 16f
                    // Handle item click
                    setOnClickListener {
                        // Sends the row's own string, not its index. While listener is null, taps
                        // do nothing.
                        listener?.onMessage(item)
                    }
                }
            )
        }
    }

    fun setData(data: ArrayList<String>){
        // A longer list is cut to its first maxItems entries, which are copied into a new list. A
        // shorter or equal list is stored as given.
        if(data.size > maxItems) {
            this.items = arrayListOf()
            for (i in 0 until maxItems) {
                this.items.add(data[i])
            }
        }else{
            this.items = data
        }
        this.refresh()
    }

    init {
        refresh()
    }

    /** The KYC form's listener form: a picked row reaches its getDataOutCallback. */
    fun setListener(editModeListener: SelectCardModel.EditModeListener) {
        listener = MessageCallback { editModeListener.getDataOutCallback(it) }
    }
}
