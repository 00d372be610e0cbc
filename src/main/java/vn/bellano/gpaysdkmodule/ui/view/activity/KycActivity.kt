/*
 * Starts the KYC flow and chooses its first fragment from launch extras, checked in this order:
 * the agent Action route, then a result status, then a document type, then the history or profile
 * fallback. Most choices are posted to the main-looper Handler, so the fragment is shown after
 * initViews returns, not during it. showKycFragment and showResult build fragment arguments in a
 * Bundle and post a DispatchRunnable that carries the activity and the new fragment.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.base.BaseFlowActivity
import app.base.KycFragmentTask
import app.kyc.KycPhotoListFragment
import app.trueid.dispatch.DispatchRunnable
import constants.KycDocType
import app.kyc.KycNationalIdFragment
import app.kyc.KycResultFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.enums.RouterEnum

class KycActivity : BaseFlowActivity() {

    /**
     * Each of these stays an empty string when its extra is absent, and initViews treats empty as
     * not given.
     */
    var typeKyc = ""
    var statusKyc = ""
    /**
     * Read only by the fallback branch of initViews; while it is empty the profile fragment is
     * shown instead.
     */
    var historyList = ArrayList<Any>()
    var isTrueId = false
    var requestId = ""
    var action = ""

    override fun getLayoutId(): Int = R.layout.layout_main_layout_sdk

    override fun initViews() {

        typeKyc =
            if (intent.getStringExtra("typeKyc") != null) intent.getStringExtra(
                "typeKyc"
            )!!
            else ""
        intent.getBooleanExtra("isFontCMND", false)
        statusKyc =
            if (intent.getStringExtra("statusResultKyc") != null) intent.getStringExtra(
                "statusResultKyc"
            )!!
            else ""
        intent.getStringExtra("errMessage")
        action = if (intent.getStringExtra("Action") != null) intent.getStringExtra("Action")!!
        else ""
        requestId = if (intent.getStringExtra("requestId") != null) intent.getStringExtra("requestId")!!
        else ""
        action = intent.getStringExtra("Action") ?: ""
        // Action is checked first, so the agent route wins even when a status or a type extra is
        // also present.
        if (action == RouterEnum.EkycAgentVJ.value) {
            Handler(Looper.getMainLooper()).post({
                showKycProfileFragment(this)
            })
        } else if (statusKyc.isNotEmpty()) {
            // A status extra shows the result with an empty message, the contact shown, and trueID
            // and repeat confirm both false.
            showResult(statusKyc, "", false, true, false)
        } else if (typeKyc.isNotEmpty()) {
            // LivenessTrueId chooses between the NFC and TrueId fragments by action; any other
            // non-empty type goes to showKycFragment with that type.
            if (typeKyc == KycDocType.LivenessTrueId.value) {
                if (action == RouterEnum.EkycWithNFCGJOYV2.value) {
                    Handler(Looper.getMainLooper()).post({
                        showEkycWithNFCfragment(this)
                    })
                } else Handler(Looper.getMainLooper()).post({
                    showKycTrueIdFragment(this)
                })
            } else if (typeKyc == KycDocType.CCCD_CMND.value) {
                // Without NFC: the manual upload of the document's photos.
                Handler(Looper.getMainLooper()).post(KycFragmentTask(this, 2))
            } else {
                showKycFragment(this, typeKyc)
            }
        } else {
            // The branch used when no Action route, status or type applies.
            Handler(Looper.getMainLooper()).post({
                if (historyList.isNotEmpty()) showListKycHistoryFragment(this@KycActivity, historyList)
                else showKycProfileFragment(this)
            })
        }
    }

    override fun observeLiveData() {

    }

    /**
     * Builds the national ID fragment's arguments; isFontCMND is always false here, whatever the
     * launch intent carried.
     */
    fun showKycFragment(activity: KycActivity, typeKyc: String) {
        val sendTypeKyc = Bundle()
        sendTypeKyc.putString("typeKyc", typeKyc)
        sendTypeKyc.putBoolean("isFontCMND", false)
        val frg = KycNationalIdFragment()
        frg.arguments = sendTypeKyc
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable(11, activity, frg)
        )
    }

    /**
     * Reads the activity's action field into the arguments, so the Action extra must already be
     * read in initViews for it to be passed on.
     */
    fun showResult(
        statusKyc: String,
        errMessage: String,
        trueID: Boolean, isShowContact: Boolean, isRepeatConfirm: Boolean
    ) {
        val bundle = Bundle()
        bundle.putString("statusResultKyc", statusKyc)
        bundle.putString("errMessage", errMessage)
        bundle.putString("Action", action)
        bundle.putBoolean("trueID", trueID)
        bundle.putBoolean("IS_SHOW_CONTACT", isShowContact)
        bundle.putBoolean("IS_REPEAT_CONFIRM", isRepeatConfirm)
        val frg = KycResultFragment()
        frg.arguments = bundle
        Handler(Looper.getMainLooper()).post(
            DispatchRunnable(12, this, frg)
        )
    }



    companion object {
        const val DEFAULT_CODE3 = 0
    }

    /** The KYC profile form (KycFragment, with the request id). */
    fun showKycProfileFragment(activity: KycActivity) = KycFragmentTask(activity, 1).run()

    /** The intro that lets the user choose the chip (NFC) document before the TrueID capture. */
    fun showEkycWithNFCfragment(activity: KycActivity) = KycFragmentTask(activity, 0).run()

    fun showKycTrueIdFragment(activity: KycActivity) = KycFragmentTask(activity, 3).run()

    /** The photos taken so far (historyList), to review and submit. */
    fun showListKycHistoryFragment(activity: KycActivity, historyList: ArrayList<Any>) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, KycPhotoListFragment())
            .addToBackStack(KycPhotoListFragment::class.simpleName).commitAllowingStateLoss()
    }

    /** Whether the camera permission's rationale was already offered; a later denial then shows no dialog. */
    var permissionRationale = false
}
