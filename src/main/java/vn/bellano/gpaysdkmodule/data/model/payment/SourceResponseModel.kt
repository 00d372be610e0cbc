/*
 * Holds one payment source, such as a wallet, a SkyPoint balance or a linked bank card, as Gson
 * fills it from a response, plus limit and display fields that callers set afterwards. Callers set
 * flowTransaction to pick which per-source limit the minTransaction and maxTransaction getters
 * weigh against the bounds in FeatureFlags, so it must hold the current flow before either is
 * read. Identity checks compare id or bankId with fixed values. The remaining getters turn
 * cardNumber and the cash-in and cash-out limits into masked or dong-formatted display text.
 */
package vn.bellano.gpaysdkmodule.data.model.payment

import androidx.annotation.Keep
import app.cache.FeatureFlags
import com.google.gson.annotations.SerializedName
import vn.bellano.gpaysdkmodule.enums.FlowTransaction
import constants.SourceType
import java.io.Serializable
import java.text.DecimalFormat
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel

/**
 * Keeps the class and member names through shrinking so that Gson's reflective field matching
 * still finds them.
 */
@Keep
class SourceResponseModel : Serializable {

    @SerializedName("id")
    var id = ""

    @SerializedName("channelId")
    var channelId = ""

    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("cardNumber")
    var cardNumber = ""

    @SerializedName("cardName")
    var cardName = ""

    @SerializedName("bankId")
    var bankId = ""

    @SerializedName("bankToken")
    var bankToken = ""

    @SerializedName("cardType")
    var cardType = ""

    @SerializedName("createdAt")
    var createdAt: String = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("enable")
    var enable = ""

    @SerializedName("message")
    var message = ""

    @SerializedName("bankShortName")
    var bankShortName = ""

    var showTitle: Boolean = false

    var bankName = ""

    var icon = ""

    var transferMin: Int = 0

    var transferMax: Int = 0

    var transferIBFTMin: Int = 0

    var transferIBFTMax: Int = 0

    var paymentMin: Int = 0

    var paymentMax: Int = 0

    var cashoutMin: Int = 0

    var cashoutMax: Int = 0

    var cashinMin: Int = 0

    var cashinMax: Int = 0

    var bg = ""

    var bgDetail = ""

    /**
     * Starts as Payment; both limit getters branch on this value, and a value matching no branch
     * leaves them at DEFAULT_MIN and DEFAULT_MAX.
     */
    var flowTransaction: String = FlowTransaction.Payment.getValue()

    /**
     * Starts as an empty instance rather than null.
     */
    var skyPointData: SkyPointResponseModel = SkyPointResponseModel()

    val isWallet: Boolean
        get() = id == SourceType.Wallet.getValue()

    val isSkyPoint: Boolean
        get() = id == SourceType.SkyPoint.getValue()

    val isBIDV: Boolean
        get() = bankId == "BIDV"

    val isHdBank: Boolean
        get() = bankId == "HDB"

    /**
     * Any channel other than NAPAS counts as direct, compared case-insensitively, so an empty
     * channelId also counts as direct.
     */
    val isDirectBank: Boolean
        get() = channelId.uppercase() != "NAPAS"

    /**
     * Only lowercase x is replaced, so an uppercase X stays as it is.
     */
    val getMaskCardNumber: String
        get() = cardNumber.replace("x","*")

    // Minimum amount for the current flow: the larger of the configured and the source limit,
    // or the default when neither is set. Wallets always use the default.
    val minTransaction: Int
        get() {
            // Both values start at DEFAULT_MIN, which is what a wallet, a sub-wallet or an
            // unmatched flow returns.
            var minValue: Int = FeatureFlags.DEFAULT_MIN
            var defaultMinValue = FeatureFlags.DEFAULT_MIN

            if (id == SourceType.Wallet.getValue() || id == SourceType.SubWallet.getValue()) {
                minValue = defaultMinValue
            } else {
                if (flowTransaction == FlowTransaction.Topup.getValue()) {
                    minValue = FeatureFlags.CASH_IN_MIN
                    defaultMinValue = cashinMin

                    // A zero means unset: with TOPUP_MIN 0 and cashinMin 20000 the result is
                    // 20000, with TOPUP_MIN 15000 and cashinMin 0 it stays 15000, and with both 0
                    // it falls back to DEFAULT_MIN.
                    if (minValue == 0 && defaultMinValue == 0) {
                        minValue = FeatureFlags.DEFAULT_MIN
                    } else if (minValue < defaultMinValue) {
                        minValue = defaultMinValue
                    }
                } else if (flowTransaction == FlowTransaction.Payment.getValue()) {
                    minValue = paymentMin
                    // Payment ignores FeatureFlags and floors paymentMin at 10000, so a paymentMin
                    // of 0 or 5000 gives 10000 while 50000 stays 50000.
                    defaultMinValue = 10000

                    if (minValue < defaultMinValue) {
                        minValue = defaultMinValue
                    }
                } else if (flowTransaction == FlowTransaction.Transfer.getValue()) {
                    minValue = FeatureFlags.TRANSFER_MONEY_MIN
                    defaultMinValue = transferMin

                    if (minValue == 0 && defaultMinValue == 0) {
                        minValue = FeatureFlags.DEFAULT_MIN
                    } else if (minValue < defaultMinValue) {
                        minValue = defaultMinValue
                    }
                } else if (flowTransaction == FlowTransaction.TransferIBFT.getValue()) {
                    minValue = FeatureFlags.TRANSFER_IBFT_MIN
                    defaultMinValue = transferIBFTMin

                    if (minValue == 0 && defaultMinValue == 0) {
                        minValue = FeatureFlags.DEFAULT_MIN
                    } else if (minValue < defaultMinValue) {
                        minValue = defaultMinValue
                    }
                } else if (flowTransaction == FlowTransaction.Withdraw.getValue()) {
                    // Withdraw applies the same rule as Topup to WITHDRAW_MIN and cashoutMin.
                    minValue = FeatureFlags.CASHOUT_MIN
                    defaultMinValue = cashoutMin

                    if (minValue == 0 && defaultMinValue == 0) {
                        minValue = FeatureFlags.DEFAULT_MIN
                    } else if (minValue < defaultMinValue) {
                        minValue = defaultMinValue
                    }
                }
            }

            return minValue
        }

    // Maximum amount for the current flow: the configured limit unless it is unset or above
    // a set source limit, or the default when neither is set. Wallets always use the default.
    val maxTransaction: Int
        get() {
            // Both values start at DEFAULT_MAX, which is what a wallet, a sub-wallet or an
            // unmatched flow returns.
            var maxValue: Int = FeatureFlags.DEFAULT_MAX
            var defaultMaxValue = FeatureFlags.DEFAULT_MAX

            if (id == SourceType.Wallet.getValue() || id == SourceType.SubWallet.getValue()) {
                maxValue = defaultMaxValue
            } else {
                if (flowTransaction == FlowTransaction.Topup.getValue()) {
                    maxValue = FeatureFlags.CASH_IN_MAX
                    defaultMaxValue = cashinMax

                    if (maxValue == 0 && defaultMaxValue == 0) {
                        maxValue = FeatureFlags.DEFAULT_MAX
                    } else if (maxValue == 0 || (defaultMaxValue != 0 && maxValue > defaultMaxValue)) {
                        maxValue = defaultMaxValue
                    }
                } else if (flowTransaction == FlowTransaction.Payment.getValue()) {
                    maxValue = paymentMax
                    defaultMaxValue = 1999999999

                    // A paymentMax of 0, or any value at or above 1999999999, becomes 1999999999,
                    // so Payment never exceeds that cap.
                    if (maxValue == 0 || maxValue >= defaultMaxValue) {
                        maxValue = defaultMaxValue
                    }
                } else if (flowTransaction == FlowTransaction.Transfer.getValue()) {
                    maxValue = FeatureFlags.TRANSFER_MONEY_MAX
                    defaultMaxValue = transferMax

                    if (maxValue == 0 && defaultMaxValue == 0) {
                        maxValue = FeatureFlags.DEFAULT_MAX
                    } else if (maxValue == 0 || (defaultMaxValue != 0 && maxValue > defaultMaxValue)) {
                        maxValue = defaultMaxValue
                    }
                } else if (flowTransaction == FlowTransaction.TransferIBFT.getValue()) {
                    maxValue = FeatureFlags.TRANSFER_IBFT_MAX
                    defaultMaxValue = transferIBFTMax

                    if (maxValue == 0 && defaultMaxValue == 0) {
                        maxValue = FeatureFlags.DEFAULT_MAX
                    } else if (maxValue == 0 || (defaultMaxValue != 0 && maxValue > defaultMaxValue)) {
                        maxValue = defaultMaxValue
                    }
                } else if (flowTransaction == FlowTransaction.Withdraw.getValue()) {
                    // Withdraw applies the same rule as Topup to WITHDRAW_MAX and cashoutMax.
                    maxValue = FeatureFlags.CASHOUT_MAX
                    defaultMaxValue = cashoutMax

                    if (maxValue == 0 && defaultMaxValue == 0) {
                        maxValue = FeatureFlags.DEFAULT_MAX
                    } else if (maxValue == 0 || (defaultMaxValue != 0 && maxValue > defaultMaxValue)) {
                        maxValue = defaultMaxValue
                    }
                }
            }

            return maxValue
        }

    val shortCardNumber: String
        get() {
            // Takes the last four characters and appends four stars, so "9704xxxx1234" gives
            // "1234****". A shorter value is kept whole, with any x masked, so "12" gives
            // "12****".
            return if (cardNumber.length >= 4) {
                val last = cardNumber.substring(cardNumber.length - 4)
                (last + "****").replace("x","*")
            } else {
                (cardNumber + "****").replace("x","*")
            }
        }

    val maxTopupTransaction: String
        get() {
            // The "#,###" pattern groups with the default locale's separator, and a comma is then
            // swapped for a dot, so 5000000 becomes "đ5.000.000" where the locale groups with
            // commas.
            val format = DecimalFormat("#,###")
            return "đ${format.format(cashinMax).replace(",",".")}"
        }

    val minTopupTransaction: String
        get() {
            // Formats cashinMin the same way as maxTopupTransaction.
            val format = DecimalFormat("#,###")
            return "đ${format.format(cashinMin).replace(",",".")}"
        }

    val maxWithdrawTransaction: String
        get() {
            // Formats cashoutMax the same way as maxTopupTransaction.
            val format = DecimalFormat("#,###")
            return "đ${format.format(cashoutMax).replace(",",".")}"
        }

    val minWithdrawTransaction: String
        get() {
            // Formats cashoutMin the same way as maxTopupTransaction.
            val format = DecimalFormat("#,###")
            return "đ${format.format(cashoutMin).replace(",",".")}"
        }
}
