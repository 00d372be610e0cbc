/*
 * The top-level helpers of the SDK's utility file, called as extensions: string lookup on a
 * context, a placeholder for empty text, and the error-code checks on an error.
 */
package io.sentry.hints

import android.content.Context
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel

/** The same lookup as i_2.c0. */
fun Context.c0(resId: Int, localized: Boolean): String = i_2.c0(this, resId, localized)

/** The same lookup as i_2.c0. */
fun Context.getStringRes(resId: Int, localized: Boolean): String = i_2.c0(this, resId, localized)

/** The text, or the placeholder when it is null or empty. */
fun String?.orDefault(placeholder: String): String = if (isNullOrEmpty()) placeholder else this

/** The same check as i_2.s0: the OTP was wrong. */
val BaseErrorModel.isOtpWrong: Boolean get() = i_2.s0(this)

/** The same check as i_2.t0: the passcode was wrong. */
val BaseErrorModel.isPasscodeWrong: Boolean get() = i_2.t0(this)

/** The same check as i_2.t0. */
fun BaseErrorModel.isWrongPassCode(): Boolean = i_2.t0(this)

/** The same check as i_2.r0: the passcode is locked. */
fun BaseErrorModel.isPassCodeLocked(): Boolean = i_2.r0(this)
