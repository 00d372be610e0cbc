/*
 * Handles clicks on an ActionDialog's buttons: mode 0 reads the email field, trims it and, when
 * the presenter is a HomeFragmentHolder, shows loading and submits it to the profile view model;
 * every mode then dismisses the dialog.
 */
package app.dialog

import android.view.View
import app.home.HomeFragmentHolder
import app.ui.binding.EmailFormBinding

class EmailFormClickListener(
    private val dialog: ActionDialog,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragmentHolder = dialog.presenter as HomeFragmentHolder?
                val email = (dialog.binding as EmailFormBinding).emailField.text
                // A null field text skips the submit, but the dialog still closes below.
                if (email != null) {
                    val trimmedEmail = email.toString().trim()
                    fragmentHolder?.run {
                        fragment.setLoadingVisible(true)
                        fragment.homepageViewModel.submit(trimmedEmail)
                    }
                }
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
