/*
 * Public entry point of the wallet SDK. Every member sits in the companion object, so callers use
 * SdkWallet without creating an instance. Screen flows (app-in-app payment, face authentication
 * and enrollment, agent eKYC) pack string extras into an Intent for PaymentAppInAppActivity or
 * GPSDKActivity. Data calls first store login values in global SdkState fields, then hand network
 * results to callback classes that finish through a GPayEvent. Face and eKYC callers leave their
 * Callback in shared companion fields, so each new call replaces the listener of the previous one.
 * Notification helpers only publish to SdkState live data, while language and config values are
 * kept in AppDataCache.
 */
package vn.bellano.gpaysdkmodule.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.annotation.Keep
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.cache.AppDataCache
import app.cache.FeatureFlags
import app.cache.LaunchIntentTask
import app.cache.RouterUtils
import app.cache.SdkConfig
import app.cache.SdkState
import app.http.logging.ServiceLocator
import callbacks.Callback
import com.google.gson.Gson
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import enums.Language
import constants.SourceType
import app.enums.TransactionStatus2
import io.sentry.hints.i_2
import java.util.ArrayList
import java.util.Timer
import java.util.UUID
import kotlin.jvm.internal.Ref
import network.ObservableFactory
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.NotificationModel
import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.data.model.appInApp.BankData
import vn.bellano.gpaysdkmodule.data.model.appInApp.CallBankDataGJoyModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel
import vn.bellano.gpaysdkmodule.data.model.profile.config.ConfigModel
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.PaymentAppInAppActivity

/**
 * Điểm vào công khai của SDK ví
 *
 * Cung cấp các phương thức để:
 * - Lấy danh sách ngân hàng / nguồn tiền liên kết
 * - Thanh toán app-in-app
 * - Quản lý thông báo (notification)
 * - Xác thực / đăng ký khuôn mặt, eKYC
 * - Chuyển ngữ (EN/VI)
 *
 * Tất cả phương thức nằm trong companion object
 */
@Keep
abstract class SdkWallet {
    /**
     * Each callback field keeps just the most recent Callback passed in, whichever Activity
     * started the flow.
     */
    @Keep
    companion object {
        /**
         * Callback nhận kết quả xác thực / đăng ký khuôn mặt
         */
        internal var _internalCallback: Callback? = null

        /**
         * Callback nhận kết quả eKYC agent
         */
        internal var _internalObjectCallback: Callback? = null

        /**
         * Đăng ký Activity Result Launcher cho màn hình thanh toán app-in-app
         */
        private fun createStartForResult(activity: FragmentActivity, event: GPayEvent<CallBankDataGJoyModel>): ActivityResultLauncher<Intent> {

            // A new launcher is registered on every goToPayGJoy call and is bound to that call's
            // event, and its result is routed to handleStartResult.
            lateinit var launcher: ActivityResultLauncher<Intent>
            launcher = activity.activityResultRegistry.register(
                "goToPayGJoy_" + UUID.randomUUID().toString(),
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                launcher.unregister()
                handleStartResult(event, result)
            }
            return launcher
        }

        /**
         * Xử lý kết quả trả về từ màn hình thanh toán app-in-app
         */
        fun handleStartResult(gPayEvent: GPayEvent<CallBankDataGJoyModel>, result: ActivityResult) {

            // errMessage is only the string form of result.resultCode and is used just for the log line
            // below.
            val errMessage = result.resultCode.toString()

            Log.e("PaymentFragment startForResult errMessage", errMessage)
            // Any value other than Activity.RESULT_OK returns without calling gPayEvent, so the
            // caller gets no callback at all for that launch.
            if (result.resultCode == Activity.RESULT_OK) {
                // This default is used whenever the "transactionStatus" extra is missing.
                val transactionStatus : Int = TransactionStatus2.New.value

                // Each extra falls back twice: a missing key gives the supplied default, and a
                // null result.data also gives the default. For example, no data at all yields
                // isInValidData false, status New, and both flow flags false.
                val isInValidData = result.data?.getBooleanExtra("isInValidData", false)?: false

                val resTransactionStatus = result.data?.getIntExtra("transactionStatus", transactionStatus)?: transactionStatus
                val isBackFromHomePage = result.data?.getBooleanExtra("isBackFromHomePage", false)?: false
                val isFlowComplete = result.data?.getBooleanExtra("isFlowComplete", false)?: false


                gPayEvent.callBack(
                    CallBankDataGJoyModel(
                        isInValidData = isInValidData,
                        transactionStatus = resTransactionStatus,
                        isBackFromHomePage = isBackFromHomePage,
                        isFlowComplete = isFlowComplete
                    )
                )
            }
        }

        /**
         * Mở màn hình xác nhận thanh toán app-in-app sau 3 giây
         */
        fun goToPayGJoy(
            activity: FragmentActivity,
            accessToken: String,
            clientKey: String,
            language: String,
            phone: String,
            tenantId: String,
            amount: Int,
            orderId: String,
            bankId: String,
            bankToken: String,
            channelId: String,
            cardNumber: String,
            gPayEvent: GPayEvent<CallBankDataGJoyModel>

        ){
            // The launcher is registered before the Intent is built, and both are handed to
            // LaunchIntentTask together.
            val startForResult = createStartForResult(activity, gPayEvent)
            val intent = Intent(activity, PaymentAppInAppActivity::class.java)
            // Keys are written exactly as they stand. tenantId goes under "xTenant" and the phone
            // under "Phone", the same keys the face flows below use.
            intent.putExtra("accessToken", accessToken)
            intent.putExtra("clientKey", clientKey)
            intent.putExtra("language",language)
            intent.putExtra("Phone",phone)
            intent.putExtra("xTenant",tenantId)
            intent.putExtra("amount",amount)
            intent.putExtra("orderID",orderId)
            intent.putExtra("bankID",bankId)
            intent.putExtra("bankToken",bankToken)
            intent.putExtra("channelId",channelId)
            intent.putExtra("cardNumber",cardNumber)
            // The Action value is fixed here, unlike the face and eKYC flows, which pass the
            // caller's action string through.
            intent.putExtra("Action","confirmPaymentAppInApp")
            // The launch is deferred by 3000 ms on a new java.util.Timer thread. The method
            // returns at once, and the outcome reaches gPayEvent only later through
            // handleStartResult.
            Timer().schedule(
                LaunchIntentTask(startForResult, intent),
                3000
            )
        }
        /**
         * Gọi API cấu hình để cập nhật feature flags và hạn mức giao dịch
         */
        internal fun callApiConfig(event: GPayEvent<ConfigModel>) {
            val accountService = ServiceLocator.getAccountService()
            ServiceLocator.getKycService()
            // The config response is handled by a new ConfigCallback, which always finishes by
            // calling event.
            accountService.getConfig().enqueue(
                ConfigCallback(event)
            )
        }
        /**
         * Trả về true nếu có trường nào null hoặc rỗng
         */
        fun verifyInvalidDataConfig(
            phone: String?,
            accessToken: String?,
            clientKey: String?,
            tenantId: String?
            ) : Boolean {
            // Evaluation stops at the first null or empty argument; for example, phone "x" with an
            // empty tenantId returns true. A string holding only spaces counts as present, because
            // isEmpty is used rather than isBlank.
            return phone == null || phone.isEmpty() ||
                    accessToken == null || accessToken.isEmpty() ||
                    clientKey == null || clientKey.isEmpty()  ||
                    tenantId == null || tenantId.isEmpty()
        }
        /**
         * Lấy danh sách nguồn tiền (ngân hàng liên kết) của người dùng
         *
         * Lưu thông tin đăng nhập rồi lấy profile trước khi tải danh sách
         */
        fun getListSOf(
            activity: Activity,
            accessToken: String,
            phone: String,
            tenantId: String,
            client: String,
            paymentType: Int,
            lan: String,
            gPayEvent: GPayEvent<BankData>
        ) {
            // The language is stored before the error text is chosen, so the message matches lan.
            // Any value other than Language.En.value selects the Vietnamese text.
            SdkState.language = lan
            val bankData = BankData()
            // bankData is created with a generic error message. It is returned with that message
            // when validation fails, and BankDataCallback overwrites the message on a response.
            bankData.errMessage = if(SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
            // The flow continues only when all four values are non-empty. Note that client is
            // checked in the clientKey position.
            if(!verifyInvalidDataConfig(phone, accessToken, client, tenantId)){
                // The login values replace any earlier session values in global SdkState:
                // accessToken goes to cachedUserAgent, tenantId to clientName, and client to
                // appName.
                SdkState.cachedUserAgent = accessToken
                SdkState.clientName = tenantId
                SdkState.appName = client
                SdkState.phoneNumber = i_2.normalizePhone(phone)
                // This is an empty holder passed on to KycCheckCallback. BankDataCallback fills a
                // Ref of this type with the mapped bank list.
                val listBankInfo = Ref.ObjectRef<ArrayList<Bank>>()

                // The profile is fetched first, and the flow continues in KycCheckCallback with
                // the event, the prefilled bankData, tenantId, paymentType and the holder.
                getProfile(KycCheckCallback(gPayEvent, bankData, tenantId,paymentType, listBankInfo))
            }
            else{
                // Invalid input is answered right away with the generic error message, and no
                // request is made.
                gPayEvent.callBack(bankData)
            }
        }
        /**
         * Lấy profile người dùng
         */
        private fun getProfile(event: GPayEvent<ProfileModel>){
            // The profile response is handled by ProfileCallHandler, which is given the caller's
            // event.
            ServiceLocator.getAccountService().getProfile().enqueue(
                ProfileCallHandler(event)
            )
        }
        /**
         * Lấy danh sách ngân hàng được hỗ trợ
         */
        fun getBankInfo(gPayEvent: GPayEvent<ArrayList<BankModel>>) {
            // The request is built through ObservableFactory. BankInfoCallback then delivers the
            // list and also updates SdkState.selectedBank.
            val linkBankService = ServiceLocator.getLinkBankService()
            val bankInfoCall = ObservableFactory.getBankInfo(linkBankService)
            bankInfoCall.enqueue(BankInfoCallback(gPayEvent))
        }
        /**
         * Mở màn hình xác thực khuôn mặt
         */
        fun startFaceAuthen(
            activity: Activity,
            accessToken: String,
            clientKey: String,
            phone: String,
            language: String,
            tenantId: String,
            action: String,
            personId: String? = "",
            applicationId: String,
            callback: Callback,
            ){
            // This overwrites the shared callback, so a face flow started before an earlier one
            // finishes takes over the listener. startFaceEnroll writes the same field.
            _internalCallback = callback
            val intent = Intent(activity, GPSDKActivity::class.java)
            intent.putExtra("accessToken", accessToken)
            intent.putExtra("clientKey", clientKey)
            intent.putExtra("language",language)
            intent.putExtra("Phone",phone)
            intent.putExtra("xTenant",tenantId)
            intent.putExtra("Action",action)
            // personId defaults to an empty string, but a caller may pass null, which is stored as
            // a null String extra.
            intent.putExtra("personId",personId)
            intent.putExtra("applicationId",applicationId)
            // The activity is started with startActivity, not for a result, so the outcome is not
            // returned to this method.
            activity.startActivity(intent)
        }
        /**
         * Lấy phiên bản SDK hiện tại
         */
        fun getVersionSdk(
            gPayEvent: GPayEvent<String>
        ) {
            // This replies synchronously with SdkConfig.sdkVersion and makes no request.
            gPayEvent.callBack(
                SdkConfig.sdkVersion
            )
        }

    /**
     * Mở giao diện eKYC cho agent
     */
    fun startAgentEkyc(
        activity: Activity,
        accessToken : String,
        language: String,
        action: String,
        callback: Callback
    ){
        // The callback is kept in a separate field from the face flows, so an eKYC callback and a
        // face callback can be held at the same time.
        _internalObjectCallback = callback
        // Only the token, language and action are sent; no clientKey, "Phone" or "xTenant" extras
        // are added.
        val intent = Intent(activity, GPSDKActivity::class.java)
        intent.putExtra("accessToken", accessToken)
        intent.putExtra("language",language)
        intent.putExtra("Action",action)
        activity.startActivity(intent)
    }

    /**
     * Mở màn hình đăng ký khuôn mặt
     */
    fun startFaceEnroll(
        activity: Activity,
        accessToken : String,
        clientKey: String,
        language: String,
        personId: String? = "",
        tenantId: String,
        action: String,
        applicationId: String,
        callback: Callback
    ){
        // This shares _internalCallback with startFaceAuthen, so whichever of the two runs later
        // owns the listener.
        _internalCallback = callback
        // The same keys as startFaceAuthen are used, except that no "Phone" extra is set.
        val intent = Intent(activity, GPSDKActivity::class.java)
        intent.putExtra("accessToken", accessToken)
        intent.putExtra("clientKey", clientKey)
        intent.putExtra("xTenant",tenantId)
        intent.putExtra("language",language)
        intent.putExtra("Action",action)
        intent.putExtra("applicationId",applicationId)
        intent.putExtra("personId",personId)
        activity.startActivity(intent)
    }
/**
         * Chuyển danh sách nguồn tiền thành danh sách ngân hàng liên kết, bỏ qua các nguồn ví
         */
        fun getListBank(
            listBankInfo: ArrayList<BankModel>,
            listSofData: ArrayList<SourceResponseModel>,
            paymentType: Int
        ) : ArrayList<Bank>{
            // This is called with both lists, FlowTransaction.Payment.value and 4 before the loop.
            // The loop then reads the same listSofData objects.
            RouterUtils.logHint.applyBankInfo(
                listBankInfo,
                listSofData,
                FlowTransaction.Payment.value,
                4
            )
            val listBank : ArrayList<Bank> = ArrayList()
            // Sources are walked in order, so the result keeps the input order with the skipped
            // entries removed.
            for (i in 0 until listSofData.size){
                // A source is skipped if any of five tests holds: its id equals the Wallet or
                // SubWallet SourceType value, its channelId is "BELLANO", or its cardType is
                // "WALLET" or "SUB_WALLET". The empty branch is the skip.
                if(listSofData[i].id == SourceType.Wallet.value
                    || listSofData[i].id == SourceType.SubWallet.value
                    || listSofData[i].channelId == "BELLANO" || listSofData[i].cardType=="WALLET" || listSofData[i].cardType=="SUB_WALLET"
                    ){
                }else{
                    val bankModel = Bank()
                    bankModel.id = listSofData[i].id
                    bankModel.active = listSofData[i].active
                    bankModel.bankId = listSofData[i].bankId
                    // Display data is matched by bankId. With no match, bankShortName and icon
                    // come from a fresh BankModel.
                    var bankInfoData = listBankInfo.filter { it.bankId == bankModel.bankId }
                    var bankInfoSelected = BankModel();

                    if(bankInfoData.isNotEmpty()){
                        bankInfoSelected = bankInfoData.first()
                    }
                    bankModel.bankShortName = bankInfoSelected.bankShortName
                    bankModel.bankToken = listSofData[i].bankToken
                    bankModel.cardNumber = listSofData[i].cardNumber
                    bankModel.channelId = listSofData[i].channelId
                    bankModel.icon = bankInfoSelected.icon
                    // A non-empty status message forces active to false regardless of what the
                    // source reported. An empty message keeps the source's own active flag.
                    val statusMessage = RouterUtils.logHint.getSourceStatusMessage(listSofData[i], paymentType)
                    bankModel.statusErrMess = statusMessage
                    if(statusMessage.isNotEmpty()){
                        bankModel.active = false
                    }
                    // For card numbers longer than four characters, only the last four are passed
                    // to the x-to-* replacement; for example, a 16-character number contributes characters 13 to
                    // 16. Shorter numbers are passed whole.
                    bankModel.cardNumber4lastDigit = if(bankModel.cardNumber.length > 4) bankModel.cardNumber.substring(bankModel.cardNumber.length - 4).replace("x", "*")  else bankModel.cardNumber.replace("x", "*")
                    listBank.add(bankModel)

                }
            }
            return listBank
        }

        private fun getErrorBalance() : String{
            // English is chosen only when SdkState.language equals Language.En.value; otherwise
            // the Vietnamese text is returned.
            return if(SdkState.language == Language.En.value) "Link wallet to payment" else "Liên kết ví thanh toán"
        }
        /**
         * Lưu thông báo nhận được dưới dạng JSON và báo có cập nhật
         *
         * @param context Ngữ cảnh ứng dụng
         * @param payload Nội dung thông báo JSON
         * @param isRead Trạng thái đã đọc (mặc định false)
         */
        fun saveItemNotification(context: Context, payload: String, isRead:Boolean = false){
            try {
                var gson = Gson()
                val objectData = gson.fromJson(payload ,NotificationModel::class.java)
                // isRead is stored as the string form of the isRead argument, so the default stores "false".
                objectData.isRead = isRead.toString()
                i_2.saveNotification(context, objectData)
                // transferLiveData is set to true only after i_2.saveNotification returns. A parse
                // or save exception skips it.
                SdkState.transferLiveData.value = true


            }catch (e : Exception){
                // payload không hợp lệ thì bỏ qua
            }

        }

    /**
     * Phát payload thông báo để hiển thị
     */
    fun showNotification(payload: String){
        // The raw payload is published through SdkState.bankListLiveData without being parsed.
        SdkState.bankListLiveData.value = payload
    }

    /**
     * Xử lý chuyển hướng đến trang thông báo theo payload
     */
    fun goToNotification(payload: String){
        // The raw payload is published through SdkState.walletLiveData without being parsed.
        SdkState.walletLiveData.value = payload
    }
        /**
         * Trả về cờ hashPassword từ cấu hình; nếu chưa có cấu hình thì tải cấu hình
         */
        fun hashPassWord(activity : Activity, tenantId: String, gPayEvent: GPayEvent<Boolean>) {
            // The tenant is stored first, so any config handling that reads SdkState.clientName,
            // as ConfigCallback does, sees this tenant.
            SdkState.clientName = tenantId
            val config = AppDataCache.config
            // With no cached config, the answer is left to AppDataCache.loadConfig, which is
            // handed gPayEvent. With a cached config, the method replies at once with
            // config.hashPassword.
            if(config == null){
                AppDataCache.loadConfig(activity, gPayEvent = gPayEvent)
            }
            else{
                gPayEvent.callBack(config.hashPassword)
            }
        }
        /**
         * Cài đặt ngôn ngữ EN/VI
         */
        fun setLanguage(activity: Activity, language: String){
            AppDataCache.setLanguage(activity, language)
        }
        /**
         * Lấy ngôn ngữ hiện tại được cấu hình
         */
        fun getLanguage(activity : Activity, gPayEvent: GPayEvent<String>){
            val tokenModel = AppDataCache.tokenModel
            val privateKeyLanguage = Language.Vi.value
            // An empty cached language is filled from the "privateKeyLanguageCurrent" preference,
            // defaulting to Language.Vi.value. The value is kept in AppDataCache.language, so
            // later calls skip the preference read; both branches reply with the same field.
            if(AppDataCache.language.isEmpty()){
                val privateKeyLanguageStorage = AppDataCache.getPrefs(activity).getString("privateKeyLanguageCurrent", privateKeyLanguage)
                AppDataCache.language = privateKeyLanguageStorage ?: privateKeyLanguage
                Log.e("laguage shared preferences",AppDataCache.language);
                gPayEvent.callBack(AppDataCache.language)
            }
            else {
                gPayEvent.callBack(AppDataCache.language)
            }
        }
    }

}
