/*
 * Receives observed results for the my-QR screen, with the action code choosing the kind: 0 is a
 * generated QR, 1 is a bank list, and anything else is a BaseResponse status. Every branch does
 * nothing unless fragment.isBindingReady(), so results that arrive after the view is gone are
 * dropped. Results are stored in SdkState's profile or in fragment fields, and then the fragment's
 * load and bind methods redraw the screen.
 */
package app.payment.confirm

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import app.cache.BaseResponse
import app.cache.SdkState
import app.dispatch.ScreenStepRunnable
import enums.ResultStatus
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrGenerateModel

class QrObserver(
    val fragment: MyQrFragment,
    val action: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (action) {
            0 -> {
                val model = t as QrGenerateModel?
                if (fragment.isBindingReady()) {
                    fragment.mBinding!!.label6.visibility = View.GONE
                    // The stored qrInfo is what the click listener's save and share branches check
                    // before they capture the layout.
                    SdkState.userProfile.profileModel.qrInfo = model!!.qrInfo
                    SdkState.userProfile.profileModel.qrImage = model.qrImage

                    fragment.loadQrCode()
                    fragment.mBinding!!.panelTwo.visibility = View.VISIBLE

                    // Posts ScreenStepRunnable with code 16 to the main thread so it runs 500 ms
                    // after the QR panel is made visible.
                    Handler(Looper.getMainLooper()).postDelayed(ScreenStepRunnable(fragment, 16), 500L)
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val banks = t as ArrayList<BankModel>?
                if (fragment.isBindingReady()) {
                    // Keep only the bank that matches the fragment's current bank id
                    val matchedBanks = banks!!.filter { it.bankId == fragment.bankId }
                    if (matchedBanks.isNotEmpty()) {
                        fragment.bankName = matchedBanks.first().bankShortName
                        fragment.setupAccountNumber()
                    }
                }
            }

            else -> {
                val response = t as BaseResponse?
                if (fragment.isBindingReady()) {
                    // SUCCESS rebinds the bank info and QR view and then hides the loading view.
                    // LOADING shows the loading view. Every other status only hides it.
                    when (response!!.statusEnum) {
                        ResultStatus.SUCCESS -> {
                            fragment.setupAccountNumber()
                            fragment.loadQrCode()
                            fragment.mBinding!!.progressBar.visibility = View.GONE
                        }

                        ResultStatus.LOADING -> {
                            fragment.mBinding!!.progressBar.visibility = View.VISIBLE
                        }

                        else -> {
                            fragment.mBinding!!.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
