/*
 * Shows or hides the home page's loading row and reports errors with a default message, doing
 * nothing once the fragment's view is gone. The isViewAttached check comes first because every
 * branch dereferences binding with !!.
 */
package app.home

import android.view.View
import event.BaseEvent
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class HomeLoadingCallback(val fragment: HomePageFragment) : BaseEvent {

    override fun showLoading(isLoading: Boolean) {
        if (fragment.isViewAttached()) {
            // While loading, thirdRow takes the place of bottomList; when loading ends, the two
            // swap back.
            if (isLoading) {
                fragment.binding!!.thirdRow.visibility = View.VISIBLE
                fragment.binding!!.bottomList.visibility = View.GONE
            } else {
                fragment.binding!!.thirdRow.visibility = View.GONE
                fragment.binding!!.bottomList.visibility = View.VISIBLE
            }
        }
    }

    override fun onError(error: BaseErrorModel) {
        if (fragment.isViewAttached()) {
            val context = fragment.requireContext()
            fragment.showMessage(i_2.c0(context, R.string.error_default, true))
        }
    }
}
