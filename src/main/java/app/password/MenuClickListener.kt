/*
 * Handles taps on the profile menu. One listener class serves every row, and the menuAction code
 * given at construction picks the action. Most codes log the tap and add a new fragment to
 * R.id.container on the back stack. Others hand off to the profile fragment, finish the activity
 * or start the support center activity.
 */
package app.password

import android.content.Intent
import android.view.View
import enums.ActionType
import app.payment.confirm.MyQrFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.ui.view.activity.SupportCenterActivity

class MenuClickListener(
    private val fragment: ProfileFragment,
    private val menuAction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any code not listed, including negative ones, falls through to the profile-update
        // screen.
        when (menuAction) {
            0 -> {
                fragment.log("onPress my qr", fragment.viewModel17)
                // add rather than replace keeps the profile fragment underneath, so back pops only
                // the new screen.
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, MyQrFragment())
                    addToBackStack(null)
                    commit()
                }
            }
            1 -> {
                // Hands off to the profile fragment's KYC handling with fixed arguments and logs
                // nothing.
                fragment.processKycStatus()
            }
            2 -> {
                // Closes the whole host activity instead of popping a fragment.
                fragment.requireActivity().finish()
            }
            3 -> {
                fragment.log("onPress tab language", fragment.viewModel17)
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, LanguageFragment())
                    addToBackStack(null)
                    commit()
                }
            }
            4 -> {
                fragment.log("onPress signOut", fragment.viewModel17)
                // Only shows the dialog; nothing else here acts on sign-out.
                fragment.signOutDialog.show()
            }
            5 -> {
                fragment.log("onPress card manager", fragment.viewModel17)
                fragment.openPaymentFlow(flowEnum = ActionType.Normal.value, isSdkFlow = true)
            }
            6 -> {
                fragment.log("onPress password and security", fragment.viewModel17)
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, PasswordAndSecurityFragment())
                    // Unlike the other screens, this entry is named, so it can be targeted by name
                    // when popping the back stack.
                    addToBackStack("passwordAndSecurityFragment")
                    commit()
                }
            }
            7 -> {
                fragment.log("onPress support center", fragment.viewModel17)
                // Starts a separate activity, so this screen is not on the fragment back stack.
                val intent =
                    Intent(fragment.requireActivity(), SupportCenterActivity::class.java)
                fragment.requireActivity().startActivity(intent)
            }
            else -> {
                fragment.log("onPress update profile", fragment.viewModel17)
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    add(R.id.container, KycProfileInfoFragment())
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }
}
