/*
 * Stands in for the TrueID SDK's obfuscated click-owning view `n0_2` (the SDK's own code, which no
 * registry serves): its static click handler a hands the tapped view to the listener it holds.
 */
package vng.com.vn.trueid

import android.view.View

open class n0_2 {
    var onClick: ((View?) -> Unit)? = null

    companion object {
        @JvmStatic fun a(owner: n0_2, view: View?) { owner.onClick?.invoke(view) }
    }
}
