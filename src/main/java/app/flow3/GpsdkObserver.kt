/*
 * Reacts to four observed streams for a FlowFragment, choosing the handling by the index it was
 * built with: a profile response, a second response that leads to the KYC status check, a config
 * model that leads to the device check, and a list that moves the flow on. Every branch does
 * nothing when the owner's binding is null. So results that arrive while no binding is held are
 * dropped. The profile branch may stop the flow behind a one-time face authentication dialog
 * instead of passing the result on.
 */
package app.flow3

import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.ResultStatus
import app.dialog.ActionDialog
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.enums.RouterEnum

class GpsdkObserver(
    private val owner: FlowFragment,
    private val index: Int
) : Observer<Any> {
    override fun onChanged(result: Any?) {
        when (index) {
            0 -> {
                // The unchecked cast throws ClassCastException if this observer is attached to a
                // stream of another type.
                val resource = result as BaseResponse
                if (owner.binding != null) {
                    try {
                        when (resource.statusEnum) {
                            ResultStatus.SUCCESS -> {
                                val profileCheckEnabled = FeatureFlags.isProfileCheckEnabled
                                // Skip profile check if flag is disabled
                                if (!profileCheckEnabled) {
                                    owner.handleProfileResult(resource)
                                    return
                                }
                                // When the flag is on but the data is not a ProfileModel, the
                                // result is dropped without calling handleProfileResult.
                                val profile = resource.data as? ProfileModel ?: return

                                // A profile missing any of kyc, tnc or linkBank skips the face
                                // check and goes straight to handleProfileResult.
                                if (profile.kyc && profile.tnc && profile.linkBank) {
                                    // Only these actions ask for face authentication
                                    val action = owner.gpsdkActivity.action
                                    // For example, a ScannerQR action with faceAuth false on the
                                    // cached user profile opens the dialog, while any other action
                                    // is handled at once.
                                    val shouldCheckFaceAuth = action == RouterEnum.ScannerQR.value ||
                                        action == RouterEnum.PaymentVJ.value ||
                                        action == RouterEnum.Topup.value ||
                                        action == RouterEnum.PaymentGJ.value

                                    // Check face auth if profile check is enabled
                                    if (shouldCheckFaceAuth && profileCheckEnabled &&
                                        !SdkState.userProfile.profileModel.faceAuth) {
                                        // The dialog's presenter is built from the owner and this
                                        // response before the one-time check below.
                                        val prompt = FaceAuthPromptListener(owner, resource)
                                        // The face authentication dialog is shown only once
                                        if (!owner.canShowFaceAuthDialog) return
                                        owner.canShowFaceAuthDialog = false
                                        val actionDialog = ActionDialog(owner.gpsdkActivity, 7)
                                        actionDialog.presenter = prompt
                                        actionDialog.show()
                                        return
                                    }
                                    owner.handleProfileResult(resource)
                                } else {
                                    owner.handleProfileResult(resource)
                                }
                            }
                            // Loading states are ignored, so only a final status triggers any
                            // action.
                            ResultStatus.LOADING -> {}
                            else -> {
                                // A null message shows an empty string rather than skipping the
                                // error display.
                                owner.showErrorMessage(resource.message ?: "")
                            }
                        }
                    } catch (_: Exception) {}
                }
            }
            1 -> {
                val resource = result as BaseResponse
                if (owner.binding != null) {
                    when (resource.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            // A successful response always moves on to the KYC status check.
                            owner.observeKycStatus()
                        }
                        else -> {
                            // Only skip if SDK was already initialized
                            if (!SdkState.isInitialized) {
                                // On a non-success status the KYC check still runs while the SDK
                                // is not yet initialized, and is skipped once
                                // SdkState.isInitialized is true.
                                owner.observeKycStatus()
                            }
                        }
                    }
                }
            }
            2 -> {
                // The config value itself is not read; the cast only fails fast on a wrong type.
                result as ConfigModel
                if (owner.binding != null) {
                    owner.observeDeviceCheck()
                }
            }
            else -> {
                // Only the arrival of the list matters here, not its contents.
                result as ArrayList<*>
                if (owner.binding != null) {
                    owner.handleNextStep()
                }
            }
        }
    }
}
