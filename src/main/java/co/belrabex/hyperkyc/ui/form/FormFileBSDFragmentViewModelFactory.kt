/*
 * Acts as a no-argument function whose every call fetches the ViewModel factory of the activity
 * currently hosting the given fragment.
 */
package co.belrabex.hyperkyc.ui.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

// Supplies the host activity's default ViewModel factory for activity-scoped view models.
class FormFileBSDFragmentViewModelFactory(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // only be invoked while it is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
