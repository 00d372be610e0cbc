/*
 * Stands in for the TrueID SDK's obfuscated click-owning view `m` (the SDK's own code, which no
 * registry serves): its static click handler a hands the tapped view to the listener it holds.
 */
package vng.com.vn.trueid

import android.view.View

open class m {
    var onClick: ((View?) -> Unit)? = null

    companion object {
        @JvmStatic fun a(owner: m, view: View?) { owner.onClick?.invoke(view) }
    }
}
