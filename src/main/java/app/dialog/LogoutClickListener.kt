/*
 * Confirms or cancels logout from an ActionDialog. Code 0 logs the event with the profile screen
 * name, ends the SDK flow with isLogout set and then dismisses; other codes only dismiss.
 */
package app.dialog

import android.view.View
import app.password.ProfileFragment
import app.dispatch5.TaggedDispatcher as LogoutAction

class LogoutClickListener(val owner: ActionDialog, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            // A null presenter skips the logout but still dismisses; the target must be a
            // ProfileFragment, or the cast throws.
            0 -> {
                (owner.presenter as LogoutAction?)?.run {
                    val profileFragment = target as ProfileFragment
                    profileFragment.log("logOut account", profileFragment.screenName)
                    (target as ProfileFragment).finishSdkFlow(isLogout = true)
                }
                owner.dismiss()
            }
            else -> owner.dismiss()

        }
    }
}
