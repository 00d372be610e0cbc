/*
 * Lets the user switch between Vietnamese and English. The saved language from AppDataCache
 * becomes currentLanguage, the two check marks show selectedLanguage, and updateConfirmButton
 * enables the button only while the two differ. Clicks go to LanguageClickListener, which calls
 * back into the select methods and updateConfirmButton and reads binding and selectedLanguage to
 * save.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.AppDataCache
import enums.Language
import app.ui.binding.BaseActionBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.R

class LanguageFragment : BaseBellaNoFragment() {

    var binding: BaseActionBinding? = null

    /**
     * This is the baseline, read once in onCreateView, that selectedLanguage is compared against.
     */
    private var currentLanguage: String = ""
    var selectedLanguage: String = ""


    override fun setupViews() {
    }

    override fun setBackgroundState(isDark: Boolean) {
    }

    override fun onError(tError: BaseErrorModel) {
    }

    override fun refreshData() {
    }

    override fun releaseResources() {
    }

    fun updateConfirmButton() {
        log("${selectedLanguage != currentLanguage}check enable button change language: ")
        binding!!.button.isEnabled = selectedLanguage != currentLanguage
    }

    /**
     * Each select method leaves exactly one check mark visible, which LanguageClickListener reads
     * to skip a repeat selection.
     */
    fun selectEnglish() {
        binding!!.logoLeft.visibility = View.GONE
        binding!!.logoRight.visibility = View.VISIBLE
        selectedLanguage = Language.En.value
    }

    fun selectVietnamese() {
        binding!!.logoLeft.visibility = View.VISIBLE
        binding!!.logoRight.visibility = View.GONE
        selectedLanguage = Language.Vi.value
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_language,
                container,
                false
            )
        currentLanguage = AppDataCache.getLanguage(requireActivity())

        with(binding!!) {
            includedHeader.thirdImage.visibility = View.INVISIBLE
            includedHeader.firstImage.setOnClickListener(LanguageClickListener(this@LanguageFragment, 3))

            // Any saved value other than Vietnamese starts with English checked.
            if (currentLanguage == Language.Vi.value) {
                selectVietnamese()
            } else {
                selectEnglish()
            }

            i_2.K0(logoLeft, null)
            // layoutBottom selects Vietnamese with code 0 and layoutTop selects English with code
            // 1. The confirm button uses code 2 and the header uses code 3.
            layoutBottom.setOnClickListener(LanguageClickListener(this@LanguageFragment, 0))

            i_2.K0(logoRight, null)
            layoutTop.setOnClickListener(LanguageClickListener(this@LanguageFragment, 1))

            button.setOnClickListener(LanguageClickListener(this@LanguageFragment, 2))
        }
        return binding!!.root
    }


}
