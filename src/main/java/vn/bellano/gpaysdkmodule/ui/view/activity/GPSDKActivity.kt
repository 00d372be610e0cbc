/*
 * Entry activity for the SDK. It reads the host app's intent extras into its fields and into the
 * shared SdkState and FeatureFlags, sets the language, then adds FlowFragment to gpFlowContainer.
 * The locale is applied in attachBaseContext from the language already in SdkState, and again
 * through applyLocale when the intent brings a language. initViews resets several SdkState values
 * at its start and end, around the parsing step. Parsing errors are logged, and the flow fragment
 * is still added.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import app.base.BaseFlowActivity
import com.google.gson.Gson
import app.cache.AppDataCache
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.ActionType
import enums.Environment
import enums.Language
import app.enums.TransactionStatus2 as TransactionStatus
import app.flow3.FlowFragment
import io.sentry.hints.i_2
import java.util.Locale
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank

class GPSDKActivity : BaseFlowActivity() {

    /**
     * Holds -1 when the intent has no PaymentAmount, since getIntExtra's default fills it.
     */
    var paymentAmount: Int? = null
    var amountTopup: Int = 0
    var welcomeEnum: Int = 0

    var isScanQRV2 = false

    var action = ""

    var accessToken = ""
    var clientKey = ""
    var xTenant = ""
    var phone = ""
    var orderId = ""
    var bookingId = ""

    /**
     * amount uses -1 for a missing extra, while amountTopup and welcomeEnum use 0.
     */
    var amount = -1
    var bankDetail = Bank()

    var urlConfirmPayUpc = ""
    var option = ""
    var payLoadNotification = ""
    var stringQR = ""
    var requestId = ""

    var personId = ""
    var idNumber = ""
    var eKYCRequestId = ""
    var dob = ""

    /**
     * True only when bankId, bankToken and cardNumber are all empty strings.
     */
    fun isBankEmpty(): Boolean {
        return bankDetail.bankId.isEmpty() && bankDetail.bankToken.isEmpty() && bankDetail.cardNumber.isEmpty()
    }


    /**
     * Changes the default Locale and this activity's resources in place, including layout
     * direction, so strings loaded afterwards follow SdkState.language.
     */
    fun applyLocale() {
        val locale = Locale(SdkState.language)
        Locale.setDefault(locale)
        val resources = resources
        val config = resources.configuration
        config.locale = locale
        // cần set để phiên dịch được rtl
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }


    /**
     * Runs before initViews, so it uses whatever SdkState.language holds at attach time. A
     * language from the intent reaches resources only through applyLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = Locale(SdkState.language)
        val resources: Resources = newBase.resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        val refreshedContext: Context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(refreshedContext)
    }

    override fun getLayoutId(): Int {
        return R.layout.gp_sdk_activity
    }

    override fun initViews() {

        // ANDROID_ID is stored in SdkState and appears as X-Device-ID in the log line below.
        SdkState.androidId = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )

        // These SdkState values are reset on every launch, before any extra is read.
        SdkState.pendingRequests = ArrayList()

        SdkState.environment = TransactionStatus.New.value

        SdkState.offlineMode = false

        try {

            action =
                intent.getStringExtra("Action") ?: ""
            // so dien thoai
            phone = i_2.p(
                intent.getStringExtra("Phone") ?: ""
            )

            // access token
            accessToken = intent.getStringExtra("accessToken") ?: ""
            // clientId
            clientKey = intent.getStringExtra("clientKey") ?: ""
            //tenantID
            xTenant = intent.getStringExtra("xTenant") ?: ""
            orderId = intent.getStringExtra("orderID") ?: ""
            paymentAmount = intent.getIntExtra("PaymentAmount", -1)
            bookingId = intent.getStringExtra("bookingId") ?: ""
            SdkState.sdkVersion =
                intent.getStringExtra("applicationId") ?: ""

            val flow = intent.getStringExtra("flowEnum") ?: ActionType.Normal.value
            amount = intent.getIntExtra("amount", -1)
            amountTopup = intent.getIntExtra("amountTopup", 0)
            // A missing bankDetail extra becomes a new Bank(). An extra of another Serializable
            // type makes the cast throw, and the catch logs it.
            bankDetail = (intent.getSerializableExtra("bankDetail") ?: Bank()) as Bank
            urlConfirmPayUpc = intent.getStringExtra("ulrConfirmPayUPC") ?: ""
            option = intent.getStringExtra("Option") ?: ""
            payLoadNotification = intent.getStringExtra("payLoadNotification") ?: ""

            welcomeEnum = intent.getIntExtra("welcomeEnum", 0)
            stringQR = intent.getStringExtra("stringQR") ?: ""
            isScanQRV2 = intent.getBooleanExtra("isScanQRV2", false)
            requestId = intent.getStringExtra("requestId") ?: ""
            personId = intent.getStringExtra("personId") ?: ""
            idNumber = intent.getStringExtra("idNumber") ?: ""
            eKYCRequestId = intent.getStringExtra("eKYCRequestId") ?: ""
            dob = intent.getStringExtra("dob") ?: ""

            // update baseUrl
            val baseUrlApp = intent.getStringExtra("baseUrl") ?: ""
            // A non-empty baseUrl overrides only the URL of the environment currently selected in
            // FeatureFlags, UAT or production.
            if (baseUrlApp.isNotEmpty() && baseUrlApp.isNotEmpty()) {
                if (FeatureFlags.environment == Environment.UAT) {
                    FeatureFlags.baseUrlUat = baseUrlApp
                } else {
                    FeatureFlags.baseUrlProd = baseUrlApp
                }
            }

            // parner name
            val partnerNameClient = intent.getStringExtra("versionApp") ?: ""
            // A non-empty versionApp extra replaces FeatureFlags.partnerName, which
            // AuthenVJActivity uses when building appCheckId.
            if (partnerNameClient.isNotEmpty()) {
                FeatureFlags.partnerName = partnerNameClient
            }

            // Session values go to SdkState only when an Action was given. Without one, the values
            // already in SdkState stay.
            if (action.isNotEmpty()) {
                SdkState.cachedUserAgent = accessToken
                SdkState.clientName = xTenant
                SdkState.appName = clientKey
                SdkState.phoneNumber = i_2.p(phone)
            }

            // handle language in global
            val language = intent.getStringExtra("language")
            if (!language.isNullOrEmpty()) {
                i_2.F0("language from app parent", language, null)
                // Any language other than the Vi value, such as "fr", is stored as En. It is also
                // saved through AppDataCache, so a launch without the extra reads it back in the
                // else branch.
                SdkState.language = if ((language == Language.Vi.value)) Language.Vi.value else Language.En.value
                applyLocale()
                AppDataCache.setLanguage(this, SdkState.language)
            } else {
                SdkState.language = AppDataCache.getLanguage(this)
            }

            // save contact giao dich chuyen tien
            val getOldTransactions = AppDataCache.getOldTransactions(this)
            // When any old transactions exist, they are copied into recent contacts on every
            // launch.
            if (getOldTransactions.isNotEmpty()) {
                AppDataCache.saveRecentContacts(this, getOldTransactions)
            }

            logFlow(
                "action: " + action + "," + "X-Device-ID: " + SdkState.androidId + ", phone: " + phone
                        + ", clientId: ${clientKey}, tenantID: ${xTenant}, orderId: ${orderId}, paymentAmount: ${paymentAmount}, bookingId: ${bookingId}, applicationId: ${SdkState.sdkVersion}"
                        + "amount: ${amount}, preAmount: ${amountTopup}, bank: ${Gson().toJson(bankDetail)}"
                        + "urlPaymentUPC: ${urlConfirmPayUpc}, option: ${option}, payLoadNotification: ${payLoadNotification}"
                        + "welcomeEnum: ${welcomeEnum}, versionApp: $partnerNameClient, lan: $language, stringDataQR: $stringQR, isScanQRV2OFSkyJoy: $isScanQRV2 ,rqID:$requestId, "
            )

        } catch (ex: Exception) {
            logFlow("parse data error", ex = ex)
        }

        // Sits outside the try, so the flow fragment is added even when parsing threw.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.gpFlowContainer, FlowFragment())
        beginTransaction.addToBackStack("actionSDKFragment")
        beginTransaction.commit()

        // These resets run after commit. Because commit only schedules the transaction,
        // FlowFragment is created after these assignments.
        SdkState.tracingEnabled = false

        SdkState.currentSession = null

    }

    override fun observeLiveData() {
    }
}
