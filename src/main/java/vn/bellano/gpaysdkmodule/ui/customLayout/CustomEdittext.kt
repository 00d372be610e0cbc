/*
 * Extends an edit text with a background that tracks the enabled state or an underline flag. It
 * also installs amount, bank-account and alphanumeric text watchers and checks month/year dates.
 * setEnabled and setBackgroundUnderLine both rerun updateBackground. Each watcher method adds a
 * new watcher and never removes an earlier one.
 */
package vn.bellano.gpaysdkmodule.ui.customLayout

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.cardinput.AlphaNumericWatcher
import app.cardinput.AmountFormatWatcher
import app.cardinput.CardNumberWatcher
import app.cardinput.ErrorListener
import app.cardinput.PaymentCallback
import io.sentry.hints.i_2
import java.util.Calendar
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel

class CustomEdittext(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    init {
        updateBackground(context)
    }

    private var backgroundUnderline: Boolean = false

    fun updateBackground(context: Context) {
        // The underline flag takes priority over the enabled state: while it is on, a disabled
        // field still shows edittext_bottom_underline.
        background = if (backgroundUnderline) {
            i_2.b0(context, R.drawable.edittext_bottom_underline)
        } else {
            if (isEnabled) {
                i_2.b0(context, R.drawable.bg_edittext)
            } else {
                i_2.b0(context, R.drawable.edittext_disable)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // super.setEnabled runs first, so isEnabled already holds the new value when the
        // background is chosen.
        super.setEnabled(enabled)
        updateBackground(context)
    }

    fun setBackgroundUnderLine(backgroundU: Boolean) {
        backgroundUnderline = backgroundU
        updateBackground(context)
    }

    fun setNumericInput(errorListener: ErrorListener) {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Each call adds another AmountFormatWatcher, so calling twice leaves two on this field.
        addTextChangedListener(AmountFormatWatcher(this, errorListener))
    }

    fun setBankFormat(
        bankModel: BankModel,
        onlyNumbers: Boolean,
        useDynamicSpacing: Boolean,
        paymentCallback: PaymentCallback
    ) {
        val bankFormat = bankModel.accFormat
        // An empty format with onlyNumbers false leaves inputType unchanged. Otherwise "digits" or
        // onlyNumbers gives numeric input, and any other format gives text input.
        if (bankFormat.isNotEmpty() || onlyNumbers) {
            inputType = if (bankFormat == "digits" || onlyNumbers) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_CLASS_TEXT
            }
        }
        addTextChangedListener(CardNumberWatcher(this, onlyNumbers, bankModel, paymentCallback, useDynamicSpacing))
    }

    fun addTextWatcher(
        lowerCase: Boolean = false,
        removeSpace: Boolean = false,
        convertSpaceToDash: Boolean = false,
        listener: ErrorListener
    ) {
        addTextChangedListener(
            AlphaNumericWatcher(
                this,
                lowerCase,
                removeSpace,
                convertSpaceToDash,
                listener
            )
        )
    }

    fun isValidExpiryDate(
        input: String,
        bankModel: BankModel
    ): Boolean {


        // A four-digit year keeps its last two digits, so a year ending in 31 gives 31. Any other
        // length gives 0, which every non-negative year value meets.
        val currentYearString =
            Calendar.getInstance().get(Calendar.YEAR).toString()
        // Two-digit year, -1 when it is not numeric
        val currentYear = if (currentYearString.length == 4) {
            val str = currentYearString.length.minus(2)
            currentYearString.substring(str)
                .let {
                    if (it.isNotEmpty() && "-?[0-9]+(\\.[0-9]+)?".toRegex().matches(it)) {
                        it.toInt()
                    } else {
                        -1
                    }
                }
        } else {
            0
        }

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH).plus(1)

        // Input must contain '/', with the month before it and the year after; without '/', index
        // 1 throws IndexOutOfBoundsException. Here the date must be this month or later. Take m
        // and y as what i_2.s yields for the two parts, with currentYear 31 and currentMonth 5:
        // m=5,y=31 and m=1,y=32 pass, but m=4,y=31 fails.
        if (bankModel.isExpireDate) {
            val inputArray = input.split("/")
            if (i_2.s(inputArray[1]) >= 0 && (i_2.s(inputArray[0])) >= 1 && i_2.s(inputArray[0]) <= 12 &&
                i_2.s(inputArray[1]) >= currentYear &&
                if (i_2.s(inputArray[1]) == currentYear) {
                    i_2.s(inputArray[0]) >= currentMonth
                } else {
                    true
                }
            ) {
                return true
            }
        } else {
            // Here the date must be this month or earlier: with currentYear 31 and currentMonth 5,
            // m=5,y=31 and m=12,y=30 pass, but m=6,y=31 fails.
            val inputArray = input.split("/")
            if (i_2.s(inputArray[1]) >= 0 && (i_2.s(inputArray[0]) >= 1
                        && i_2.s(inputArray[1]) <= currentYear) && i_2.s(
                    inputArray[0]
                ) <= 12 &&
                if (i_2.s(inputArray[1]) == currentYear) {
                    i_2.s(inputArray[0]) <= currentMonth
                } else {
                    true
                }
            ) {
                return true
            }
        }
        // Any failed check in the chosen branch, such as a month outside 1..12 or a negative year
        // value, ends here.
        return false
    }
}
