/*
 * Handles the results of activities that a FlowFragment launches, choosing the handling by the
 * index it was built with. Each index reads its own intent extras and then continues the flow,
 * opens another screen or ends the transaction on the owner. A result other than RESULT_OK ends
 * the transaction with default arguments, except for index 4. Index 4 instead reports an empty,
 * unsuccessful result. Missing extras fall back to false, an empty string or
 * TransactionStatus.New, so a null result intent behaves like one with no extras.
 */
package app.flow3

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cache.FeatureFlags
import app.cache.SdkState
import enums.ActionType
import app.enums.TransactionStatus2 as TransactionStatus
import io.sentry.hints.i_2
import app.base.PostedTask
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity

class GpsdkResultHandler(
    private val owner: FlowFragment,
    private val index: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an explicit activeGJoy true continues the flow; a missing extra or null
                    // intent finishes the transaction.
                    if (result.data?.getBooleanExtra("activeGJoy", false) == true) {
                        owner.handleNextStep()
                    } else {
                        owner.finishTransaction()
                    }
                } else {
                    owner.finishTransaction()
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A null intent counts as an incomplete flow with status New.
                    val isFlowComplete = data?.getBooleanExtra("isFlowComplete", false) ?: false
                    val transactionStatus = data?.getIntExtra("transactionStatus", TransactionStatus.New.value) ?: TransactionStatus.New.value

                    // A completed flow wins over the language-change and QR checks below, even if
                    // those extras are also set.
                    if (isFlowComplete) {
                        owner.finishTransaction(transactionStatus = transactionStatus, isFlowComplete = true)
                    } else if (data?.getBooleanExtra("changeLanguage", false) == true) {
                        (owner.requireActivity() as GPSDKActivity).applyLocale()
                        // The follow-up runnable is posted 200 ms later on the main looper, after
                        // the locale has been applied.
                        Handler(Looper.getMainLooper()).postDelayed(PostedTask(owner, 24), 200)
                    } else {
                        // Handle special case for ScanQR with BankRecentlyModel
                        if (owner.gpsdkActivity.action == RouterEnum.ScannerQR.value) {
                            // A missing extra gives null, which fails the BankRecentlyModel check
                            // and falls through to onPaymentResult.
                            val bankData = data?.getSerializableExtra("bankRecentlyModel")
                            val typeQR = data?.getStringExtra("typeQR") ?: ""
                            
                            if (bankData is BankRecentlyModel) {
                                if (FeatureFlags.openTransferFormFromScanQr) {
                                    val intent = Intent(owner.requireContext(), TransferActivity::class.java).apply {
                                        putExtra("bankRecentlyModel", bankData)
                                        putExtra("typeQR", typeQR)
                                        putExtra("isOpenTransferBankFormScanQR", true)
                                    }
                                    // The transfer form opens through topupLauncher, so its result
                                    // comes back to whichever handler that launcher was registered
                                    // with.
                                    owner.topupLauncher.launch(intent)
                                } else {
                                    owner.showMessage(
                                        i_2.c0(
                                            owner.requireContext(), R.string.not_supported_in_this_app_version, true
                                        )
                                    )
                                }
                                // Both the transfer launch and the message end here, so a scanned
                                // bank recipient never reaches onPaymentResult.
                                return
                            }
                        }
                        // Any other OK result, including a ScannerQR result without bank data, is
                        // passed on whole to onPaymentResult.
                        owner.onPaymentResult(result)
                    }
                } else {
                    owner.finishTransaction()
                }
            }
            2 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val linkBankSuccess = data?.getBooleanExtra("linkBankSuccess", false) ?: false
                    val isMoveTrueId = data?.getBooleanExtra("IS_MOVE_TRUE_ID_FROM_PARTNER", false) ?: false

                    // A successful bank link takes precedence over the True ID extra and reopens
                    // the current route without going back.
                    if (linkBankSuccess) {
                        owner.openRoute(recall = false)
                    } else if (isMoveTrueId) {
                        val transactionStatus = data?.getIntExtra("transactionStatus", TransactionStatus.New.value)
                        val isFlowComplete = data?.getBooleanExtra("isFlowComplete", false)
                        // isMoveTrueId is true only when data is non-null, so both values are
                        // non-null here and the call always runs.
                        if (transactionStatus != null && isFlowComplete != null) {
                            owner.finishTransaction(transactionStatus = transactionStatus, isFlowComplete = isFlowComplete)
                        }
                    } else {
                        owner.finishTransaction()
                    }
                } else {
                    owner.finishTransaction()
                }
            }
            3 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val transactionStatus = result.data?.getIntExtra("transactionStatus", TransactionStatus.New.value) 
                        ?: TransactionStatus.New.value
                    
                    // For example, Success with a ScannerQR action reopens the route, Success with
                    // a LinkBank action finishes as a completed flow, and any other case finishes
                    // with default arguments.
                    if (transactionStatus == TransactionStatus.Success.value && 
                        owner.gpsdkActivity.action == RouterEnum.ScannerQR.value) {
                        owner.openRoute(recall = false)
                    } else if (owner.gpsdkActivity.action == RouterEnum.LinkBank.value) {
                        owner.finishTransaction(transactionStatus = transactionStatus, isFlowComplete = true)
                    } else {
                        owner.finishTransaction()
                    }
                } else {
                    owner.finishTransaction()
                }
            }
            4 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing Data extra is still reported as a success, with an empty string.
                    val data = result.data?.getStringExtra("Data") ?: ""
                    owner.finishWithResult(data, true)
                } else {
                    // A cancelled or failed result reports an empty string with success false
                    // instead of finishing the transaction.
                    owner.finishWithResult("", false)
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Reads the linkBank flag from the cached user profile, not from this result's
                    // intent.
                    if (!SdkState.userProfile.profileModel.linkBank) {
                        val actionType = ActionType.Normal.value
                        // A user without a linked bank is sent into the link-bank flow, whose
                        // result returns through linkBankLauncher.
                        owner.openNormalFlow(
                            isShowQrCode = true,
                            flowEnum = if (owner.gpsdkActivity.action == RouterEnum.ScannerQR.value)
                                ActionType.ScanQRRequestLinkBank.value else actionType,
                            launchV4Activity = owner.linkBankLauncher
                        )
                    } else {
                        // A user who already has a linked bank goes straight back to the current
                        // route.
                        owner.openRoute(recall = false)
                    }
                } else {
                    owner.finishTransaction()
                }
            }
        }
    }
}
