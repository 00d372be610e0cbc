/*
 * Receives dialog and input callbacks for TransferToBankFragment, with the type fixed at
 * construction telling two dialogs apart. Type 0 serves the alert raised by InputErrorCallback:
 * accepting it, when the screen was opened from a QR scan, builds a QrCodeActivity intent with the
 * auto-back flag and hands it to scanQrLauncher.a. Any other type serves the withdraw suggestion:
 * accepting opens WithdrawActivity with the recent bank and the typed amount, while cancelling
 * goes on with submitIbftTransfer. onError and onSuccess2 ignore the type.
 */
package app.receiver

import android.content.Intent
import android.view.View
import app.cardinput.PaymentCallback
import dialogs.ConfirmDialogListener
import dialogs.MessageDialogListener
import passcode.BaseBellaNoFragment
import text.search.StringUtils2
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.WithdrawActivity

class DialogCallback(
    private val owner: TransferToBankFragment,
    private val type: Int
) : MessageDialogListener, ConfirmDialogListener, PaymentCallback {

    private fun clearAlertState() {
    }

    private fun clearPendingState() {
    }

    override fun onSuccess2(newName: String) {
        owner.updateConfirmButton()
    }

    override fun onClose() {
        when (type) {
            0 -> {
            }

            else -> BaseBellaNoFragment.log(
                owner,
                "onPress close dialog suggest withdraw"
            )
        }
    }

    override fun onCancel() {
        when (type) {
            0 -> {
            }

            else -> {
                BaseBellaNoFragment.log(
                    owner,
                    "onPress deny go to withdraw"
                )
                owner.submitIbftTransfer()
            }
        }
    }

    override fun onError(message: String) {
        // An empty message hides label2; any other text is shown in it.
        val messageVisible = message.isNotEmpty()
        val binding = owner.binding!!
        binding.label2.visibility = if (messageVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (messageVisible) {
            binding.label2.text = message
            binding.label2.visibility = View.VISIBLE
        } else {
            binding.label2.visibility = View.GONE
        }
    }

    override fun onAccept() {
        when (type) {
            0 -> {
                // When the screen was not opened from a QR scan, accepting the type 0 dialog does
                // nothing.
                if (owner.openedFromScanQr) {
                    val intent = Intent(
                        owner.requireContext(),
                        QrCodeActivity::class.java
                    )
                    intent.putExtra("isScanQrAutoBack", true)
                    owner.scanQrLauncher.launch(intent)
                }
            }
            else -> {
                BaseBellaNoFragment.log(
                    owner,
                    "onPress accept go to withdraw"
                )
                val intent = Intent(
                    owner.requireActivity(),
                    WithdrawActivity::class.java
                )
                intent.putExtra(
                    "bankRecentlyModel",
                    owner.recentBank
                )

                val binding = owner.binding!!

                // Commas, dots and spaces are stripped from the amount text before it is passed,
                // e.g. "1.500.000" becomes "1500000".
                intent.putExtra(
                    "amount",
                    StringUtils2.replace(
                        StringUtils2.replace(
                            StringUtils2.replace(
                                binding.emailInput.text.toString(),
                                ",", ""
                            ), ".", ""
                        ), " ", ""
                    )
                )
                owner.requireActivity().startActivity(intent)
            }
        }
    }
}
