/*
 * The action rows of PaymentSourceAdapter: kind 0 adds a card and kind 1 re-links the wallet's
 * account (both start the link-bank flow), kind 2 tops the wallet up. They go to the adapter's
 * listener when it takes these actions (a SourceCallback).
 */
package payment.adapter

import android.view.View
import app.cardinput.SourceCallback

class ActionClickListener(private val adapter: PaymentSourceAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val callback = adapter.clickListener as? SourceCallback ?: return
        if (kind == 2) callback.onComplete() else callback.onStart()
    }
}
