/*
 * Intro screen where the user chooses between two document options before verification starts. Two
 * ChoiceClickListener instances switch the radio pair and write isEid. The verify button packs
 * isEid and the request id taken from the arguments into a bundle. It then pushes
 * KycTrueIdFragment over the container.
 */
package app.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cache.setDebouncedClickListener
import app.ui.binding.AbstractButtonRadioBinding
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

class KycIntroFragment : BaseBellaNoFragment() {

    /**
     * Filled from the "param1" argument and sent on as "requestId"; it stays null when no
     * arguments are set.
     */
    private var kycType: String? = null
    /**
     * Public so ChoiceClickListener can toggle the radio buttons; null outside the view's
     * lifetime.
     */
    var binding: AbstractButtonRadioBinding? = null
    /**
     * Defaults to true, the first option, until ChoiceClickListener changes it.
     */
    var isEid: Boolean = true

    override fun onKycError(error: BaseErrorModel) {
    }

    override fun setupViews() {
        arguments?.let {
            kycType = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun releaseResources() {
        binding = null
    }

    override fun refreshData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_kyc_g_joy, container, false)

        binding!!.apply {

            // Mode 0 selects the first option and mode 1 the second.
            radioFirst.setOnClickListener(ChoiceClickListener(this@KycIntroFragment, 0))
            radioSecond.setOnClickListener(ChoiceClickListener(this@KycIntroFragment, 1))

            contentBinding.let {
                it.img.visibility = View.INVISIBLE

                // Close clicked
                it.firstImage.setDebouncedClickListener {
                    // Finishes the hosting activity, closing the whole flow rather than only this
                    // screen.
                    activity?.finish()
                }
            }

            button.setDebouncedClickListener {
                // Reads the choice at tap time, so the last radio selected wins.
                val eid = isEid
                val bundle = Bundle().apply {
                    putBoolean("isEid", eid)
                    // Always true on this path, so the next screen is told the user came from this
                    // intro.
                    putBoolean("isMoveTrueIdFromGJoyV2", true)
                    putString("requestId", kycType)
                }
                log("True ID v2 of Northwind request_id $kycType  & isEid: $eid")
                val fragment = KycTrueIdFragment()
                fragment.arguments = bundle
                // The safe calls skip the navigation if the fragment is detached. The fragment is
                // added over the container, so back returns here.
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(R.id.container, fragment, null)
                    addToBackStack(KycTrueIdFragment::class.simpleName)
                    commit()
                }
            }
        }

        return binding!!.root
    }
}
