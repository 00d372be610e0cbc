/*
 * Drives one-second countdowns for two payment screens, two result screens, a KYC result screen,
 * two countdown dialog layouts and an OTP dialog, with kind choosing both the owner's concrete
 * type and its behaviour. Each tick rewrites a button or label with the time left. On expiry the
 * text is forced to zero, the countdown is cancelled and the owner's completion action runs. Every
 * branch casts owner to the type that matches kind, so a mismatch throws ClassCastException.
 * Several branches also treat a tick reporting zero milliseconds as expiry and repeat the onFinish
 * work.
 */
package app.bank.link

import android.os.CountDownTimer
import android.view.View
import app.dialog.CancelCloseListener
import app.dialog.CountdownDialog
import app.dialog.OtpDialog
import app.flow.MultiCallback
import app.kyc.KycResultFragment
import app.payment.PaymentFragment
import app.payment.PaymentFragment2
import app.payment.ResultTransactionFragment
import app.ui.binding.ButtonStrokeTextBinding
import app.ui.binding.ContentFieldsBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R

/** One-second countdown shared by several screens; [kind] selects which [owner] it updates. */
class TicketCountDownTimer(val owner: View.OnCreateContextMenuListener, millisInFuture: Long, val kind: Int) : CountDownTimer(millisInFuture, 1000L) {
    /**
     * onTick reaches this directly in the OTP branch, and through the owner's stored timer for
     * kinds 2 and 3.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {
                val ownerR = owner as ResultFragment
                // binding must still be set when the timer fires, or the !! throws
                // NullPointerException.
                val binding = ownerR.binding!!
                val text = StringBuilder().append(i_2.c0(ownerR.requireContext(), R.string.bank_account_link_return_cta, true)).append("(00:00)").toString()
                binding.actionButton.setText(text)
                val cnt = ownerR.countDownTimer
                // Cancels the timer held by the fragment rather than calling cancel on this
                // object, then returns to the merchant.
                cnt.cancel()
                ownerR.returnToMerchant()
            }
            1 -> {
                val ownerR = owner as KycResultFragment
                val binding = ownerR.binding
                val text = StringBuilder().append(ownerR.finishLabel).append(" (00:00)").toString()
                binding.rightBtnStroke.setText(text)

                // Here the timer cancels itself before finishing the KYC flow with its result.
                cancel()
                ownerR.finishWithResult()
            }
            2 -> {
                val ownerR = owner as PaymentFragment
                ownerR.binding!!.bankNameText.setText("00:00:00")

                // timerSeconds is zeroed before updatePayButton, so the refresh runs with no time
                // left.
                ownerR.timerSeconds = 0
                val cd = ownerR.countDownTimer!!
                cd.cancel()
                ownerR.updatePayButton()

                // The timeout dialog is shown only while the screen is in the foreground (refreshData shows it on return);
                // the passcode dialog is closed either way, so the expired order cannot be paid.
                if (ownerR.isForeground) ownerR.showTimeoutDialog()
                ownerR.hidePassCodeDialog()
            }
            3 -> {
                val ownerR = owner as PaymentFragment2
                ownerR.binding!!.bankNameText.setText("00:00:00")

                ownerR.countdownSeconds = 0
                ownerR.countDownTimer!!.cancel()
                ownerR.updatePayButton()

                if (ownerR.isScreenActive) ownerR.showTimeoutDialog()
                ownerR.hidePassCodeDialog()
            }
            4 -> {
                val ownerR = owner as ResultTransactionFragment
                // Expiry is logged before the button text changes and the transaction is finished.
                BaseBellaNoFragment.log(ownerR, "timer expire", null, null, 6)
                val binding = ownerR.binding!!
                val text = StringBuilder().append(i_2.c0(ownerR.requireContext(), R.string.bank_account_link_return_cta, true)).append("(00:00)").toString()
                binding.button.setText(text)
                ownerR.countDownTimer.cancel()
                // Ends the transaction with the status code the fragment resolves at this moment.
                BaseBellaNoFragment.finishTransaction(ownerR, false, ownerR.resolveStatusCode(), false, true, null, 21)
            }
            5 -> {
                val ownerR = owner as CountdownDialog
                val binding = ownerR.binding as ButtonStrokeTextBinding
                val text = StringBuilder().append(ownerR.buttonText).append(" (00:00)").toString()
                binding.button.setText(text)
                cancel()
                // listener must be null or a MultiCallback, or the cast throws. With a callback
                // the beneficiary is removed instead of the dialog being dismissed.
                val listener = ownerR.listener as MultiCallback?
                if (listener != null) listener.removeBeneficiary() else ownerR.dismiss()
            }
            6 -> {
                val ownerR = owner as CountdownDialog
                val binding = ownerR.binding as ContentFieldsBinding
                val text = StringBuilder().append(ownerR.buttonText).append(" (00:00)").toString()
                binding.actionButton.setText(text)
                // After cancelling, an optional CancelCloseListener is notified, and the dialog is
                // dismissed whether or not one is set.
                cancel()
                (ownerR.listener as CancelCloseListener?)?.onComplete()
                ownerR.dismiss()
            }else -> {
                val ownerR = owner as OtpDialog
                // OTP expiry zeroes the remaining count, enables the resend button, switches the
                // message to the setup text, and hides the timer label while its container stays
                // visible.
                ownerR.binding.container.visibility = View.VISIBLE
                ownerR.binding.resendButton.isEnabled = true
                ownerR.remainingSeconds = 0L
                ownerR.binding.footerView.setText(OtpDialog.formatCountdown(ownerR, 0L))
                ownerR.binding.labelOne.setText(i_2.c0(ownerR.context, R.string.otp_message_setup, true))
                ownerR.binding.footerView.visibility = View.GONE
                ownerR.binding.container.visibility = View.VISIBLE
            }
        }
    }

    override fun onTick(millis: Long) {
        val millisUntilFinished = millis
        when (kind) {
            0 -> {
                // Whole seconds left, truncated, so 4999 ms shows as 4.
                val sec = millisUntilFinished / 1000
                val ownerR = owner as ResultFragment
                // The remaining seconds are kept on the fragment as well as shown in the button
                // label.
                ownerR.countDownSeconds = sec.toInt()
                val binding = ownerR.binding!!
                val text = StringBuilder().append(i_2.c0(ownerR.requireContext(), R.string.bank_account_link_return_cta, true)).append(": (").append(i_2.g0(sec)).append(')').toString()
                binding.actionButton.setText(text)
                // A zero-millisecond tick is treated as expiry and repeats onFinish's
                // cancel-and-return.
                if (millis.toInt() == 0) {
                    val cnt = ownerR.countDownTimer
                    cnt.cancel()
                    ownerR.returnToMerchant()
                }
            }
            1 -> {
                val ownerR = owner as KycResultFragment
                val binding = ownerR.binding
                val sec = millis / 1000
                val text = StringBuilder().append(ownerR.finishLabel).append(" (").append(i_2.g0(sec)).append(')').toString()
                binding.rightBtnStroke.setText(text)

                if (millis.toInt() == 0) {
                    cancel()
                    ownerR.finishWithResult()
                }
            }
            2 -> {
                val ownerR = owner as PaymentFragment
                val binding = ownerR.binding!!
                val sec1 = millis / 1000
                // Remaining time shown as hh:mm:ss
                val hours = sec1 / 3600
                // Example: 3,725,000 ms gives 3725 s, so hours 1, minutes 2, seconds 5 and the
                // text 01:02:05.
                val minutes = sec1 % 3600 / 60
                val seconds = sec1 % 60
                // Hours are zero-padded only below 10, so 36000 s shows as 10:00:00 and larger
                // hour counts widen the field.
                val fmtH = if (hours >= 10) hours.toString() + ":" else "0$hours:"
                val fmtM = if (minutes > 0) { if (minutes < 10) "0$minutes:" else "$minutes:" } else "00:"
                val fmtS = if (seconds < 10) "0$seconds" else seconds.toString()
                val timeStr = fmtH + fmtM + fmtS
                binding.bankNameText.setText(timeStr)
                if (millis.toInt() == 0) {
                    ownerR.timerSeconds = 0
                    // On a zero tick, expiry is handed to onFinish of the fragment's stored timer,
                    // which sets the final text and cancels that timer.
                    ownerR.countDownTimer!!.onFinish()
                }else {
                    val secondsLeft = millis / 1000
                    // timerSeconds is updated and the pay button refreshed only in the last five
                    // seconds; earlier ticks just redraw the clock.
                    if (secondsLeft < 5) {
                        ownerR.timerSeconds = secondsLeft.toInt()
                        ownerR.updatePayButton()
                    }
                }
            }
            // Same as kind 2, but for PaymentFragment2, whose remaining-time field is
            // countdownSeconds.
            3 -> {
                val ownerR = owner as PaymentFragment2
                val binding = ownerR.binding!!
                val totalSeconds = millis / 1000
                // Remaining time shown as hh:mm:ss
                val hours1 = totalSeconds / 3600
                val mins3 = totalSeconds % 3600 / 60
                val secRem1 = totalSeconds % 60
                val part1 = if (hours1 >= 10) hours1.toString() + ":" else "0$hours1:"
                val part2 = if (mins3 > 0) { if (mins3 < 10) "0$mins3:" else "$mins3:" } else "00:"
                val part3 = if (secRem1 < 10) "0$secRem1" else secRem1.toString()
                val timeText = part1 + part2 + part3
                binding.bankNameText.setText(timeText)
                if (millis.toInt() == 0) {
                    ownerR.countdownSeconds = 0
                    ownerR.countDownTimer!!.onFinish()
                }
                else {
                    val secondsLeft = millis / 1000
                    if (secondsLeft < 5) {
                        ownerR.countdownSeconds = secondsLeft.toInt()
                        ownerR.updatePayButton()
                    }
                }
            }
            // Mirrors kind 0 for ResultTransactionFragment, storing the seconds in
            // countdownOverride and finishing the transaction on a zero tick.
            4 -> {
                val sec = millisUntilFinished / 1000
                val ownerR = owner as ResultTransactionFragment
                ownerR.countdownOverride = sec.toInt()
                val binding = ownerR.binding!!
                val text = StringBuilder().append(i_2.c0(ownerR.requireContext(), R.string.bank_account_link_return_cta, true)).append(": (").append(i_2.g0(sec)).append(')').toString()
                binding.button.setText(text)
                if (millisUntilFinished.toInt() == 0) {
                    ownerR.countDownTimer.cancel()
                    BaseBellaNoFragment.finishTransaction(ownerR, false, ownerR.resolveStatusCode(), false, true, null, 21)
                }
            }
            5 -> {
                val ownerR = owner as CountdownDialog
                val binding = ownerR.binding as ButtonStrokeTextBinding
                // Remaining time shown as mm:ss
                val totalSeconds = millisUntilFinished / 1000
                // Minutes are not capped at 60, so 3700 s shows as 61:40, while 125 s shows as
                // 02:05.
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val minutesPart = if (minutes > 0) { if (minutes < 10) "0$minutes:" else "$minutes:" } else "00:"
                val secondsPart = if (seconds < 10) "0$seconds" else seconds.toString()
                val text = StringBuilder().append(ownerR.buttonText).append(" (").append(minutesPart + secondsPart).append(')').toString()
                binding.button.setText(text)
                // A zero tick ends the same way as onFinish for this kind.
                if (millisUntilFinished.toInt() == 0) {
                    cancel()
                    val listener = ownerR.listener as MultiCallback?
                    if (listener != null) listener.removeBeneficiary() else ownerR.dismiss()
                }
            }
            // Same mm:ss format as kind 5, written to the ContentFieldsBinding action button.
            6 -> {
                val ownerR = owner as CountdownDialog
                val binding = ownerR.binding as ContentFieldsBinding
                // Remaining time shown as mm:ss
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val minutesPart = if (minutes > 0) { if (minutes < 10) "0$minutes:" else "$minutes:" } else "00:"
                val secondsPart = if (seconds < 10) "0$seconds" else seconds.toString()
                val text = StringBuilder().append(ownerR.buttonText).append(" (").append(minutesPart + secondsPart).append(')').toString()
                binding.actionButton.setText(text)
                if (millisUntilFinished.toInt() == 0) {
                    cancel()
                    (ownerR.listener as CancelCloseListener?)?.onComplete()
                    ownerR.dismiss()
                }
            }
            else -> {
                val ownerR = owner as OtpDialog
                // Each tick restores the normal OTP message and shows the timer label, undoing
                // what the expiry state set.
                ownerR.binding.labelOne.setText(i_2.c0(ownerR.context, R.string.otp_message, true))
                ownerR.binding.footerView.visibility = View.VISIBLE
                // The OTP count drops by one per tick instead of being derived from millis, so
                // remainingSeconds must hold the starting value before the timer starts.
                ownerR.remainingSeconds = ownerR.remainingSeconds - 1
                val remaining = ownerR.remainingSeconds
                ownerR.binding.footerView.setText(OtpDialog.formatCountdown(ownerR, remaining))
                // At zero or below the container is shown and onFinish applies the end state at
                // once; otherwise the container stays hidden while counting.
                if (ownerR.remainingSeconds <= 0) {
                    ownerR.binding.container.visibility = View.VISIBLE
                    onFinish()
                } else {
                    ownerR.binding.container.visibility = View.GONE
                }
            }
        }
    }
}
