/*
 * Stands in for the eKYC SDK's fragment view-binding delegate (HyperKYC, not served): it holds the
 * binding of a fragment's view and drops it when that view's lifecycle owner is destroyed.
 * `FragmentViewBindingDelegate$1`.a is its view-lifecycle-owner observer.
 */
package co.belrabex.hyperkyc.ui.custom.delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class FragmentViewBindingDelegate<T>(val fragment: Fragment) {
    var binding: T? = null
}

class `FragmentViewBindingDelegate$1` {
    companion object {
        /** A new view lifecycle owner: the binding is dropped once that view is destroyed. */
        @JvmStatic fun a(delegate: FragmentViewBindingDelegate<*>, owner: LifecycleOwner?) {
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) delegate.binding = null
            })
        }
    }
}
