/*
 * Builds the password-and-security settings screen. onCreateView inflates the binding, creates the
 * view model, sets up the passcode, fingerprint, change-password and close-account rows, and
 * registers one PasswordSecurityObserver per view-model LiveData, each tagged with an index. Row
 * taps and toggle changes go through listener objects that carry this fragment and an integer
 * action code. The companion helpers share the fragment's single infoDialog, which is created on
 * first use and then reused, and open the passcode dialog with callbacks bound to the same
 * fragment. The request models and passcodeEnabled are public mutable state that those
 * collaborators can read and update.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.cache.AppDataCache
import app.cache.RouterUtils
import app.cache.SdkState
import app.enums.LogSource
import enums.PartnerType
import app.enums.PassCodeAction
import app.dialog.ActionDialog
import app.ui.binding.ButtonStrokeBinding2
import app.dialog.OtpDialog
import app.dispatch5.TaggedDispatcher
import app.kyc.CheckedChangeListener
import app.ui.binding.SettingsBinding
import app.util.CoreUtils
import app.viewmodel.ConfirmTransferToBankViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import io.opentelemetry.api.trace.StatusCode
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.passCode.ChangePassCodeRequestModel

class PasswordAndSecurityFragment : BaseBellaNoFragment() {

    /**
     * Read once from the cached profile when the fragment is constructed. updatePasscodeRow
     * branches on it, so after it changes the row only reflects the new value once that method is
     * called again.
     */
    var passcodeEnabled = SdkState.userProfile.profileModel.passcode
    var passcode = ""

    private var _binding: SettingsBinding? = null
    /**
     * Non-null accessor: reading it before onCreateView assigns _binding throws.
     */
    val binding get() = _binding!!

    lateinit var passwordAndSecurityViewModel: ConfirmTransferToBankViewModel

    var isDialogVisible = false
    var infoDialog: ActionDialog? = null

    /**
     * These instances are held for the fragment's lifetime and nothing here resets them, so values
     * written into them stay between flows.
     */
    val currentAuthRequest = AuthenticationRequestModel()
    val changePassCodeRequest = ChangePassCodeRequestModel("", "")
    val newAuthRequest = AuthenticationRequestModel()

    companion object {
        fun showDialog(
            fragment: PasswordAndSecurityFragment,
            title: String,
            description: String,
            buttonText: String,
            strokeText: String = "",
            presenter: TaggedDispatcher? = null
        ) {
            // The dialog is created on first use and then reused, so later calls overwrite its
            // texts, presenter and dismiss listener instead of building a new dialog.
            if (fragment.infoDialog == null) {
                fragment.infoDialog = ActionDialog(fragment.requireContext())
            }

            // If the dialog is already showing, the call is ignored entirely, so a second message
            // arriving while one is visible is dropped, not queued.
            if (!fragment.infoDialog!!.isShowing) {

                (fragment.infoDialog!!.binding as ButtonStrokeBinding2).subtitle.text = title
                (fragment.infoDialog!!.binding as ButtonStrokeBinding2).title.text = description
                (fragment.infoDialog!!.binding as ButtonStrokeBinding2).rightIcon.setImageResource(R.drawable.ic_failed)
                // An empty buttonText keeps whatever label the reused dialog already had, which
                // may come from an earlier call.
                if (buttonText.isNotEmpty())
                    (fragment.infoDialog!!.binding as ButtonStrokeBinding2).button.text = buttonText
                // The stroke button is changed only for a non-empty strokeText; with the default
                // empty value it keeps its previous visibility and text.
                if (strokeText.isNotEmpty()) {
                    with((fragment.infoDialog!!.binding as ButtonStrokeBinding2).stroke) {
                        if (strokeText.isNotEmpty()) {
                            visibility = View.VISIBLE
                            text = strokeText
                        } else visibility = View.GONE
                    }
                }
                // Assigned even when null, which clears a presenter left by a previous call.
                fragment.infoDialog!!.presenter = presenter
                // A new listener with code 1 is attached on every show, while submitRequest uses
                // code 0 for the passcode dialog.
                fragment.infoDialog!!.setOnDismissListener(PasscodeDismissListener(fragment, 1))

                fragment.infoDialog!!.show()
            }
        }

        // Shows the shared dialog with a localized oops title and OK button, and with no stroke
        // text or presenter.
        fun showErrorDialog(fragment: PasswordAndSecurityFragment, description: String) {
            showDialog(
                fragment,
                i_2.c0(fragment.requireContext(), R.string.galaxy_pay_oops, true),
                description,
                i_2.c0(fragment.requireContext(), R.string.general_button_ok, true)
            )
        }

        // Opens the passcode dialog for the given action. The submit callback receives the action,
        // the fragment and saveRandomKey, and dismissal goes to a listener with code 0; mode
        // defaults to empty.
        fun submitRequest(
            fragment: PasswordAndSecurityFragment,
            passCodeAction: PassCodeAction,
            mode : String = "",
            saveRandomKey: Boolean = false
        ) {
            fragment.showPassCodeDialog(
                mode,
                passCodeAction,
                PasscodeSubmitCallback(passCodeAction,fragment,saveRandomKey ),
                PasscodeDismissListener(fragment, 0)
            )
        }
    }

    override fun setupViews() {}

    override fun refreshData() {
    }

    /**
     * Picks the description and click action for the passcode row: code 3 when a passcode is set,
     * code 4 otherwise.
     */
    fun updatePasscodeRow() {
        i_2.K0(binding.iconOne, null)
        if (passcodeEnabled) {
            binding.descriptionText.text = getString(R.string.galaxy_pay_change_password_item)
            RouterUtils.setDebouncedClickListener(PasscodeClickAction(this, 3), binding.rowOne)
        } else {
            binding.descriptionText.text =
                getString(R.string.galaxy_pay_forgot_passcode_description)
            RouterUtils.setDebouncedClickListener(PasscodeClickAction(this, 4), binding.rowOne)
        }
    }

    /**
     * Loading state is applied only once the binding exists.
     */
    override fun setBackgroundState(isLoading: Boolean) {
        if (isViewReady()) {
            setLoading(isLoading)
        }
    }

    override fun setupObservers() {
    }

    override fun onError(error: BaseErrorModel) {
        if (isViewReady()) {
            showErrorDialog(error.getErrorMessage)
        }
    }

    override fun releaseResources() {
        // Clears the session token kept in SdkState.
        SdkState.userSessionToken = ""
    }

    fun isViewReady(): Boolean {
        // Reports whether onCreateView has assigned the binding.
        return _binding != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, 2131558518, container, false)

        // A new view model instance is built on every onCreateView and replaces any previous one
        // in the lateinit field.
        passwordAndSecurityViewModel = ConfirmTransferToBankViewModel(this, requireActivity(), 0)

        binding.headerLayout.apply {

            setLabel(getString(R.string.galaxy_pay_password_and_security_label))
            secondImage.visibility = View.INVISIBLE
            // The back icon uses action code 2.
            RouterUtils.setDebouncedClickListener(
                PasscodeClickAction(this@PasswordAndSecurityFragment, 2),
                firstImage
            )
        }

        updatePasscodeRow()
        i_2.K0(binding.iconTwo, null)

        // The fingerprint row is shown only when biometrics are enabled, available and the user passed KYC
        val kyc = SdkState.userProfile.profileModel.kyc
        val context = requireContext()
        // The conditions short-circuit, so BiometricManager is queried only when enableBiometric
        // is true, and kyc is checked last. Example: enabled, BIOMETRIC_SUCCESS for weak
        // biometrics and kyc false gives false, which hides the row.
        val isBiometricAvailable = try {
            SdkState.userProfile.enableBiometric &&
                BiometricManager.from(context)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS &&
                kyc
        } catch (e: Exception) {
            // A failed biometric query counts as unavailable and is logged only when an event
            // logger is set.
            SdkState.tracer?.let { logger ->
                CoreUtils.logSpan(
                    logger,
                    "|---> error exception canAuthenticate in BiometricUtils",
                    null,
                    StatusCode.ERROR,
                    "Error Exception",
                    LogSource.FRAGMENT,
                    e
                )
            }
            false
        }
        if (isBiometricAvailable)
            binding.rowTwo.visibility = View.VISIBLE
        else
            binding.rowTwo.visibility = View.GONE

        // The switch starts on when a non-empty biometric token is stored, whether or not the
        // fingerprint row is visible.
        binding.toggleSwitch.setChecked(AppDataCache.getBiometricToken(requireActivity()).isNotEmpty())
        // Listeners are attached after setChecked, so the initial state does not fire the
        // checked-change callback; a touch listener is added as well.
        binding.toggleSwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 3))
        binding.toggleSwitch.setOnTouchListener(PasscodeTouchListener(this, 0))
        i_2.K0(binding.iconThree, null)
        if (i_2.v0())
            binding.rowThree.visibility = View.VISIBLE
        else
            binding.rowThree.visibility = View.GONE
        // The change-password listener is attached even when the row is hidden.
        RouterUtils.setDebouncedClickListener(PasscodeClickAction(this, 0), binding.rowThree)

        // For the MOVIPAY partner the close-account row is hidden and gets no listener.
        if (SdkState.clientName != PartnerType.MOVIPAY.value) {
            i_2.K0(binding.iconFour, null)
            RouterUtils.setDebouncedClickListener(PasscodeClickAction(this, 1), binding.rowFour)
        } else
            binding.rowFour.visibility = View.GONE

        // The observers are bound to viewLifecycleOwner, so they stop at view destruction; the
        // index 0 to 7 tells the shared observer class which result it is handling.
        passwordAndSecurityViewModel.authResult.observe(viewLifecycleOwner, PasscodeObserver(this, 0))
        passwordAndSecurityViewModel.check.observe(viewLifecycleOwner, PasscodeObserver(this, 1))
        passwordAndSecurityViewModel.verifyResult.observe(viewLifecycleOwner, PasscodeObserver(this, 2))
        passwordAndSecurityViewModel.clearDataChangePassWord.observe(viewLifecycleOwner, PasscodeObserver(this, 3))
        passwordAndSecurityViewModel.fingerprintResult.observe(viewLifecycleOwner, PasscodeObserver(this, 4))
        passwordAndSecurityViewModel.clearDataSetPassWord.observe(viewLifecycleOwner, PasscodeObserver(this, 5))
        passwordAndSecurityViewModel.passcodeResult.observe(viewLifecycleOwner, PasscodeObserver(this, 6))
        passwordAndSecurityViewModel.statusResult.observe(viewLifecycleOwner, PasscodeObserver(this, 7))

        return binding.root
    }

    fun showInputDialog(timeToLive: Long, isNfcFlow: Boolean, method : String) {
        // Opens an OTP dialog with entry enabled for the given method and lifetime; its result
        // goes to a PasscodeAuthCallback that also receives isNfcFlow.
        val otpDialog = OtpDialog(
            requireContext(),
            method,
            timeToLive, hasTimer = true, isNfcFlow
        )
        otpDialog.listener = PasscodeAuthCallback(this, isNfcFlow)
        otpDialog.show()
    }

    override fun onDestroyView() {
        try {
            // Four LiveData are replaced with empty ones, so a value they already hold is not
            // delivered again to an observer registered later; authResult, fingerprintResult,
            // passcodeResult and statusResult are left unchanged.
            passwordAndSecurityViewModel.apply {
                check = MutableLiveData()
                verifyResult = MutableLiveData()
                clearDataSetPassWord = MutableLiveData()
                clearDataChangePassWord = MutableLiveData()
            }
            if (infoDialog?.isShowing == true) {
                infoDialog?.dismiss()
            }

        } catch (ex: Exception) {
            // A failure here is logged and teardown continues, so super.onDestroyView still runs.
            log("onDestroy PasswordAndSecurityFragment error", null, ex)
        }
        super.onDestroyView()
    }
}
