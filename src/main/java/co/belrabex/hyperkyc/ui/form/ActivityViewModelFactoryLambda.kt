/*
 * Supplies a ViewModelProvider.Factory for the held fragment, the factory-side counterpart of
 * ActivityViewModelStoreLambda.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.belrabex.hyperkyc.ui.SdkHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambda(val fragment : Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

       /**
        * Nothing is cached: each call asks SdkHelpers again, passing the fragment and a fixed
        * label naming requireActivity().defaultViewModelProviderFactory.
        */
       override fun invoke(): ViewModelProvider.Factory = SdkHelpers.getActivityViewModelFactory(fragment,
               "requireActivity().defaultViewModelProviderFactory")

}
