/*
 * Inflates a PagerFormBinding when the view is created, then looks up the login service from
 * ServiceLocator and checks it for null. The other BaseBellaNoFragment hooks act
 * only while the binding is set. releaseResources resets the shared SdkState login fields and
 * drops the binding, so afterwards setBackgroundState and showError do nothing.
 */
package app.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.ui.binding.PagerFormBinding
import extras.IntentExtras
import tracking.EventTracker
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/** Fragment that inflates the login form and clears the shared login values on release. */
@Suppress("RedundantModalityModifier", "RedundantVisibilityModifier", "RedundantConstructorKeyword")
class LoginFragment() : BaseBellaNoFragment() {
    /**
     * Set in onCreateView and cleared in releaseResources; hasBinding reads it to decide whether
     * the UI hooks may act.
     */
    var binding: PagerFormBinding? = null

    init {
        // The list is created but not stored.
        ArrayList<Any>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself; the container only supplies layout parameters.
        binding = PagerFormBinding.inflate(inflater, container, false)
        requireActivity()
        EventTracker()
        val loginService = ServiceLocator.getAccountService()
        // The login service is checked for null before the view is returned.
        checkNotNull(loginService)
        return binding!!.root
    }

    public override fun setupViews() {}

    override fun setBackgroundState(isLoading: Boolean) {
        // Loading changes are dropped before onCreateView has run and after releaseResources.
        if (hasBinding()) {
            setLoading(isLoading)
        }
    }

    public override fun showError(error: BaseErrorModel) {
        // The error dialog is shown only while a binding exists.
        if (hasBinding()) showErrorDialog(error.getErrorMessage)
    }

    override fun refreshData() {}

    fun hasBinding(): Boolean {
        return binding != null
    }

    public override fun releaseResources() {
        // Clears the shared login values along with the binding.
        SdkState.loginInput = ""
        // loginInput becomes empty rather than null, while loginData is nulled.
        SdkState.loginData = null
        binding = null
    }
}
