/*
 * The loading and error sink of a screen's request, told apart by kind. Kind 23: the close-account
 * template request of CloseAccountFragment; its loading and errors are shown by the fragment.
 */
package app.dispatch

import event.BaseEvent
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class FragmentTask(val fragment: Any, val kind: Int) : BaseEvent {
    private val screen: BaseEvent get() = fragment as BaseEvent

    override fun setLoading(isLoading: Boolean) = screen.setLoading(isLoading)

    override fun showError(error: BaseErrorModel) = screen.showError(error)

    override fun setBackgroundState(isBackground: Boolean) = screen.setBackgroundState(isBackground)
}
