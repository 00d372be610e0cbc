/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope; it
 * throws if the fragment is detached.
 */
package co.belrabex.hyperkyc.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class WebViewActivityStoreOne(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
