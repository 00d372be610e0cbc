/*
 * Returns the host activity's default ViewModelProvider factory to pair with an activity store;
 * requireActivity throws if the fragment is detached.
 */
package co.belrabex.hyperkyc.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class WebViewActivityFactoryOne(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
