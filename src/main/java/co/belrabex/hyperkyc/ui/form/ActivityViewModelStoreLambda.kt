/*
 * Supplies a ViewModelStore for the held fragment by handing the lookup to SdkHelpers.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import co.belrabex.hyperkyc.ui.SdkHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(val fragment : Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

        /**
         * Nothing is cached: each call asks SdkHelpers again, passing the fragment and a fixed
         * label naming requireActivity().viewModelStore.
         */
        override fun invoke(): ViewModelStore = SdkHelpers.getActivityViewModelStore(fragment, "requireActivity().viewModelStore")

}
