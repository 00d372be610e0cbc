/*
 * The settings tab of the home page (and AccountActivity's only screen): the signed-in profile's
 * name and phone, its eKYC panel, and the menu rows (my QR, card manager, password & security,
 * language, support center, profile update, sign out), each handled by MenuClickListener with its
 * code. Sign out asks first; confirming ends the SDK flow.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dialog.ActionDialogListener
import app.ui.binding.BaseHeaderIconBinding
import io.opentelemetry.api.trace.Span
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel
import vn.bellano.gpaysdkmodule.R

class ProfileFragment(val homeCallback: ((Int) -> Unit)?) : BaseBellaNoFragment() {
    var binding: BaseHeaderIconBinding? = null
    /** The span BaseBellaNoFragment.setLogger hands over (BELLANO and MOVIPAY only); the menu logs under it. */
    var logSpan: Span? = null
    val screenName: Span? get() = logSpan
    val viewModel17: Span? get() = logSpan
    val signOutDialog: ActionDialog by lazy {
        ActionDialog(requireContext(), 0).apply {
            presenter = object : ActionDialogListener {
                override fun onConfirm() = finishSdkFlow(isLogout = true)
                override fun onCancel() {}
            }
        }
    }

    override fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: BaseHeaderIconBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        binding = b
        b.sectionHeader.labelView.text = i_2.c0(requireContext(), R.string.galaxy_pay_setting_screen, true)
        // Inside the home tabs there is nothing to go back to; on its own the screen closes its activity.
        b.sectionHeader.firstImage.visibility = if (homeCallback == null) View.VISIBLE else View.INVISIBLE
        b.sectionHeader.firstImage.setOnClickListener { MenuClickListener(this, 2).invoke(it) }
        val rows = listOf(b.appBar.root to 1, b.rowOne to 0, b.rowTwo to 5, b.rowThree to 6, b.rowFour to 3,
            b.rowFive to 7, b.rowContainer to 8, b.rowLayout to 4)
        for ((row, action) in rows) row.setOnClickListener { MenuClickListener(this, action).invoke(it) }
        return b.root
    }

    override fun refreshData() {
        val profile = SdkState.userProfile.profileModel
        binding?.apply {
            labelOne.text = profile.kycInfo.fullName
            labelTwo.text = profile.phone
            appBar.titleView.text = i_2.c0(requireContext(), if (profile.kyc) R.string.ekyc_success else R.string.profile_not_kyc, true)
        }
    }

    override fun releaseResources() {
        binding = null
    }

    /** Leaves the SDK back to the host; a sign-out first forgets the session's profile. */
    fun finishSdkFlow(isLogout: Boolean = false) {
        log("finishSdkFlow isLogout=$isLogout", logSpan)
        if (isLogout) SdkState.userProfile = UserProfileLocalModel()
        finishTransaction(isBackFromHomePage = true)
    }
}
