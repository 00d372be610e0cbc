/*
 * Shows a profile form where the user picks occupation, position and residence from lists in the
 * cached config, types a current residence and a tax code, and ticks an agreement before
 * continuing. onCreateView fills the lists and labels and wires each picker to
 * showSelectionDialog, whose callback writes the chosen value into the matching field and
 * re-checks the Continue button. Continue builds a JSON body from the fields and sends it through
 * the view model's account API. Results arrive on two view-model LiveData streams watched by
 * ResultObserver. A launched activity returning OK re-runs the view model's initialization,
 * while a cancel removes this fragment.
 */
package app.kyc

import presenter.DialogPresenter
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.cache.AppDataCache
import app.cache.setDebouncedClickListener
import app.network.callback.AuthenticationCallback
import app.dialog.MessageDialog
import app.ui.binding.FormEditBinding
import viewmodel.KycViewModel

import api.AccountApi

import com.google.gson.JsonObject
import retrofit2.Call

import io.sentry.hints.i_2

import passcode.BaseBellaNoFragment

import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class KycFragment : BaseBellaNoFragment() {

    /**
     * Null until onCreateView inflates the layout, and every binding!! access below relies on
     * that, so none of these methods may run before onCreateView.
     */
    var binding: FormEditBinding? = null

    val viewModel = KycViewModel()

    /**
     * Set from the cached config's T&C info and read by LinkSpan as the web view URL. It stays
     * empty when no config is cached.
     */
    var tncUrl: String = ""

    /**
     * Read from the "Action" argument in onCreateView, and false when the arguments are absent or
     * lack that key.
     */
    var hasAction = false

    /**
     * Choice lists for the three pickers. onCreateView replaces them with the config's lists, and
     * they remain empty when no config is cached.
     */
    var occupations: ArrayList<String> = ArrayList()
    var positions: ArrayList<String> = ArrayList()
    var residents: ArrayList<String> = ArrayList()

    /**
     * The current picks. Occupation and position start empty and resident starts as the first
     * config entry, and all three must be non-empty before setContinueEnabled changes the button.
     */
    var occupation: String = ""
    var position: String = ""
    var resident: String = ""

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment is created. RESULT_OK reloads through whenContentAppSuccess, and a
     * cancel or RESULT_LAST_USER removes the fragment with commitAllowingStateLoss, so the removal
     * does not throw if state was already saved.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            whenContentAppSuccess()
        } else if ((result.resultCode == Activity.RESULT_CANCELED || result.resultCode == Activity.RESULT_FIRST_USER)) {
            parentFragmentManager.beginTransaction()
                .remove(this@KycFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun showError(error: BaseErrorModel)
    {
        Toast.makeText(requireContext(), error.errMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Repeats the start-up sequence from onCreateView: the loader is shown, then the view model is
     * initialized again with this fragment and its activity.
     */
    private fun whenContentAppSuccess() {
        setLoaderVisible(true)
        viewModel.initialize(this, requireActivity())
    }

    override fun releaseResources() {
    }

    override fun refreshData() {
    }

    /**
     * rowLayout serves as the loading indicator, VISIBLE while work is pending and GONE otherwise.
     */
    fun setLoaderVisible(visible: Boolean) {
        binding!!.rowLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setupViews() {
    }

    /**
     * Acts only when all three picks are non-empty, and otherwise leaves the button as it was. It
     * is called on checkbox toggles and after every dialog pick, so ticking the box before
     * choosing a position leaves the button unchanged until that pick calls this again with the
     * checkbox state.
     */
    fun setContinueEnabled(enable: Boolean) {
        if (occupation.isNotEmpty() && position.isNotEmpty() && resident.isNotEmpty())
            binding!!.continueBtn.isEnabled = enable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FormEditBinding.inflate(inflater, container, false)
        hasAction = arguments?.getBoolean("Action") ?: false
        if (binding != null) {
            setLoaderVisible(true)
            viewModel.initialize(this, requireActivity())
            val config = AppDataCache.config
            if (config != null) {
                val tncInfo = config.tncInfo
                // These casts require the config lists to be ArrayList instances. resident[0]
                // requires at least one resident entry, and preselecting it means only occupation
                // and position still need picking.
                occupations = tncInfo.occupation as ArrayList<String>
                binding!!.kycBackCameraOne.setText(getString(R.string.choose_a_career))
                positions = tncInfo.position as ArrayList<String>
                binding!!.kycFrontCameraTwo.setText(getString(R.string.select_position))
                residents = tncInfo.resident as ArrayList<String>
                binding!!.kycCameraThree.setText(tncInfo.resident[0])
                resident = tncInfo.resident[0]
                tncUrl = tncInfo.tncUrl
            }
            // Colors only the last character of each required-field label with color_error. For a
            // 10-character label the span covers index 9 to 10, so the label must not be empty or
            // the start index becomes -1.
            val s = getString(R.string.current_residence_label)
            val spannable1 = SpannableString(s)
            spannable1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding!!.confirmText.context, R.color.color_error)),
                spannable1.length - 1, spannable1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.confirmText.setText(spannable1)
            val s2 = getString(R.string.occupation_label)
            val spannable2 = SpannableString(s2)
            spannable2.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding!!.checkboxText.context, R.color.color_error)),
                spannable2.length - 1, spannable2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.checkboxText.setText(spannable2)

            val p1 = getString(R.string.note_agreement_1)

            val p2 = getString(R.string.note_agreement_2)

            // The parts are joined with one space, and p1.length+1 skips it so the red color and
            // the LinkSpan cover exactly p2. For a 20-character p1, both spans run from index 21
            // to the end.
            val combined1 = "$p1 $p2"

            val spannable = SpannableString(combined1)

            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                p1.length+1,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkSpan type 0 opens tncUrl on click. The LinkMovementMethod set next is what
            // delivers taps to the span.
            spannable.setSpan(LinkSpan(this, 0), p1.length+1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )

            binding!!.policyText.movementMethod = LinkMovementMethod.getInstance()
            binding!!.policyText.setText(spannable)

            val s4 = getString(R.string.tax_code_label)
            val spannable4 = SpannableString(s4)
            spannable4.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(binding!!.headerTitle.context, R.color.color_error)),
                spannable4.length - 1, spannable4.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.headerTitle.setText(spannable4)

            binding!!.cardRowBinding.img.visibility = View.INVISIBLE
            binding!!.cardRowBinding.labelView.visibility = View.VISIBLE
            binding!!.cardRowBinding.labelView.setText(i_2.c0(requireContext(), R.string.title_profile, true))
            binding!!.cardRowBinding.firstImage.setDebouncedClickListener { activity?.onBackPressed() }
            // Each toggle passes the new checked state to setContinueEnabled.
            binding!!.policyCheck.setOnCheckedChangeListener { _, b ->
                setContinueEnabled(b)
            }
            binding!!.policyCheck.buttonTintList = ColorStateList.valueOf(i_2.h0())
            val date = i_2.x("dd/MM/yyyy")
            binding!!.kycCameraFour.setText(date)
        }
        // Each picker passes its current value, its list and a ConfirmPayBinding tag. The tag
        // selects the dialog title and the field the pick is written to.
        binding!!.kycBackCameraOne.setDebouncedClickListener {
            showSelectionDialog(occupation, occupations, ConfirmPayBinding.OCCUPATION)
        }
        binding!!.kycFrontCameraTwo.setDebouncedClickListener {
            showSelectionDialog(position, positions, ConfirmPayBinding.POSITION)
        }
        binding!!.kycCameraThree.setDebouncedClickListener {
            showSelectionDialog(resident, residents, ConfirmPayBinding.RESIDENT)
        }
        // The info button reuses the dialog with an empty list and RESIDENT_INFORMATION, the only
        // tag for which the dialog's last constructor argument is true.
        binding!!.kycPhoto.setDebouncedClickListener {
            showSelectionDialog("", ArrayList(), ConfirmPayBinding.RESIDENT_INFORMATION)
        }
        // Shows the loader and reads the form, but the request is sent only when i_2.w0 returns
        // true for the activity and 6.
        binding!!.continueBtn.setDebouncedClickListener {
            setLoaderVisible(true)
            // The current-residence text is read from phoneEdit.
            val residence = binding!!.profileTel.text.toString()
            val occ = occupation
            val pos = position
            val taxCode = binding!!.kycTaxId.text.toString()
            if (i_2.w0(requireActivity(), 6)) {
                val liveData = viewModel.updateLiveData
                val authOperation = viewModel.authOperation
                // The request keys are resident, currentResidence, occupation, position and
                // taxCode. resident is the picked value, not the typed text.
                val obj = JsonObject()
                obj.addProperty("resident", resident)
                obj.addProperty("currentResidence", residence)
                obj.addProperty("occupation", occ)
                obj.addProperty("position", pos)
                obj.addProperty("taxCode", taxCode)
                ((authOperation.api as AccountApi).updateTnc(obj) as Call<Any>)
                    .enqueue(AuthenticationCallback(authOperation, liveData, 0))
            } else {
                setLoaderVisible(false)
            }
        }
        binding!!.cardRowBinding.firstImage.setDebouncedClickListener { activity?.finish() }

        // Both streams share ResultObserver, told apart by index 0 or 1. Using
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
        viewModel.updateLiveData.observe(viewLifecycleOwner, ResultObserver(this, 1))

        return binding!!.root
    }

    private fun showSelectionDialog(
        curVal: String,
        list: ArrayList<String>,
        binding: ConfirmPayBinding
    ) {
        // Tags without a case here get an empty title.
        val title = when (binding) {
            ConfirmPayBinding.OCCUPATION -> getString(R.string.choose_a_career)
            ConfirmPayBinding.POSITION -> getString(R.string.select_position)
            ConfirmPayBinding.RESIDENT -> getString(R.string.select_residence)
            ConfirmPayBinding.RESIDENT_INFORMATION -> getString(R.string.residence_definition)
            else -> ""
        }
        // context?.let skips the dialog entirely when the fragment is not attached.
        context?.let {
            MessageDialog(
                it,
                list,
                curVal,
                title,
                binding == ConfirmPayBinding.RESIDENT_INFORMATION
            ).apply {
                // Stores the picked value in the field the dialog was opened for
                presenter = object : DialogPresenter { override val dialog = this@apply; override val secondary: Any? = binding; override val tertiary: Any? = this@KycFragment }
                @Suppress("UNUSED_VARIABLE") val onPick = { selected: String ->
                    when (binding) {
                        ConfirmPayBinding.OCCUPATION -> {
                            occupation = selected
                            // this@KycFragment is needed because the parameter named binding
                            // shadows the fragment's binding field.
                            this@KycFragment.binding!!.kycBackCameraOne.setText(selected)
                        }
                        ConfirmPayBinding.POSITION -> {
                            position = selected
                            this@KycFragment.binding!!.kycFrontCameraTwo.setText(selected)
                        }
                        ConfirmPayBinding.RESIDENT -> {
                            resident = selected
                            this@KycFragment.binding!!.kycCameraThree.setText(selected)
                        }
                        else -> {}
                    }
                    setContinueEnabled(this@KycFragment.binding!!.policyCheck.isChecked)
                }
            }.show()
        }
    }

    /** The TrueID card check's decision (waiting, fail or success) on the KYC result screen. */
    fun showKycError(status: String) =
        (requireActivity() as vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity).showResult(status, "", true, true, false)

    /** A check that can be repeated (ERROR_KYC): the result screen with the check's message. */
    fun showKycStatus(status: String, message: String?) =
        (requireActivity() as vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity).showResult(status, message.orEmpty(), true, true, true)

    /** Closes the KYC screen, as its back button does. */
    fun closeScreen() { activity?.finish() }
}
