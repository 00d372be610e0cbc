/*
 * Same as the first store supplier: it returns the host activity's ViewModelStore and throws if
 * the fragment is not attached.
 */
package co.belrabex.hyperkyc.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class WebViewActivityStoreTwo(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
