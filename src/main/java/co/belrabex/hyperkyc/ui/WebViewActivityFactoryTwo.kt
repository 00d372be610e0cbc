/*
 * Same as the first factory supplier: it returns the activity's default ViewModelProvider factory
 * and throws if the fragment is not attached.
 */
package co.belrabex.hyperkyc.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class WebViewActivityFactoryTwo(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
