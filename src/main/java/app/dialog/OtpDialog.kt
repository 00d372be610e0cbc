/*
 * Shows an OTP entry sheet anchored to the bottom of the screen. onCreate wires the buttons to
 * OtpDialogClickListener, starts an optional countdown and picks the label text from the bank name
 * or the token type. The click listener reads listener, binding and remainingSeconds back from
 * this dialog, so listener must be assigned before the dialog is created for the close and submit
 * buttons to be wired. The countdown rewrites remainingSeconds on every tick, and onStop cancels
 * it.
 */
package app.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.os.CountDownTimer
import androidx.core.widget.doAfterTextChanged
import app.cache.FeatureFlags
import app.cache.RouterUtils
import app.ui.R
import app.ui.binding.OtpBinding
import io.sentry.hints.i_2
import text.search.StringUtils2
import app.window.WindowUtils

class OtpDialog(
    context: Context,
    val errMessage: String,
    val timeoutSeconds: Long = 0,
    val hasTimer: Boolean = false,
    val showDefaultText: Boolean = false,
    val bankShortName: String = "",
    val hasTokenType: Boolean = false,
    val isCopyMode: Boolean = false,
    val tokenType: String? = "",
    val tokenValue: String? = "",
) :
    Dialog(context) {
    val binding: OtpBinding = OtpBinding.inflate(layoutInflater)
    var listener: OtpCallback? = null

    /**
     * Starts at the full timeout and is overwritten by each tick. The submit button checks it only
     * when hasTimer is set.
     */
    var remainingSeconds = timeoutSeconds
    var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        binding.pinView.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.pinView, InputMethodManager.SHOW_IMPLICIT)

        // The close and submit buttons get handlers only if listener is already set at this point.
        // The left icon gets one only if its layout leaves it VISIBLE.
        if(listener != null) {
            if(binding.leftIcon.visibility == View.VISIBLE) {
                binding.leftIcon.setOnClickListener(OtpDialogClickListener(this,0))
            }
            binding.centerIcon.setOnClickListener(OtpDialogClickListener(this,1))
            binding.button.setOnClickListener(OtpDialogClickListener(this,2))
        }

        if(hasTimer) {
            binding.container.visibility = View.VISIBLE

            // The timer takes milliseconds, so seconds are multiplied by 1000. Each tick truncates
            // to whole seconds, e.g. 61500 ms stores 61 and shows " 1:01s".
            timer = object : CountDownTimer(timeoutSeconds * 1000, 1000){
                override fun onTick(millis: Long) {
                    remainingSeconds = millis / 1000
                    binding.footerView.text = formatCountDown(remainingSeconds)
                }

                override fun onFinish() {
                }
            }

            timer!!.start()
        }

        // An empty errMessage keeps the layout's own text for labelThree.
        if(errMessage.isNotEmpty()) binding.labelThree.text = errMessage

        binding.pinView.setCursorColor(i_2.h0())

        // Every edit in the pin view is forwarded to the listener, if one is set.
        binding.pinView.doAfterTextChanged {
            listener?.onChanged(it.toString())
        }

            // Outside default mode, bankShortName replaces the %s placeholder in the bank label.
            if(showDefaultText) {
                binding.labelOne.text = context.getString(R.string.credit_card_otp_label)
            }else{
                val bankOtpLabel = context.getString(R.string.content_otp_hdbank)
                val text = StringUtils2.replace(bankOtpLabel, "%s", bankShortName)
                binding.labelOne.text = text
            }

        // Token handling runs only without default text. When hasTokenType is false, labelTwo is
        // shown instead. With the flag off, a null tokenType, or a code other than 04, 58 or 03,
        // the labels stay as set above.
        if(!showDefaultText) {
            if(hasTokenType) {
                i_2.E0("### tokenType: $tokenType")
                if (FeatureFlags.HDB_TOKEN_ENABLED && tokenType != null) {
                    when (tokenType) {
                        "04" -> {
                            // In copy mode, the code layout is hidden while it is filled and then
                            // shown again. Tapping the copy icon puts tokenValue on the clipboard,
                            // and any failure there is only logged.
                            if(isCopyMode){
                                binding.confirmCodeLayout.visibility = View.GONE
                                val textOne = Html.fromHtml(binding.confirmCodeLayout.context.getString(R.string.text_copylink), Html.FROM_HTML_MODE_LEGACY)
                                binding.titleView.text = textOne
                                binding.subtitleView.text = tokenValue
                                RouterUtils.setDebouncedClickListener({
                                    try{
                                        val clipboard: ClipboardManager =   binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val clip = ClipData.newPlainText("purchaseCode", tokenValue)
                                        clipboard.setPrimaryClip(clip)
                                    }catch (e: Exception){
                                        i_2.E0(e.message)
                                    }
                                }, binding.imgCopy)
                                binding.labelOne.visibility = View.GONE
                                binding.confirmCodeLayout.visibility = View.VISIBLE
                            }else{
                                // Outside copy mode, code 04 hides labelOne and shows its HTML
                                // text in errorView instead.
                                val textOneString = binding.confirmCodeLayout.context.getString(R.string.case_hdb_04)
                                val errorText = Html.fromHtml(textOneString, Html.FROM_HTML_MODE_LEGACY)
                                binding.labelOne.visibility = View.GONE
                                binding.errorView.visibility = View.VISIBLE
                                binding.errorView.text = errorText
                            }
                        }
                        "58" -> {
                            // Codes 58 and 03 each make labelOne visible again and replace its
                            // text with their own HTML string.
                            val textOneString = binding.confirmCodeLayout.context.getString(R.string.case_hdb_58)
                            binding.labelOne.visibility = View.VISIBLE
                            binding.labelOne.text = Html.fromHtml(textOneString, Html.FROM_HTML_MODE_LEGACY)
                        }
                        "03" -> {
                            val textOneString = binding.confirmCodeLayout.context.getString(R.string.case_hdb_03)
                            binding.labelOne.visibility = View.VISIBLE
                            binding.labelOne.text = Html.fromHtml(textOneString, Html.FROM_HTML_MODE_LEGACY)
                        }
                    }
                }
            }else {
                binding.labelTwo.visibility = View.VISIBLE
            }
        }

        val color = i_2.h0()
        binding.resendButton.setTextColor(color)

        // Mode 3 falls into the resend branch. Unlike close and submit, it is wired even when
        // listener is null.
        binding.resendButton.setOnClickListener(OtpDialogClickListener(this,3))
    }

    /**
     * Cancels the countdown so it stops updating remainingSeconds and the label once the dialog
     * stops.
     */
    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    /**
     * Formats as " m:ss" when a minute or more is left and as " Ns" otherwise, always with a
     * leading space. For example, 125 gives " 2:05s" and 9 gives " 9s".
     */
    fun formatCountDown(seconds: Long) : String{
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        var timeFormat = ""
        if(minutes > 0) {
            timeFormat += " $minutes:" + (if(remainingSeconds < 10) "0${remainingSeconds}s" else "${remainingSeconds}s")
        }else{
            timeFormat += " ${remainingSeconds}s"
        }
        return timeFormat
    }


    companion object {
        /** The countdown text of the dialog's timer for the given seconds left (TicketCountDownTimer). */
        @JvmStatic
        fun formatCountdown(dialog: OtpDialog, seconds: Long): String = dialog.formatCountDown(seconds)
    }
}
