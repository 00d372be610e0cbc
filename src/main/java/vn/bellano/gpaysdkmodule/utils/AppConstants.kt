/*
 * Gathers the module's shared string and number constants in the companion of an abstract class,
 * so they are read as AppConstants.name and the class itself is never instantiated. Every member
 * is a const val, so the compiler copies each value into the code that reads it; a changed value
 * only takes effect where that reading code is rebuilt. Several different names carry the same
 * string, and some names differ from their stored text, so the name alone does not show which
 * strings match.
 */
package vn.bellano.gpaysdkmodule.utils

import androidx.annotation.Keep

@Keep
abstract class AppConstants {

    /**
     * Because the members are const vals in a companion, Java sees them as static fields of
     * AppConstants itself, with no Companion accessor in between.
     */
    @Keep
    companion object {
        const val tradeMask = "SkyPay"
        const val skdMerchant = "Vietjet Air"
        /**
         * channelIdWallet and tenantId both hold "BELLANO", while channelId holds the literal
         * word "channelId", so swapping one for another changes the string actually used.
         */
        const val channelIdWallet = "BELLANO" // channelId
        const val channelId = "channelId"

        const val activeGJoy = "activeGJoy"
        const val isEndFlowForNoti = "isEndFlowForNoti"
        const val payLoadNotification = "payLoadNotification"
        const val notificationItem = "notificationItem"
        const val EVENT_CONNECT_STATUS = "EVENT_CONNECT_STATUS"
        /**
         * The stored text is "IS_MOVE_TRUE_ID_FROM_PARTNER", not the constant's name, and
         * isMoveTrueIdFromPartner further down holds a different value, so the two never match
         * each other.
         */
        const val IS_MOVE_TRUEID_FROM_PARTNER = "IS_MOVE_TRUE_ID_FROM_PARTNER"
        const val IS_SHOW_CONTACT = "IS_SHOW_CONTACT"

        const val tenantId = "BELLANO"
        const val applicationId = "applicationId"
        const val clientKey = "clientKey"
        const val action = "Action"
        const val payload = "payload"
        const val service = "service"
        const val xPhone = "Phone"
        const val xTenant = "xTenant"
        const val appSharedPreferences = "GP"
        const val accessToken = "accessToken"
        const val baseUrl = "baseUrl"
        const val Data = "Data"
        const val IS_REPEAT_CONFIRM = "IS_REPEAT_CONFIRM"
        const val selectBank = "selectBank"
        const val isOpenTransferBankFormScanQR = "isOpenTransferBankFormScanQR"
        const val checkinResult = "checkinResult"
        const val getTokenLocal = "getTokenLocal"
        const val isTokenExpired = "isTokenExpired"
        const val refreshTokenLocal = "refreshTokenLocal"
        const val userPhoneLocal = "userPhoneLocal"
        const val changeLanguage = "changeLanguage"
        const val EID = "EID"
        const val trueID = "trueID"
        const val movi = "Mobivi"
        const val napas = "NAPAS"
        const val linkCard = "LINKCARD"
        /**
         * FACE_AUTH_VALUE and PASSCODE_VALUE equal authModeFaceAuth and authMode below. BIO_VALUE
         * is "BIO" but authModeBiometric is "BIOMETRIC", so the two biometric constants never
         * compare equal.
         */
        const val FACE_AUTH_VALUE = "FACE_AUTH"
        const val PASSCODE_VALUE = "PASSCODE"
        const val BIO_VALUE = "BIO"
        const val qrCodeActivity = "qrCodeActivity"
        const val paymentActivity = "paymentActivity"
        const val paymentTitle = "PaymentTitle"
        const val paymentAmount = "PaymentAmount"
        const val paymentFee = "PaymentFee"
        const val paymentVat = "PaymentVat"
        const val paymentNote = "PaymentNote"
        const val paymentMerchantId = "PaymentMerchantId"
        const val showDialogRegisterSuccess = "showDialogRegisterSuccess"
        const val typePassword = "typePassword"
        const val requestChangePassword = "requestChangePassword"
        const val isChangePassword = "isChangePassword"
        const val newPassword = "newPassword"
        const val register = "Register"
        const val isScanQrAutoBack = "isScanQrAutoBack"
        const val isFlowFromTopup = "isFlowFromTopup"

        const val groupUserCode = "PERSONAL"
        const val active = "ACTIVE"
        const val inactive = "INACTIVE"
        const val isFlowComplete = "isFlowComplete"
        const val isFlowRequestKyc = "isFlowRequestKyc"
        const val confirmPaymentAppInApp = "confirmPaymentAppInApp"
        const val isFollowWithdraw = "isFollowWithdraw"
        const val typeQR = "typeQR"
        const val stringQR = "stringQR"

        /**
         * The result values that follow mix camel case ("isSuccess", "isForgotPass") with upper
         * case ("CLOSE_DIALOG", "BACK_DIALOG"). String comparison is case-sensitive, so each value
         * must be used exactly as written.
         */
        const val BIOMETRIC_RESULT_KEY = "BIOMETRIC_RESULT_KEY"

        const val BIOMETRIC_SUCCESS_VALUE = "isSuccess"

        const val BIOMETRIC_CLOSE_DIALOG_VALUE = "CLOSE_DIALOG"

        const val BIOMETRIC_CALLBACK_FLOW_FORGOT_PASSCODE_VALUE = "isForgotPass"

        const val BIOMETRIC_BACK_DIALOG_VALUE = "BACK_DIALOG"

        const val isTncFinish = "isTncFinish"

        const val ticketId = "ticketId"
        const val detailTicketData = "DetailTicketData"
        const val bookingId = "bookingId"
        const val isMyBill = "MyBill"

        const val detailBillModel = "detailBillModel"

        /**
         * Despite the "is" prefix, isDirect, isDomestic and isMyBill hold plain strings, not
         * Booleans.
         */
        const val isDirect = "DIRECT"
        const val isDomestic = "DOMESTIC"
        const val errMessage = "errMessage"

        const val isMoveEnroll = "isMoveEnroll"

        /**
         * dd is the two-digit day, MM the month (lower-case mm would mean minutes), yyyy the
         * four-digit year, and the slashes are literal separators.
         */
        const val DATE_FORMAT = "dd/MM/yyyy"

        const val OtherServiceMore = "OtherServiceMore"
        const val authModeFaceAuth = "FACE_AUTH"
        const val authModeBiometric = "BIOMETRIC"
        /**
         * Despite its general name, authMode holds "PASSCODE", the same string as PASSCODE_VALUE.
         */
        const val authMode = "PASSCODE"

        const val dob = "dob"
        const val isEid = "isEid"
        const val errorNationalId: String = "CMND_NOT_MATCHED"
        const val idNumber = "idNumber"
        const val personId = "personId"

        const val invalidNid = "INVALID_NID"

        /**
         * The two language variants are separate literals with no link between them, so a wording
         * change has to be made in both.
         */
        const val defaultErrorMessage = "Đã có lỗi xảy ra. Xin vui lòng thử lại sau"
        const val defaultErrorMessageEn = "Something went wrong. Please try again later"

        const val URL_PARAM = "url"
        const val qrInfoResponseModel = "qrInfoResponseModel"

        /**
         * The compiler folds 3 * 60 to 180. The explicit Long type makes the constant a Long
         * rather than an Int.
         */
        const val timeInputOtp: Long = 3 * 60
        const val timeInputPasscodeError: String = "timeInputPasscodeError"
        const val retryInputPasscodeError: String = "retryInputPasscodeError"
        /**
         * This is an Int, unlike timeInputOtp. Kotlin will not compare it with a Long through ==
         * without an explicit conversion.
         */
        const val balanceErrorAmount = -999999999

        const val timeUserInputSearch = 500

        const val walletSDKGetBalanceDefaultMessage = "Liên kết ví thanh toán"

        const val walletSDKGetBalanceDefaultMessageEn = "Link wallet to payment"

        const val typeTransaction = "typeTransaction"
        const val isHistoryTransaction = "isHistoryTransaction"

        const val resultTransactionModel = "resultTransactionModel"
        const val transactionStatus = "transactionStatus"
        const val transactionRecently = "transactionRecently"

        /**
         * These response texts include spaces and exact wording, so a comparison against them
         * succeeds only on identical text.
         */
        const val resMessagePasscodeNotCorrect = "PASSCODE INVALID"
        const val resMessageOTPNotCorrect = "OTP INVALID"
        const val resMessageForGotPasscode = "newPasscode equals oldPasscode"
        const val needAuthOtp = "NEED AUTH OTP"
        /**
         * searchPageSizeTrans evaluates to 20, an Int.
         */
        const val searchPageSizeTrans = 20

        const val typeKyc = "typeKyc"

        const val language = "language"

        const val redirectUrl = "redirectUrl"

        const val urlHdPaymentOnline = "https://hdbank.com.vn/vi/personal/product/detail/ngan-hang-dien-tu/tien-ich-chuc-nang/thanh-toan-truc-tuyen"

        const val amount = "amount"
        const val notEnoughBalance = "NOT_ENOUGH_BALANCE"

        const val totalAmount = "totalAmount"

        const val bankIdAppGlobal = "bankId"
        const val bankShortNameAppGlobal = "bankShortName"
        const val htmlForm = "htmlForm"

        const val bankDetail = "bankDetail"
        const val cardNumber = "cardNumber"

        const val payUPC = "payUPC"
        const val notSupport = "NOT_SUPPORTED"

        const val bankRecentlyModel = "bankRecentlyModel"
        const val contactModel = "contactModel"
        const val isMoveTrueIdFromPartner = "isMoveTrueIdFromPartner"
        const val linkBankSuccess = "linkBankSuccess"
        const val isInValidData = "isInValidData"
        const val supportTicketDetail = "SupportTicketDetail"
        const val supportTicketHistoryModel = "SupportTicketHistoryModel"

        const val flowEnum = "flowEnum"
        const val isSelectTransferIBFT = "isSelectTransferIBFT"
        const val welcomeEnum = "welcomeEnum"
        const val linkBank = "linkBank"
        const val bankToken = "bankToken"
        /**
         * The stored text is "showIconConBack", not the constant's name, so any code that spells
         * the key out by hand instead of using this constant will miss the entry.
         */
        const val showIconComeBack = "showIconConBack"
        const val titleHeader = "titleHeader"
        const val status = "status"

        const val errorMessage = "errorMessage"
        const val timeOutErrorMessage = "Phiên làm việc hết hạn. Vui lòng thử lại"
        const val versionApp = "versionApp"
        const val statusResultKyc = "statusResultKyc"

        /**
         * In this group, htmlVerifychannelId repeats channelId's value and htmlVerifyBankId
         * repeats bankIdAppGlobal's value. htmlVerifyCheckSum stores "sysCheck" rather than its
         * own name.
         */
        const val htmlVerifychannelId = "channelId"
        const val htmlVerifyisFastPay = "isFastPay"
        const val htmlVerifyBankId = "bankId"
        const val htmlVerifyCheckSum = "sysCheck"
        const val htmlVerifyAuditNumber = "auditNumber"
        const val htmlVerifyTransactionId = "transactionId"
        const val htmlVerifytraceNumber = "traceNumber"
        const val htmlVerifyuserId = "userId"
        const val keyTraceId = "traceId"

        const val isBackFromHomePage = "isBackFromHomePage"
        const val eKYCRequestId = "eKYCRequestId"
        const val option = "Option"
        const val topic = "topic"

        const val typeNote = "NOTE"
        const val ekycResult = "ekycResult"
        const val requestId = "requestId"
        const val isScanQRV2 = "isScanQRV2"
        const val amountTopup = "amountTopup"
        const val orderID = "orderID"

        const val textBellaNo = "Galaxy Pay"
        const val walletGPay = "Ví Galaxy Pay"
        const val ulrConfirmPayUPC = "ulrConfirmPayUPC"
        const val detailProviderBillModel = "detailProviderBillModel"
        const val listDetailProviderBillModel = "listDetailProviderBillModel"
        const val isMoveTrueIdFromGJoyV2 = "isMoveTrueIdFromGJoyV2"

        const val updateMyBill = "UpdateMyBill"

        const val topup = "Topup"

        const val topupMobileRequestModel = "topupMobileRequestModel"
        /**
         * Despite the "is" prefix, isBankIDBIDV holds a bank code string and not a Boolean.
         */
        const val isBankIDBIDV = "BIDV"
        /**
         * bankID ("bankID") differs from bankIdAppGlobal ("bankId") only in the case of the final
         * letter, so the two are distinct strings. bankShortName repeats bankShortNameAppGlobal
         * exactly.
         */
        const val bankID = "bankID"
        const val bankShortName = "bankShortName"

        const val hdBankID = "HDB"

        const val bankIDBV = "VCCB"
    }
}
