/*
 * The readable names some screens use for the SDK's utility members; each is the i_2 member of
 * the same job.
 */
package io.sentry.hints

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppUtils {
    @JvmStatic
    fun getStringRes(context: Context, resId: Int, localized: Boolean): String = i_2.c0(context, resId, localized)

    @JvmStatic
    fun getLocalizedString(context: Context, resId: Int, localized: Boolean): String = i_2.c0(context, resId, localized)

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context?, flags: Int = 6): Boolean = i_2.w0(context, flags)

    @JvmStatic
    fun checkNetwork(context: Context?, flags: Int): Boolean = i_2.w0(context, flags)

    @JvmStatic
    fun isReady(context: Context?, flags: Int): Boolean = i_2.w0(context, flags)

    @JvmStatic
    fun canSendRequest(context: Context?): Boolean = i_2.w0(context, 6)

    @JvmStatic
    fun formatMoney(withUnit: Boolean, amount: Any?): String = i_2.C(withUnit, amount)

    @JvmStatic
    fun parseAmount(text: String?): Double = i_2.n(text)

    @JvmStatic
    fun parseAmountInt(amount: Any?): Int = i_2.o(amount)

    @JvmStatic
    fun parseIntOrMinusOne(value: Any?): Int = i_2.s(value)

    @JvmStatic
    fun buildRequestId(): String = i_2.Z()

    @JvmStatic
    fun getAmountPresets(): ArrayList<String> = i_2.W()

    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) = i_2.v(context, text)

    @JvmStatic
    fun formatDateTime(date: String?, fromPattern: String, toPattern: String): String = i_2.B(date, fromPattern, toPattern)

    /** The date the text stands for in the pattern, or null when it does not parse. */
    @JvmStatic
    fun parseDate(date: String?, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.ROOT).parse(date.orEmpty())
    } catch (exception: Exception) {
        null
    }

    @JvmStatic
    fun isPasscodeSetupError(error: BaseErrorModel): Boolean = i_2.z0(error)

    @JvmStatic
    fun getBiometricAuthValue(activity: Activity): String = i_2.F(activity)

    @JvmStatic
    fun createWalletSource(): SourceResponseModel = i_2.d0()

    @JvmStatic
    fun getDefaultTintColor(): Int = i_2.h0()

    @JvmStatic
    fun setTintColor(view: ImageView, color: Int?) = i_2.K0(view, color)

    /** An expired token ends the flow back at the SDK's entry once a session was started there. */
    @JvmStatic
    fun shouldReturnToSdk(): Boolean = app.cache.SdkState.initialized
}
