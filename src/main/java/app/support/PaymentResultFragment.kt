/*
 * Result screen with two buttons and no data loading. The header title comes from a resource and
 * both header icons are hidden. button finishes the activity directly through FinishClickListener
 * action 1. stroke uses action 0, which may set a result or open the home page first.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonIncludeBinding
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class PaymentResultFragment : BaseBellaNoFragment() {
    var binding: ButtonIncludeBinding? = null

    override fun showError(model: BaseErrorModel) {
        // Errors that arrive after releaseResources cleared binding are dropped.
        if (binding == null) {
            return
        }

        showErrorDialog(
            error = model.getErrorMessage,
        )
    }

    override fun setupViews() {
    }

    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ButtonIncludeBinding.inflate(inflater, container, false)
        val bindingX = binding!!
        bindingX.content.setLabel(io.sentry.hints.i_2.c0(requireContext(), 2131952301, true))

        bindingX.content.firstImage.visibility = View.INVISIBLE
        bindingX.content.thirdImage.visibility = View.INVISIBLE

        bindingX.button.setOnClickListener(FinishClickListener(this, 1))
        bindingX.stroke.setOnClickListener(FinishClickListener(this, 0))

        return bindingX.root
    }

    override fun setBackgroundState(isRunningApiV2: Boolean) {
        // Same guard as showError: once binding is cleared, loading-state changes are ignored.
        if (binding == null) {
            return
        }

        setLoading(isRunningApiV2)
    }


}
