/*
 * Reacts to the close-account view model's LiveData streams, with type choosing which stream an
 * instance serves. Type 0 stores config in AppDataCache, type 1 fills the screen once the base
 * response arrives, type 2 refreshes the title and content when a template arrives, and any other
 * value toggles the loading layouts. Every branch reads CloseAccountFragment's binding, so an
 * update that arrives after the view is gone either returns early or is skipped by the null-safe
 * calls.
 */
package app.password

import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import auth.AuthOperation
import app.cache.AppDataCache
import app.cache.BaseResponse
import app.cache.SdkState
import app.dispatch.FragmentTask
import io.sentry.hints.i_2
import vn.bellano.gpaysdkmodule.data.model.ibft.TemplateResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel

class CloseAccountObserver(private val fragment: CloseAccountFragment, internal val type: Int) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (type) {
            // Config data observer
            0 -> {
                // A null config, or one arriving without a view, is not cached.
                val isCreate = t as ConfigModel?
                if (fragment.binding == null) {
                    return
                }
                if (isCreate != null) {
                    AppDataCache.config = isCreate
                }
            }
            1 -> {
                val data = t as BaseResponse?
                if (fragment.binding != null) {
                    fragment.binding?.sdk_progress?.progressBar?.indeterminateTintList = ColorStateList.valueOf(i_2.h0())

                    fragment.binding?.sdk_progress?.container?.setBackgroundColor(0)
                    fragment.binding?.skipButton?.isEnabled = false

                    // Without a cached template, the template request runs first and is gated by the
                    // i_2.w0 check with code 4; with a template, the title and content are filled
                    // at once.
                    if (SdkState.templateModel == null) {
                        val viewModel = fragment.closeAccountViewModel
                        val task = FragmentTask(fragment, 23)
                        if (i_2.w0(viewModel.hostActivity as FragmentActivity, 4)) {
                            AuthOperation(task, 22).execute(viewModel.service)
                        }
                    } else {
                        fragment.updateTitle()
                        fragment.updateContent()
                    }

                    // Config is fetched only when none is cached, and the result goes to
                    // configLiveData.
                    if (AppDataCache.config == null) {
                        val viewModel = fragment.closeAccountViewModel
                        AppDataCache.loadCachedConfig(viewModel.hostActivity as FragmentActivity, fragment, viewModel.configLiveData)
                    }

                    fragment.binding?.userHintText?.let {
                        val fullName = SdkState.userProfile.profileModel.kycInfo.fullName
                        // When the KYC full name is empty, the user id is shown instead, so
                        // labelOne and labelTwo then read the same.
                        it.text = fullName.ifEmpty {
                            SdkState.userProfile.profileModel.userId
                        }
                    }
                    fragment.binding?.regexListProfile?.text = SdkState.userProfile.profileModel.userId

                    fragment.binding?.userWritesView?.addTextChangedListener(InputWatcher(fragment, 0))
                }
            }
            2 -> {
                val isCreate = t as TemplateResponseModel?
                if (isCreate != null) {
                    fragment.updateTitle()
                    fragment.updateContent()
                }
            }
            else -> {
                // Only a true value swaps rootLayout for formLayout; the detail container is
                // hidden for both true and false.
                val isLoading = t as Boolean
                if (isLoading) {
                    fragment.binding?.mainPanel?.visibility = View.GONE
                    fragment.binding?.userInputEditText?.visibility = View.VISIBLE
                }
                fragment.binding?.sdk_progress?.container?.visibility = View.GONE
            }
        }
    }

}
