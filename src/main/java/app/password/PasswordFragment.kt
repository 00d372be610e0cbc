/*
 * Shows a single PIN entry screen whose subtitle and button text depend on the password type and
 * change flag taken from the fragment arguments. onCreateView inflates the binding, labels it,
 * focuses the PIN field, and attaches observers for the view model's error, success and loading
 * streams. showError and setBackgroundState act only while the binding exists. The view model is
 * built anew each time the view is created and is cleared when the view is destroyed.
 */
package app.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bank.link.TextChangeDispatcher
import app.inapp2.InAppParser
import app.model.PasswordType
import app.ui.binding.AbstractPinEntryBinding
import app.viewmodel.PasswordViewModel
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationRequestModel
import vn.bellano.gpaysdkmodule.data.model.profile.RequestChangePassword

class PasswordFragment : BaseBellaNoFragment() {

    /**
     * Created anew in every onCreateView and cleared in onDestroyView, so it lives only as long as
     * the view.
     */
    lateinit var viewModel: PasswordViewModel
    /**
     * Defaults to PasswordCurrent and is replaced only when the typePassword argument is a
     * PasswordType; it selects the texts in onCreateView.
     */
    var passwordType = PasswordType.PasswordCurrent
    /**
     * Set in onCreateView; the helpers that use it must be called only after that.
     */
    lateinit var binding: AbstractPinEntryBinding
    var newPassword = ""
    /**
     * Matters only for NewPassword: true picks label_password_3 as the subtitle, and false picks
     * label_password_9.
     */
    var isChangePassword: Boolean = true
    var requestChangePassword = RequestChangePassword()
    val callback = PasswordCallback(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val pinBinding =
            DataBindingUtil.inflate<AbstractPinEntryBinding>(inflater, R.layout.fragment_change_password, container, false)
        binding = pinBinding

        viewModel = PasswordViewModel(this, requireActivity(), 0)

        pinBinding.detailsSection.setLabel(i_2.c0(requireContext(), R.string.label_password_3, true))
        pinBinding.detailsSection.img.visibility = View.INVISIBLE
        pinBinding.detailsSection.firstImage.setOnClickListener(PasswordClickListener(this, 0))

        // Reads the values set by setupViews, so the arguments must be applied before the view is
        // created or the PasswordCurrent defaults are shown; for example, NewPassword with
        // isChangePassword false gives label_password_9 and label_password_7, and any other type
        // gives label_password_7_dash.
        when (passwordType) {
            PasswordType.PasswordCurrent -> {
                pinBinding.subtitleText.text = i_2.c0(requireContext(), R.string.label_password_10, true)
                pinBinding.buttonText.text = i_2.c0(requireContext(), R.string.label_password_11, true)
            }
            PasswordType.NewPassword -> {
                if (isChangePassword) {
                    pinBinding.subtitleText.text = i_2.c0(requireContext(), R.string.label_password_3, true)
                    pinBinding.buttonText.text = i_2.c0(requireContext(), R.string.label_password_7, true)
                } else {
                    pinBinding.subtitleText.text = i_2.c0(requireContext(), R.string.label_password_9, true)
                    pinBinding.buttonText.text = i_2.c0(requireContext(), R.string.label_password_7, true)
                }
            }
            else -> {
                pinBinding.subtitleText.text = i_2.c0(requireContext(), R.string.label_password_7_dash, true)
                pinBinding.buttonText.text = i_2.c0(requireContext(), R.string.label_password_7, true)
            }
        }

        // Runs after binding is assigned, because showKeyboard dereferences it.
        showKeyboard()

        val icon = AppCompatResources.getDrawable(context!!, R.drawable.ic_x_state)!!
        DrawableCompat.setTint(icon, i_2.h0())

        pinBinding.pinView.setTextColor(i_2.h0())
        pinBinding.pinView.setCursorColor(i_2.h0())
        pinBinding.pinView.addTextChangedListener(TextChangeDispatcher(this, 1))
        pinBinding.buttonText.setOnClickListener(PasswordClickListener(this, 1))

        // The streams are observed with the view lifecycle owner, so delivery stops when the view
        // is destroyed even though the fragment itself remains.
        viewModel.errorLiveData.observe(viewLifecycleOwner, PasswordObserver(this, 0))
        viewModel.successLiveData.observe(viewLifecycleOwner, PasswordObserver(this, 1))
        (viewModel.loadingLiveData as MutableLiveData<*>).observe(viewLifecycleOwner, PasswordObserver(this, 2))

        return pinBinding.root
    }

    fun hideKeyboard() {
        // Focus is cleared first, and the PIN field's window token is used so that the keyboard is
        // dismissed for the window holding that field.
        binding.pinView.clearFocus()
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.pinView.windowToken, 0)
    }

    fun showKeyboard() {
        binding.pinView.requestFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the soft keyboard after the PIN field has taken focus.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun showError(error: BaseErrorModel) {
        // An error can arrive after the view is gone; with no binding, nothing is shown.
        if (this::binding.isInitialized) {
            hideKeyboard()
            // The entered PIN is wiped so the user starts over after the message.
            binding.pinView.text?.clear()
            InAppParser(9).showToast(requireContext(), error.getErrorMessage, callback = PasswordCallback(this))
        }
    }

    override fun setupViews() {
        try {
            // Each argument is optional: a missing or wrongly typed typePassword or
            // requestChangePassword leaves that field at its default, isChangePassword falls back
            // to true, and a missing newPassword becomes the empty string; an exception while
            // reading keeps whatever was already set.
            val typeRaw = requireArguments().getSerializable("typePassword")
            if (typeRaw is PasswordType) {
                passwordType = typeRaw
            }
            isChangePassword = requireArguments().getBoolean("isChangePassword", true)
            newPassword = requireArguments().getString("newPassword").orEmpty()
            val requestRaw = requireArguments().getSerializable("requestChangePassword")
            if (requestRaw is RequestChangePassword) {
                requestChangePassword = requestRaw
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model created in onCreateView.
        viewModel.clear()
    }

    override fun setBackgroundState(isLoading: Boolean) {
        // Loading changes are ignored when no view exists.
        if (this::binding.isInitialized) {
            setLoading(isLoading)
        }
    }

    override fun releaseResources() {
    }

    override fun refreshData() {
    }

}
