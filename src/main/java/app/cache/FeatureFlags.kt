/*
 * Switches and limits of the wallet SDK. The features ("IBFT", "merchantHosted", "fastpay",
 * "auth2345", "napasLink") and the limitConfig of the config the server returns are written here by
 * AppDataCache and ConfigCallback; the base URL is chosen by environment, and GPSDKActivity
 * replaces the selected one from its "baseUrl" extra.
 */
package app.cache

import enums.Environment

object FeatureFlags {
    @JvmField var environment: Environment = Environment.UAT
    @JvmField var baseUrlUat: String = ""
    @JvmField var baseUrlProd: String = ""

    /** The base URL of the selected environment. */
    @JvmStatic
    fun baseUrl(): String = if (environment == Environment.PROD) baseUrlProd else baseUrlUat

    @JvmField var partnerName: String = ""
    @JvmField var partnerFullName: String = ""

    // From the config's features: exactly "ACTIVE" turns a feature on.
    @JvmField var ibftEnabled: Boolean = false
    @JvmField var merchantHosted: Boolean = false
    @JvmField var isEnableFastPay: Boolean = false
    @JvmField var auth2345: Boolean = false

    // From the config's limitConfig; 0 means not set.
    @JvmField var CASH_IN_MIN: Int = 0
    @JvmField var CASH_IN_MAX: Int = 0
    @JvmField var TRANSFER_MONEY_MIN: Int = 0
    @JvmField var TRANSFER_MONEY_MAX: Int = 0
    @JvmField var TRANSFER_IBFT_MIN: Int = 0
    @JvmField var TRANSFER_IBFT_MAX: Int = 0
    @JvmField var CASHOUT_MIN: Int = 0
    @JvmField var CASHOUT_MAX: Int = 0

    // Limits of a wallet source, and the fallback when neither the config nor the source sets one.
    const val DEFAULT_MIN: Int = 10000
    const val DEFAULT_MAX: Int = 100000000
    @JvmField var minAmount: Int = DEFAULT_MIN
    @JvmField var maxAmount: Int = DEFAULT_MAX

    @JvmField var enabled: Boolean = false
    @JvmField var useNewApi: Boolean = false
    @JvmField var useNewPaymentApi: Boolean = false
    @JvmField var useV21: Boolean = false
    @JvmField var useNewConfirm: Boolean = false
    @JvmField var newConfirmFlow: Boolean = false
    @JvmField var useConfirmTransaction: Boolean = false
    @JvmField var useConfirmTransferFragment: Boolean = false
    @JvmField var useConfirmPaymentFragment: Boolean = false
    @JvmField var useNativeFlow: Boolean = false
    @JvmField var otpEnabled: Boolean = false
    @JvmField var otpFlowEnabled: Boolean = false
    @JvmField var isOtpFlowEnabled: Boolean = false
    @JvmField var napasFastEnabled: Boolean = false
    @JvmField var napasLinkEnabled: Boolean = false
    @JvmField var hdBankEnabled: Boolean = false
    @JvmField var HDB_TOKEN_ENABLED: Boolean = false
    @JvmField var requireFaceAuth: Boolean = false
    @JvmField var faceAuth: Boolean = false
    @JvmField var isProfileCheckEnabled: Boolean = false
    @JvmField var isConfirmPayGJoyEnabled: Boolean = false
    @JvmField var openTransferFormFromScanQr: Boolean = false
    @JvmField var disabledFlag: Boolean = false
}
