/*
 * The profile information screen opened from the settings menu: the verified identity data of the
 * signed-in profile (name, birth day, ID number, issue date and place, phone; read only) and its
 * e-mail address, which the user may change. Continue sends the new address through the account
 * API's update_email; SwitchObserver kind 10 shows the outcome and stores it in the profile.
 */
package app.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.bank.link.DispatchClickListener
import app.bank.link.SwitchObserver
import app.cache.SdkState
import app.http.logging.ServiceLocator
import app.ui.binding.BaseProfileBinding
import com.google.gson.JsonObject
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel

class KycProfileInfoFragment : BaseBellaNoFragment() {
    var binding: BaseProfileBinding? = null
    /** true when the server took the new address, false otherwise. */
    val emailLiveData = MutableLiveData<Boolean>()

    override fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: BaseProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile, container, false)
        binding = b
        val profile = SdkState.userProfile.profileModel
        b.profile = profile
        b.executePendingBindings()
        b.headerInclude.labelView.text = i_2.c0(requireContext(), R.string.update_info, true)
        b.headerInclude.firstImage.setOnClickListener(DispatchClickListener(this, 5))
        b.btnContinue.isEnabled = false
        b.emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val email = s.toString().trim()
                b.btnContinue.isEnabled = email != profile.email && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }
        })
        b.btnContinue.setOnClickListener { submitEmail(b.emailField.text.toString().trim()) }
        emailLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 10))
        return b.root
    }

    fun submitEmail(email: String) {
        log("onPress update email")
        binding?.footerInclude?.progressBar?.visibility = View.VISIBLE
        val body = JsonObject()
        body.addProperty("email", email)
        ServiceLocator.getAccountService().updateEmail(body).enqueue(object : Callback<BaseResponseModel<ProfileModel>> {
            override fun onResponse(call: Call<BaseResponseModel<ProfileModel>>, response: Response<BaseResponseModel<ProfileModel>>) {
                emailLiveData.postValue(response.body()?.isSuccess == true)
            }
            override fun onFailure(call: Call<BaseResponseModel<ProfileModel>>, t: Throwable) {
                emailLiveData.postValue(false)
            }
        })
    }

    override fun releaseResources() {
        binding = null
    }
}
