/*
 * Shows an editable form for identity-document profile data and sends the user to a result screen
 * once verification ends. onCreateView reads a serialized KycUpdateProfileModel from the arguments
 * and normalizes its gender and dates. It then binds the model to the layout, builds two date
 * pickers from the stored dates and attaches the click, text and selection listeners. Each edit
 * updates the shared model and calls validateInput, which toggles error labels and the submit
 * button. The view model's stateLiveData drives the rest: failures, repeat-verification resubmits,
 * stage submits and navigation to KycResultFragment.
 */
package app.kyc

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ui.binding.KycUpdateProfileBinding
import app.cache.SdkState
import com.google.gson.JsonObject
import constants.KycDocType
import constants.KycGender
import constants.KycStatus
import app.dialog.ActionDialog
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import viewmodel.KycNationalIdViewModel
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class KycUpdateProfileFragment : BaseBellaNoFragment() {

    /**
     * Set in onCreateView and cleared in releaseResources; most methods dereference it with !!, so
     * only onError and setBackgroundState return early once it is null.
     */
    var binding: KycUpdateProfileBinding? = null
    lateinit var kycUpdateProfileViewModel: KycNationalIdViewModel

    /**
     * Comes from the arguments or is a blank instance if reading them throws, and is mutated in
     * place by the listeners and read by validateInput.
     */
    lateinit var kycUpdateProfileModel: KycUpdateProfileModel
    lateinit var datePickerDialogBirthDay: DatePickerDialog
    lateinit var datePickerDialogIssueDay: DatePickerDialog
    var loadingDialog: ActionDialog? = null
    var nationalities = arrayListOf<String>()
    /**
     * Read from the arguments, forwarded to every result screen, and picks the branch taken on
     * TRUE_ID_FUNCTION_SUCCESS.
     */
    var isMoveTrueIdFromPartner: Boolean = false

    companion object {
        /**
         * Accepts a day/month/year string that is not in the future, is at most 100 years back and
         * has a day that fits its month. Examples: "29/02/2024" passes because 2024 % 4 == 0
         * allows 29 days, and "31/04/2020" fails because April allows 30. The day must also be at
         * least 1.
         */
        fun isValidDate(s: String): Boolean {
            // Splitting on "/" after mapping "-" to "/" lets both separators count toward the
            // three parts.
            val cl = s.replace("-", "/").split("/")
            if (cl.size >= 3) {
                // A trailing separator such as "12/05/" leaves an empty last part and is rejected
                // before parsing.
                if (cl.getOrNull(cl.size - 1).isNullOrEmpty()) return false
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                val date = sdf.parse(s)
                // Dates after the current instant are rejected.
                if (Date().before(date)) return false

                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                val yearK = i_2.s(cl.getOrNull(cl.size - 1))
                // The year value from i_2.s must not be -1 and must be no older than the current
                // year minus 100.
                if (yearK != -1 && currentYear - 100 <= yearK) {
                    val monthK = i_2.s(cl.getOrNull(1))
                    if (monthK in 1..12) {
                        when (monthK) {
                            1, 3, 5, 7, 8, 10, 12 -> {
                                return cl.getOrNull(0)!!.toInt() in 1..31
                            }
                            4, 6, 9, 11 -> {
                                return cl.getOrNull(0)!!.toInt() in 1..30
                            }
                            2 -> {
                                // February uses year % 4 alone for leap years, reading the year
                                // from the third part.
                                return if (cl.getOrNull(2)!!.toInt() % 4 == 0) {
                                    cl.getOrNull(0)!!.toInt() in 1..29
                                } else {
                                    cl.getOrNull(0)!!.toInt() in 1..28
                                }
                            }
                        }
                    }
                }
            }
            // Fewer than three parts, a failed year or a month outside 1..12 all end here.
            return false
        }

        /**
         * Re-formats a date typed into an EditText as dd/MM/yyyy and returns the new text plus the
         * cursor position in a JsonObject under "stringFormat" and "selector". text is the current
         * content, selector the cursor index passed in and dataBeforeParse the content before the
         * edit.
         */
        fun formatDateInput(
            fragment: KycUpdateProfileFragment,
            text: CharSequence,
            selector: Int,
            dataBeforeParse: String
        ): JsonObject {
            var stringFormat: String
            var selectorEnd = selector + 1
            var selectorStart = selector

            // Working without slashes lets the code re-insert them at fixed positions after every
            // edit.
            val unf = text.toString().replace("/", "")

            // A shorter text means a character was deleted.
            if (text.length < dataBeforeParse.length) {
                when (selector) {
                    // Deleting the slash after the day also removes the digit before it. Example:
                    // "12/05/2020" with index 2 removed gives unf "12052020", which becomes
                    // "1052020", so the cursor goes to 1 and the output is "10/52/020".
                    2 -> {
                        selectorStart--
                        stringFormat = if (unf.length > 2) unf.substring(
                            0,
                            1
                        ) + unf.substring(2, unf.length) else unf.substring(0, 1)
                        selectorEnd = selectorStart
                    }
                    // Same for the slash after the month: "12/052020" becomes "1202020", the
                    // cursor goes to 4 and the output is "12/02/020".
                    5 -> {
                        selectorStart--
                        stringFormat = if (unf.length > 4) {
                            unf.substring(0, 3) + unf.substring(4, unf.length)
                        } else unf.substring(0, 3)
                        selectorEnd = selectorStart
                    }
                    else -> {
                        stringFormat = unf
                        selectorEnd = selectorStart
                    }
                }
            } else {
                stringFormat = unf
                // Typing the second digit of day (index 1) or month (index 4) makes a slash follow
                // it, so the cursor skips two places. Example: "12" at selector 1 gives "12/" with
                // the cursor at 3.
                if (selector == 1 || selector == 4) selectorEnd++
            }

            // At four or more digits both slashes are inserted, even with an empty year, so "1205"
            // becomes "12/05/".
            if (stringFormat.length >= 4) {
                val day = stringFormat.substring(0, 2)
                val month = stringFormat.substring(2, 4)
                val year = stringFormat.substring(4, stringFormat.length)
                stringFormat = "$day/$month/$year"

            } else if (stringFormat.length >= 2) {
                val day = stringFormat.substring(0, 2)
                val month = stringFormat.substring(2, stringFormat.length)
                stringFormat = "$day/$month"
            }

            val result = JsonObject()
            result.addProperty("stringFormat", stringFormat)
            result.addProperty("selector", selectorEnd)
            return result
        }
    }

    override fun setupViews() {

    }

    /**
     * Runs when the fragment is torn down. If onCreateView never assigned the lateinit pickers,
     * reading them throws, and the catch logs that instead of crashing.
     */
    override fun releaseResources() {
        try {
            loadingDialog?.takeIf { it.isShowing }?.dismiss()
            if (datePickerDialogBirthDay.isShowing) datePickerDialogBirthDay.dismiss()
            if (datePickerDialogIssueDay.isShowing) datePickerDialogIssueDay.dismiss()
            // Clearing binding makes the guarded callbacks return early from here on.
            binding = null
        } catch (ex: java.lang.Exception) {
            log("onDestroy KycUpdateProfileFragment error", exception = ex)
        }
    }

    /**
     * Any error reported to this fragment opens the result screen with ERROR_KYC status and the
     * error's message. The guard skips this once the view is released.
     */
    override fun onError(error: BaseErrorModel) {
        if (binding == null) return
        val statusResultKyc = KycStatus.ERROR_KYC.value
        val mErrMessage = error.getErrorMessage
        val bundle = Bundle()
        bundle.putString("statusResultKyc", statusResultKyc)
        bundle.putString("errMessage", mErrMessage)
        bundle.putBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", isMoveTrueIdFromPartner)
        bundle.putBoolean("IS_REPEAT_CONFIRM", false)

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val kycResultFragment = KycResultFragment()
        kycResultFragment.arguments = bundle
        // add, not replace, keeps this form under the result screen so that back returns to it.
        transaction.add(R.id.fullscreen, kycResultFragment)
        transaction.addToBackStack("KycUpdateProfileFragment")
        transaction.commit()
    }

    /**
     * Focusing the root view in touch mode lets it receive key events. The back key on release
     * hides the keyboard, and returning false lets normal back handling go on.
     */
    override fun refreshData() {
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action === KeyEvent.ACTION_UP) {
                    this@KycUpdateProfileFragment.hideKeyboard()
                }
                return false
            }
        })
    }

    /**
     * Every field is required: each empty or invalid value shows its paired label and clears
     * isValidate, and the submit button is enabled only when all checks pass. Gender holds the
     * localized text set in onCreateView, so an unknown code stored as "" fails here.
     */
    fun validateInput() {
        var isValidate = true
        if (kycUpdateProfileModel.fullName.isEmpty()) {
            isValidate = false
            binding!!.idNumberLabel.visibility = View.VISIBLE
        } else {
            binding!!.idNumberLabel.visibility = View.GONE
        }

        if (kycUpdateProfileModel.idNumber.isEmpty()) {
            isValidate = false
            binding!!.birthDayLabel.visibility = View.VISIBLE
        } else {
            binding!!.birthDayLabel.visibility = View.GONE
        }

        if (kycUpdateProfileModel.address.isEmpty()) {
            isValidate = false
            binding!!.titleView.visibility = View.VISIBLE
        } else {
            binding!!.titleView.visibility = View.GONE
        }

        if (kycUpdateProfileModel.idIssuePlace.isEmpty()) {
            isValidate = false
            binding!!.addressLabel.visibility = View.VISIBLE
        } else {
            binding!!.addressLabel.visibility = View.GONE
        }

        if (kycUpdateProfileModel.gender.isEmpty()) {
            isValidate = false
            binding!!.idIssueDateLabel.visibility = View.VISIBLE
        } else {
            binding!!.idIssueDateLabel.visibility = View.GONE
        }

        // Birth and issue dates must pass isValidDate, which needs the "/" form set in
        // onCreateView.
        val isValidateBirthDay = isValidDate(kycUpdateProfileModel.birthDay)
        if (!isValidateBirthDay) {
            isValidate = false
            binding!!.fullNameLabel.visibility = View.VISIBLE
        } else {
            binding!!.fullNameLabel.visibility = View.GONE
        }

        val isValidateDdIssueDate = isValidDate(kycUpdateProfileModel.idIssueDate)
        if (!isValidateDdIssueDate) {
            isValidate = false
            binding!!.idIssuePlaceLabel.visibility = View.VISIBLE
        } else {
            binding!!.idIssuePlaceLabel.visibility = View.GONE
        }

        // Nationality is read from the edit text rather than from the model, because the selection
        // callback writes only to the view.
        if (binding!!.extraEdit.text.toString().isEmpty()) {
            isValidate = false
            binding!!.extraLabel.visibility = View.VISIBLE
        } else {
            binding!!.extraLabel.visibility = View.GONE
        }

        log(
            "isValidate: $isValidate, " +
                    "fullName empty: ${kycUpdateProfileModel.fullName.isEmpty()}, " +
                    "idNumber empty: ${kycUpdateProfileModel.idNumber.isEmpty()}, " +
                    "address empty: ${kycUpdateProfileModel.address.isEmpty()}, " +
                    "idIssuePlace: ${kycUpdateProfileModel.idIssuePlace}, " +
                    "gender: ${kycUpdateProfileModel.gender}, " +
                    "birthDay empty: ${kycUpdateProfileModel.birthDay.isEmpty()}, " +
                    "isValidateBirthday: ${isValidateBirthDay}" +
                    "idIssueDate: ${kycUpdateProfileModel.idIssueDate}, " +
                    "isValidateDdIssueDate: ${isValidateDdIssueDate}" +
                    "Nationality: ${binding!!.extraEdit.text}"
        )

        // Called after every field change, so the button follows the current form state.
        binding!!.submitButton.isEnabled = isValidate

    }

    /**
     * Hides the soft keyboard through the window token of the view that has focus, and does
     * nothing when no view has focus.
     */
    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Opens the result screen with the given status on top of this form and carries the partner
     * flag; IS_REPEAT_CONFIRM is always false here.
     */
    fun navigateToResult(status: String) {
        val bundle = Bundle()
        bundle.putString("statusResultKyc", status)
        bundle.putBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", isMoveTrueIdFromPartner)
        bundle.putBoolean("IS_REPEAT_CONFIRM", false)
        bundle.putString("Action", requireActivity().intent.getStringExtra("Action"))

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val kycResultFragment = KycResultFragment()
        kycResultFragment.arguments = bundle
        transaction.add(R.id.fullscreen, kycResultFragment)
        transaction.addToBackStack("KycUpdateProfileFragment")
        transaction.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //binding
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_kyc_info,
            container,
            false
        )

        //kycUpdateProfileViewModel
        kycUpdateProfileViewModel = KycNationalIdViewModel(this, requireActivity(), 1)

        //nationalities
        nationalities = arrayListOf("VIỆT NAM", "VIETNAMESE", "VIET NAM")

        //get kycUpdateProfileModel from bundle
        isMoveTrueIdFromPartner = requireArguments().getBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER")
        // Any failure while reading or normalizing the arguments leaves a blank model, and in that
        // case profileModel is not bound and validateInput is not run.
        try {
            kycUpdateProfileModel =
                requireArguments().getSerializable("kycUpdateProfileModel") as KycUpdateProfileModel
            // Maps the upper-cased gender code to a localized label; any other value becomes ""
            // and fails validation.
            kycUpdateProfileModel.gender = when(kycUpdateProfileModel.gender.uppercase()){
                KycGender.MALE.value -> {
                    getString( R.string.male)
                }
                KycGender.FEMALE.value -> {
                    getString(R.string.female)
                }
                else -> {""}
            }
            // Normalizing "-" and "\" to "/" makes the split below and isValidDate see one
            // separator.
            kycUpdateProfileModel.birthDay =
                kycUpdateProfileModel.birthDay.replace("-", "/")
                    .replace("\\", "/")
            kycUpdateProfileModel.idIssueDate =
                kycUpdateProfileModel.idIssueDate.replace("-", "/")
                    .replace("\\", "/")
            // The model is bound before validateInput so the labels match the loaded data.
            binding!!.setProfileModel(kycUpdateProfileModel)
            validateInput()
        } catch (e: Exception) {
            kycUpdateProfileModel = KycUpdateProfileModel()
            e.printStackTrace()
        }

        //set up DatePicker
        val cl = kycUpdateProfileModel.idIssueDate.split("/")

        var yearIssue = Calendar.getInstance().get(Calendar.YEAR)
        var monthIssue = Calendar.getInstance().get(Calendar.MONTH)
        var dayIssue = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // A three-part date opens the dialog at that date; otherwise it opens at today. Example:
        // "15/08/2019" gives year 2019, month 7 and day 15, because DatePickerDialog months start
        // at 0.
        if (cl.size == 3) {
            yearIssue = cl[2].toInt()
            monthIssue = cl[1].toInt() - 1
            dayIssue = cl[0].toInt()
        }

        // the second argument of the shared listeners selects which action they perform
        datePickerDialogIssueDay = DatePickerDialog(
            requireContext(),
            KycDateSetListener(this, 0),
            yearIssue,
            monthIssue,
            dayIssue
        )

        // Capping the picker at the current time keeps picked issue dates from failing the
        // not-in-future check.
        datePickerDialogIssueDay.datePicker.maxDate = Date().time

        val clB = kycUpdateProfileModel.birthDay.split("/")
        var yearBirthDay = Calendar.getInstance().get(Calendar.YEAR)
        var monthBirthDay = Calendar.getInstance().get(Calendar.MONTH)
        var dayBirthDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        if (clB.size == 3) {
            yearBirthDay = clB[2].toInt()
            monthBirthDay = clB[1].toInt() - 1
            dayBirthDay = clB[0].toInt()
        }
        datePickerDialogBirthDay = DatePickerDialog(
            requireContext(),
            KycDateSetListener(this, 1),
            yearBirthDay,
            monthBirthDay,
            dayBirthDay
        )

        // The birthday picker gets the same cap.
        datePickerDialogBirthDay.datePicker.maxDate = Date().time

        binding!!.headerLayout.setLabel(getString(R.string.update_info))
        binding!!.headerLayout.thirdImage.visibility = View.INVISIBLE
        // Shared KycFragmentClickListener instances are told apart by their second argument: 0 for
        // back, 1 for submit, and 2 to 5 for the content area, the two images and the gender view.
        binding!!.headerLayout.firstImage.setOnClickListener(KycFragmentClickListener(this, 0))
        binding!!.submitButton.setOnClickListener(KycFragmentClickListener(this, 1))

        // The birth and issue date fields get DateInputWatcher with ids 0 and 1.
        binding!!.birthDayEdit.addTextChangedListener(
            DateInputWatcher(
                this,
                0
            )
        )
        binding!!.idIssueDateEdit.addTextChangedListener(
            DateInputWatcher(
                this,
                1
            )
        )

        binding!!.contentLayout.setOnClickListener(KycFragmentClickListener(this, 2))
        binding!!.frontImage.setOnClickListener(KycFragmentClickListener(this, 3))
        binding!!.backImage.setOnClickListener(KycFragmentClickListener(this, 4))
        binding!!.genderView.setOnClickListener(KycFragmentClickListener(this, 5))

        // KycFieldWatcher ids: 2 name, 3 national id, 4 address, 0 issue place, and 1 nationality,
        // added further down.
        binding!!.fullNameEdit.addTextChangedListener(
            KycFieldWatcher(
                this,
                2
            )
        )
        binding!!.idNumberEdit.addTextChangedListener(
            KycFieldWatcher(
                this,
                3
            )
        )
        // The national id field accepts any text unless SdkState.firstLaunch is set, in which case
        // it takes digits only.
        binding!!.idNumberEdit.inputType =
            if (!SdkState.firstLaunch) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        binding!!.addressEdit.addTextChangedListener(
            KycFieldWatcher(
                this,
                4
            )
        )
        binding!!.idIssuePlaceEdit.addTextChangedListener(
            KycFieldWatcher(
                this,
                0
            )
        )

        //set up Card
        val items = arrayListOf<String>()
        // Two fixed issuing-authority choices for the selector card.
        items.add("Cục Cảnh sát đăng ký, quản lý cư trú và dữ liệu quốc gia về dân cư")
        items.add("Cục Cảnh sát quản lí hành chính về trật tự xã hội")
        binding!!.selectItem1.setData(items)
        // Only getDataOutCallback acts: the chosen entry becomes idIssuePlace and the form is
        // validated again. The other callbacks are empty.
        binding!!.selectItem1.setListener(object : SelectCardModel.EditModeListener {
            override fun onWillShowKeyboardCallback() {}
            override fun onHideKeyboardCallback() {}
            override fun onEditModeOnCallback() {}
            override fun onEditModeOffCallback() {}
            override fun getTypeCallback(type: String) {}
            override fun getBankNameCallback(bankName: String) {}
            override fun getBankFullNameCallback(bankFullName: String) {}
            override fun onKeyboardOnCallback() {}
            override fun getDataInCallback(dataIn: String) {}

            override fun getDataOutCallback(dataOut: String) {
                kycUpdateProfileModel.idIssuePlace = dataOut
                validateInput()
            }
        })

        // Documents other than PP always show the first listed nationality and lock the field. For
        // PP, a nationality found in the list (compared upper-cased) is shown locked, and anything
        // else stays editable.
        if (kycUpdateProfileModel.idType != KycDocType.PP.value) {
            binding!!.extraEdit.setText(nationalities[0])
            binding!!.extraEdit.isEnabled = false
        } else {
            if (nationalities.contains(kycUpdateProfileModel.nationality.uppercase())) {
                binding!!.extraEdit.setText(kycUpdateProfileModel.nationality)
                binding!!.extraEdit.isEnabled = false
            } else {
                binding!!.extraEdit.setText(kycUpdateProfileModel.nationality)
                binding!!.extraEdit.isEnabled = true
            }
        }

        // The watcher is added after the initial setText, so filling the field here does not
        // trigger KycFieldWatcher.
        binding!!.extraEdit.addTextChangedListener(
            KycFieldWatcher(
                this,
                1
            )
        )

        // Choosing a nationality from the card writes it into the nationality field (extraEdit) and locks it;
        // that setText does reach the watcher added above.
        binding!!.selectItem2.setData(nationalities)
        binding!!.selectItem2.setListener(object : SelectCardModel.EditModeListener {
            override fun onWillShowKeyboardCallback() {}
            override fun onHideKeyboardCallback() {}
            override fun onEditModeOnCallback() {}
            override fun onEditModeOffCallback() {}
            override fun getTypeCallback(type: String) {}
            override fun getBankNameCallback(bankName: String) {}
            override fun getBankFullNameCallback(bankFullName: String) {}
            override fun onKeyboardOnCallback() {}
            override fun getDataInCallback(dataIn: String) {}

            override fun getDataOutCallback(dataOut: String) {
                binding!!.extraEdit.setText(dataOut)
                binding!!.extraEdit.isEnabled = false
            }
        })

        // The update's answer: the result, or the partner photos a passport still needs.
        kycUpdateProfileViewModel.mutableLiveDataKycUpdateInfo.observe(viewLifecycleOwner, app.bank.link.SwitchObserver(this, 6))
        //processing
        kycUpdateProfileViewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission is a pair of status and result content from the view model.
            val statusTrueIdLogin = it.first
            val contentTrueIdLogin = it.second

            when (statusTrueIdLogin) {
                // Every failure stops the loading state, but only the over-max repeat-verify code
                // leaves the form. Other failures keep the user here.
                TRUE_ID_FUNCTION_FAIL -> {
                    setBackgroundState(false)
                    val errCode = contentTrueIdLogin.errCode
                    if (errCode == TRUE_ID_OVER_MAX_COUNTER_FOR_REPEAT_VERIFY) {
                        val mErrMessage = contentTrueIdLogin.errMessage
                        val statusResultKyc = KycResultViewModel.STATUS_REPEAT_VERIFY_ERROR
                        val bundle = Bundle()
                        bundle.putString("statusResultKyc", statusResultKyc)
                        bundle.putString("errMessage", mErrMessage)
                        bundle.putBoolean("IS_MOVE_TRUE_ID_FROM_PARTNER", isMoveTrueIdFromPartner)
                        bundle.putBoolean("IS_REPEAT_CONFIRM", false)

                        val transaction =
                            requireActivity().supportFragmentManager.beginTransaction()
                        val kycResultFragment = KycResultFragment()
                        kycResultFragment.arguments = bundle
                        transaction.add(R.id.fullscreen, kycResultFragment)
                        transaction.addToBackStack("KycUpdateProfileFragment")
                        transaction.commit()
                    }
                }

                // A partner-initiated flow goes on by submitting the VERIFICATION_PROCESSING
                // stage, and its later STAGE_PUT_SUCCESS leads to the result. Otherwise the flow
                // ends at once with STATUS_DONE.
                TRUE_ID_FUNCTION_SUCCESS -> {
                    if (isMoveTrueIdFromPartner) {
                        kycUpdateProfileViewModel.submitData(
                            stageId = StageId.VERIFICATION_PROCESSING.value,
                            packageId = requireActivity().packageName,
                            extra = null
                        )
                    } else {
                        navigateToResult(KycResultViewModel.STATUS_DONE)
                    }
                }
                // No token means the state only stops loading and the user stays on the form.
                TRUE_ID_REPEAT_VERIFY_REQUIRED_NO_TOKEN -> {
                    setBackgroundState(false)
                }
                // With a token, the TRUE_ID stage is resubmitted with repeatVerify set, the person
                // and card details from the content, and the current time in milliseconds.
                TRUE_ID_REPEAT_VERIFY_REQUIRED_HAS_TOKEN -> {
                    setBackgroundState(false)
                    kycUpdateProfileViewModel.submitData(
                        stageId = StageId.TRUE_ID.value,
                        packageId = requireActivity().packageName,
                        extra = Extra(
                            repeatVerify = true,
                            accessToken = contentTrueIdLogin.accessToken,
                            namePerson = contentTrueIdLogin.fullName,
                            cardNumber = contentTrueIdLogin.cardNumber,
                            cardType = contentTrueIdLogin.cardType,
                            dateOfBirth = contentTrueIdLogin.dateOfBirth,
                            dateTrueID = System.currentTimeMillis(),
                            isTrue = true
                        )
                    )
                }
                // A successful stage submission ends the loading state and shows STATUS_DONE.
                STAGE_PUT_SUCCESS -> {
                    setBackgroundState(false)
                    navigateToResult(KycResultViewModel.STATUS_DONE)
                }
            }
        })

        return binding!!.root
    }

    /**
     * Loading changes that arrive after releaseResources has cleared binding are ignored.
     */
    override fun setBackgroundState(state: Boolean) {
        if (binding == null) return
        setLoading(state)
    }

}
