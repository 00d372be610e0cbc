/*
 * Entry screen for an in-app payment. initViews resets shared SdkState, copies credentials and
 * order data from intent extras into SdkState and fields, and applies the requested language. It
 * then validates the data: when values are missing it shows one message naming them and stops,
 * otherwise it opens a confirm-payment fragment chosen by a feature flag. openTopup launches
 * TopupActivity through topupLauncher, whose result either starts top-up again or clears flowType.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.result.contract.ActivityResultContracts
import app.base.BaseFlowActivity
import app.cache.FeatureFlags
import app.cache.SdkState
import app.confirmpay.ConfirmPayFragment
import app.confirmpay.ConfirmPaymentFragment
import enums.ActionType
import enums.Language
import app.enums.TransactionStatus2
import io.sentry.hints.i_2
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import java.util.Locale

class PaymentAppInAppActivity : BaseFlowActivity() {

    /**
     * -1 marks an absent amount; validation rejects only values below 0, so 0 passes for
     * confirmPaymentAppInApp.
     */
    var amount =
        -1
    /**
     * Must be above 0 when action is Topup, and is passed to TopupActivity as a string.
     */
    var amountTopup = 0
    var action = ""
    var phone = ""
    var orderId = ""
    var bankDetail = Bank()
    var flowType = ""
    /**
     * Runs before initViews, so the locale comes from the language an earlier launch stored in
     * SdkState, not from this intent's language extra.
     */
    override fun attachBaseContext(newBase: Context) {
        val selectedLanguage = SdkState.language
        val locale = Locale(selectedLanguage)
        val res = newBase.resources
        val config: Configuration = res.configuration
        config.setLocale(locale)
        val context: Context = newBase.createConfigurationContext(config)
        super.attachBaseContext(context)
    }

    override fun getLayoutId(): Int = R.layout.layout_main_layout_sdk

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy; PaymentAppInAppActivity does not touch paymentEnabled,
        // unlike the home screen.
        SdkState.initialized =
            false
    }

    override fun initViews() {
        // Resets shared session state before reading the new request, so values from an earlier
        // payment do not carry over.
        SdkState.pendingRequests = arrayListOf()
        SdkState.environment =
            TransactionStatus2.New.value
        SdkState.sessionActive = false

        amount = intent.getIntExtra("amount", -1)
        amountTopup = intent.getIntExtra("amountTopup", 0)
        action = intent.getStringExtra("Action") ?: ""
        phone =
            if (intent.getStringExtra("Phone") != null) intent.getStringExtra("Phone")!!
            else ""
        // The accessToken extra is stored in SdkState.cachedUserAgent; clientKey and xTenant go to
        // appName and clientName, and HomePageActivity reads clientName to choose its fragment.
        SdkState.cachedUserAgent =
            if (intent.getStringExtra("accessToken") != null) intent.getStringExtra("accessToken")!!
            else ""
        SdkState.appName = intent.getStringExtra("clientKey") ?: ""
        SdkState.clientName = intent.getStringExtra("xTenant") ?: ""
        orderId =
            if (intent.getStringExtra("orderID") != null) intent.getStringExtra("orderID")!!
            else ""
        //bank
        try {
            // A missing extra becomes an empty Bank; a value of another type fails the cast, which
            // is caught, leaving the initial Bank.
            bankDetail =
                (intent.getSerializableExtra("bankDetail") ?: Bank()) as Bank
        } catch (ex: java.lang.Exception) {
        }
        //language
        val languageCode = intent.getStringExtra("language") ?: Language.En.value

        // A missing extra defaults to En, and any code other than Vi, such as "fr", also ends as
        // En; only an empty string skips the locale update.
        if (languageCode.isNotEmpty()) {
            SdkState.language =
                if (
                    languageCode == Language.Vi.value
                ) {
                    Language.Vi.value
                } else {
                    Language.En.value
                }
            val language = Locale(SdkState.language)
            // Changes the process default locale and this activity's resources, on top of the
            // context wrapped in attachBaseContext.
            Locale.setDefault(language)
            val config = resources.configuration
            config.locale = language
            config.setLayoutDirection(language)
            resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        }
        // Token, clientKey, tenant and phone are always required; orderId and a non-negative
        // amount are required only for confirmPaymentAppInApp, and a positive amountTopup only for
        // Topup. Bank fields are checked only when bankId, bankToken or cardNumber is set, and
        // then all three must be.
        if (
            SdkState.cachedUserAgent.isEmpty() || SdkState.appName.isEmpty() || SdkState.clientName.isEmpty() || phone.isEmpty() ||
            (action == "confirmPaymentAppInApp" && (amount < 0 || orderId.isEmpty())) ||
            (action == "Topup" && amountTopup <= 0) ||
            !isBankEmpty() && (bankDetail.bankId.isEmpty() || bankDetail.bankToken.isEmpty() || bankDetail.cardNumber.isEmpty())
        ) {
            // Builds a comma-separated list of missing names; for example, an empty clientKey and
            // tenant give "clientKey, tenantID", which replaces %s in the message.
            val message = i_2.c0(this, R.string.err_missing_content, true)
            var error = ""
            if (SdkState.cachedUserAgent.isEmpty()) {
                error += "token"
            }
            if (SdkState.appName.isEmpty()) {
                if (error.isNotEmpty()) error += ", "
                error += "clientKey"
            }
            if (SdkState.clientName.isEmpty()) {
                if (error.isNotEmpty()) error += ", "
                error += "tenantID"
            }
            if (phone.isEmpty()) {
                if (error.isNotEmpty()) error += ", "
                error += "phone"
            }
            if (action == "Topup" && amountTopup <= 0) {
                if (error.isNotEmpty()) error += ", "
                error += "preAmount"
            }
            if (action == "confirmPaymentAppInApp") {
                if (orderId.isEmpty()) {
                    if (error.isNotEmpty()) error += ", "
                    error += "orderId"
                }
                if (amount < 0) {
                    if (error.isNotEmpty()) error += ", "
                    error += "amount"
                }
            }
            // Bank names are listed only when isBankEmpty is false, which matches the condition
            // above.
            if (!isBankEmpty()) {
                if (bankDetail.bankId.isEmpty()) {
                    if (error.isNotEmpty()) error += ", "
                    error += "bankId"
                }
                if (bankDetail.bankToken.isEmpty()) {
                    if (error.isNotEmpty()) error += ", "
                    error += "bankToken"
                }
                if (bankDetail.channelId.isEmpty()) {
                    if (error.isNotEmpty()) error += ", "
                    error += "channelId"
                }
                if (bankDetail.cardNumber.isEmpty()) {
                    if (error.isNotEmpty()) error += ", "
                    error += "cardNumber"
                }
            }
            showMessage(contentMessage = StringUtils2.replace(message, "%s", error))
            // Returns without adding a fragment, so only the message is shown.
            return
        }

        // Set before the fragment opens; the topup launcher's callback resets it to "Topup" or an
        // empty string later.
        flowType = "confirmPaymentAppInApp"
        val baseFlowFragment =
            if (FeatureFlags.isConfirmPayGJoyEnabled) ConfirmPayFragment() else ConfirmPaymentFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.layout_root, baseFlowFragment, null)
        transaction.addToBackStack("confirmPayGJoyFragment")
        transaction.commit()
    }

    override fun observeLiveData() {

    }

    /**
     * True only when bankId, bankToken and cardNumber are all empty; channelId is not considered,
     * so a Bank holding only channelId counts as empty.
     */
    fun isBankEmpty(): Boolean {
        return bankDetail.bankId.isEmpty() && bankDetail.bankToken.isEmpty() && bankDetail.cardNumber.isEmpty()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, which the Activity Result API requires before the activity starts.
     */
    val topupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Result code 1 starts top-up again with the same amountTopup; any other code,
                // including RESULT_OK (-1) and RESULT_CANCELED (0), clears flowType.
                1 -> {
                    openTopup()
                }

                else -> {
                    flowType = ""
                }
            }

        }


    fun openTopup() {
        // Marks the flow as Topup before launching; the launcher's callback clears it unless the
        // result code is 1.
        flowType = "Topup"
        val intent = Intent(this, TopupActivity::class.java)
        intent.putExtra("amountTopup", amountTopup.toString())
        intent.putExtra("flowEnum", ActionType.TopupGJ.value)
        topupLauncher.launch(intent)
    }
}
