/*
 * Shows a centred result dialog with an icon and a message chosen by the integer status. The
 * status is compared with the Success and Pending values of TransactionStatus2; every other value,
 * including unknown codes, is shown as a failure. An empty message is replaced by the default
 * string for that outcome, so callers can pass "" to get the standard wording.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.enums.TransactionStatus2
import app.ui.binding.ImageTextBinding
import app.window.WindowUtils
import vn.bellano.gpaysdkmodule.R

class ResultDialog(context: Context, val status: Int, val message: String) : Dialog(context) {
    val binding: ImageTextBinding = ImageTextBinding.inflate(layoutInflater)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.run {
            WindowUtils.setBackgroundColor(0, this)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        when (status) {
            TransactionStatus2.Success.value -> {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_success))
                // For example, a status equal to Success.value with message "" shows ic_success
                // and the topupToWalletSuccessLabel string, while a non-empty message is shown as
                // given.
                binding.textView.text = if (message.isEmpty()) {
                    context.getString(R.string.topupToWalletSuccessLabel)
                } else message
            }
            TransactionStatus2.Pending.value -> {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_warning))
                binding.textView.text = if (message.isEmpty()) {
                    context.getString(R.string.transaction_processing)
                } else message
            }
            else -> {
                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_failed))
                binding.textView.text = if (message.isEmpty()) {
                    context.getString(R.string.topupToWalletFailLabel)
                } else message
            }
        }
    }
}
