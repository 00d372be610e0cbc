/*
 * Observes two kinds of results for KycFragment as a LiveData observer. Kind 0 receives a
 * BaseResponse carrying the profile and either binds it or shows an error dialog. Any other kind
 * receives a Boolean completion flag and, on true, leaves the screen in a way that depends on the
 * hosting activity and owner.hasAction. Both paths hide the loader first. They do nothing once the
 * fragment is not visible (kind 0) or its binding is null (other kinds).
 */
package app.kyc

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.SdkState
import app.dialog.ActionDialog
import app.dispatch.EditingHolder
import app.inapp3.CallbackDispatcher
import enums.Language
import enums.ResultStatus
import app.tasks.ActionTask
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TncActivity

class ResultObserver(
    private val owner: KycFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val response = t as BaseResponse
                // Results arriving while the fragment is not visible are dropped entirely, and the
                // loader is left as it was.
                if (owner.isVisible) {
                    // The loader is hidden even for LOADING, which then does nothing else.
                    owner.setLoaderVisible(false)
                    try {
                        when (response.statusEnum) {
                            ResultStatus.LOADING -> { /* do nothing */ }

                            ResultStatus.SUCCESS -> {
                                // A data value that is not a ProfileModel makes this cast throw,
                                // and the catch below turns that into closing the activity.
                                owner.binding!!.setProfile(response.data as ProfileModel?)
                            }

                            else -> {
                                if (owner.isVisible) {
                                    // The server message is used when present. Only when it is
                                    // null does the fallback follow SdkState.language: English for
                                    // Language.En, Vietnamese otherwise. The dialog can be
                                    // cancelled, and dismissing it goes to
                                    // CallbackDispatcher(owner, 15).
                                    owner.showErrorDialog(
                                        error = response.message ?: if (SdkState.language == Language.En.value)
                                            "Something went wrong. Please try again later"
                                        else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau",
                                        dismissCallback = CallbackDispatcher(owner, 15),
                                        isPromptDigitalList = true
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        owner.requireActivity().finish()
                    }
                }
            }

            else -> {
                // A false result only hides the loader and shows no error.
                val isSuccess = t as Boolean
                if (owner.binding != null) {
                    owner.setLoaderVisible(false)
                    if (isSuccess) {
                        // Hosts other than TncActivity and KycActivity get no navigation on
                        // success.
                        if (owner.requireActivity() is TncActivity) {
                            // With a pending action, the caller receives RESULT_OK with an empty
                            // Intent and the activity finishes. Otherwise the home page starts and
                            // ActionTask(2) is posted to the main thread 1000 ms later.
                            if (owner.hasAction) {
                                owner.activity?.setResult(Activity.RESULT_OK, Intent())
                                owner.activity?.finish()
                            } else {
                                owner.startActivity(Intent(owner.requireActivity(), HomePageActivity::class.java))
                                Handler(Looper.getMainLooper()).postDelayed(ActionTask(2), 1000)
                            }
                        } else if (owner.requireActivity() is KycActivity) {
                            if (owner.hasAction) {
                                // In KycActivity a pending action opens ActionDialog of kind 6,
                                // with EditingHolder(owner, 10) as presenter, instead of finishing
                                // the activity.
                                val dialog = ActionDialog(owner.requireActivity(), 6)
                                dialog.presenter = EditingHolder(owner, 10)
                                dialog.show()
                            } else {
                                owner.startActivity(Intent(owner.requireActivity(), HomePageActivity::class.java))
                                Handler(Looper.getMainLooper()).postDelayed(ActionTask(3), 1000)
                            }
                        }
                    }
                }
            }
        }
    }
}
