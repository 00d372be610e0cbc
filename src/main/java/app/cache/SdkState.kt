/*
 * The wallet SDK's one in-memory session: what the entry (GPSDKActivity, PaymentAppInAppActivity,
 * SdkWallet) hands over (token, tenant, client key, phone, language), the loaded profile, the
 * per-request values the network interceptor signs, cached lists, screen flags, the tracing spans
 * of the current flow and the live data the screens observe. Values live for the process only.
 */
package app.cache

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.base.EnrollResponse
import app.enums.TransactionStatus2
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.MobileConfigModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.kyc.EKycInfoModel
import vn.bellano.gpaysdkmodule.data.model.ibft.TemplateModel
import vn.bellano.gpaysdkmodule.data.model.profile.UserProfileLocalModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import java.util.Date

object SdkState {
    // Session handed over by the host: access token, tenant, client key, phone, language.
    var cachedUserAgent: String = ""
    var clientName: String = ""
    var appName: String = ""
    var phoneNumber: String = ""
    var language: String = ""
    var sdkVersion: String = ""
    var sdkLabel: String = ""
    var androidId: String = ""
    var deviceId: String = ""

    // Per request: the interceptor signs with these and clears them after each call.
    var requestTime: String = ""
    var userSessionToken: String = ""
    var signatureData: String = ""
    var sessionKey: String = ""
    var SDK_JWT: String = ""
    var accessKey: String = ""
    var otpCode: String = ""
    var loginInput: String = ""
    var bankErrorCode: String = ""
    var walletId: String = ""
    var exchangeLabel: String? = null

    var userProfile: UserProfileLocalModel = UserProfileLocalModel()
    var templateModel: TemplateModel? = null
    var selectedBank: BankModel = BankModel()
    var bankList: ArrayList<BankModel> = ArrayList()
    var selectedBanks: ArrayList<ContactModel> = ArrayList()
    var billList: ArrayList<DetailBillModel> = ArrayList()
    var networkList: ArrayList<DetailBillModel> = ArrayList()
    var listMyBill: ArrayList<Any> = ArrayList()
    var mobileCarrierList: ArrayList<MobileConfigModel> = ArrayList()
    var sessionCache: ArrayList<String> = ArrayList()
    var pendingRequests: MutableList<Any> = ArrayList()
    var bankService: EnrollResponse? = null
    var paymentConfig: KycResult? = null
    var limits: Any? = null
    var profileCheckResult: Any? = null
    var loginData: Any? = null
    var cachedSession: Any? = null
    var currentSession: Any? = null
    var currentActivity: Activity? = null
    var lastUpdated: Date? = null
    var authCodeTime: Date? = null

    // Transaction status codes (TransactionStatus2 values); New until a flow sets one.
    var environment: Int = TransactionStatus2.New.value
    var transactionStatus: Int = TransactionStatus2.New.value

    // Session expired (set on a 401) and the screen/flow flags.
    var initialized: Boolean = false
    val isInitialized: Boolean get() = initialized
    var tokenExpired: Boolean = false
    var paymentEnabled: Boolean = false
    var cachedDeviceFlag: Boolean = false
    var cachedOsFlag: Boolean = false
    var tracingEnabled: Boolean = false
    var showBalance: Boolean = false
    var firstLaunch: Boolean = false
    var ibftEnabled: Boolean = false
    var debugLogging: Boolean = false
    var isProduction: Boolean = false
    var isDebuggable: Boolean = false
    var bankLinkFlowEnabled: Boolean = false
    var isInjectOut: Boolean = false
    var isEnableWriteLog: Boolean = false
    var languageChanged: Boolean = false
    var navigationLocked: Boolean = false
    var cardFlow: Boolean = true
    var offlineMode: Boolean = false
    var sessionActive: Boolean = false
    var isActive: Boolean = false
    var isOngoingTransaction: Boolean = false
    var isProcessingTransaction: Boolean = false
    var isResultShown: Boolean = false

    // Tracing: the SDK's tracer, and the open parent span of each level (flow, activity, fragment).
    var tracer: Tracer? = null
    var defaultTracer: Span? = null
    var fallbackTracer: Span? = null
    var primaryTracer: Span? = null

    val walletLiveData = MutableLiveData<String>()
    val bankListLiveData = MutableLiveData<String>()
    val balanceLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<EKycInfoModel?>()
    val errorLiveData = MutableLiveData<Boolean>()
    val transferLiveData = MutableLiveData<Boolean>()
    val transStatusLiveData = MutableLiveData<Int>()
    val notificationClickLiveData = MutableLiveData<String>()
    val notificationEvent = MutableLiveData<String>()

    /** The innermost open parent span: fragment level, else activity, else flow. */
    fun getActiveTracer(): Span? = primaryTracer ?: fallbackTracer ?: defaultTracer

    /** Takes the SDK's tracer once; a GPSDK entry starts a new flow, so it drops the spans of an earlier one. */
    fun initTracing(isGpsdkActivity: Boolean) {
        if (tracer == null) {
            tracer = GlobalOpenTelemetry.getTracer("vn.bellano.gpaysdkmodule")
        }
        if (isGpsdkActivity) {
            defaultTracer = null
            fallbackTracer = null
            primaryTracer = null
        }
    }

    fun getUserId(): String = userProfile.profileModel.userId

    /** The profile's user id once loaded, otherwise the phone the host passed in. */
    fun getUserIdOrPhone(): String = getUserId().ifEmpty { phoneNumber }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        if (androidId.isEmpty()) {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
        return androidId
    }

    fun getDeviceId(context: Context): String = getAndroidId(context)

    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getDeviceModel(): String = Build.MODEL ?: ""

    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    /** True on a physical device: false when the build looks like an emulator image. */
    fun isEmulator(): Boolean {
        val fingerprint = Build.FINGERPRINT ?: ""
        val model = Build.MODEL ?: ""
        return !(fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || model.contains("google_sdk")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
                || Build.PRODUCT.orEmpty().contains("sdk"))
    }

    /** Reloads the stored biometric token for this user and device (AppDataCache drops a stale one). */
    fun updateBiometricState(context: Context) {
        AppDataCache.getBiometricToken(context as Activity)
    }

    /** The language in force for this context (the saved one when none is set yet); SelectionFragment's navigator is sent to it. */
    fun resolve(context: Context): String = language.ifEmpty { AppDataCache.getLanguage(context as Activity) }

    /** While set, OTP errors reported to a verify-OTP view are dropped instead of shown (PlatformAdapter). */
    @JvmField @Volatile var suppressErrors: Boolean = false
}
