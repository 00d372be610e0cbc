/*
 * Handles every click on the language screen with one listener type, choosing the action from the
 * code the LanguageFragment passes in and calling back into that fragment's select and button
 * methods.
 */
package app.password

import android.app.Activity
import android.content.Intent
import android.view.View
import app.cache.AppDataCache
import app.cache.SdkState
import vn.bellano.gpaysdkmodule.ui.view.activity.HomePageActivity

class LanguageClickListener : View.OnClickListener {

    private val owner: LanguageFragment
    private val env: Int

    constructor(fragment: LanguageFragment, state: Int) {
        owner = fragment
        env = state
    }

    override fun onClick(view: View?) {
        when (env) {
            0 -> {
                // The check mark's visibility is the selection state, so tapping the language
                // already checked does nothing.
                if (owner.binding!!.logoLeft.visibility == View.GONE) {
                    owner.log("select language vn")
                    owner.selectVietnamese()
                    owner.updateConfirmButton()
                }
            }
            1 -> {
                if (owner.binding!!.logoRight.visibility == View.GONE) {
                    owner.log("select language en")
                    owner.selectEnglish()
                    owner.updateConfirmButton()
                }
            }
            2 -> {
                owner.log("onPress save new language")

                // Saving takes effect only inside HomePageActivity. The choice goes to SdkState
                // and AppDataCache, SdkState.languageChanged is raised, and the activity finishes
                // with RESULT_OK and a changeLanguage extra for its caller.
                if (owner.requireActivity() is HomePageActivity) {
                    SdkState.language = owner.selectedLanguage
                    AppDataCache.setLanguage(
                        owner!!.requireActivity(),
                        owner.selectedLanguage
                    )
                    SdkState.languageChanged = true

                    Intent().apply {
                        putExtra("changeLanguage", true)
                        owner!!.requireActivity().setResult(Activity.RESULT_OK, this)
                    }
                    owner!!.requireActivity().finish()
                }
            }
            else -> {
                // Code 3, used by the header, and any other value end up here.
                owner.requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
