/*
 * Delivers a wallet check-in result on the main thread to a callback registered in SdkWallet.
 * Variants 0 and 1 may run on any thread; they post a copy of themselves with variant 2 or 3 to
 * the main looper. Variant 2 builds a CheckinResult and passes it as Gson JSON to the string
 * callback. Any other variant builds an AgentVjResult for the object callback. Each delivery then
 * clears its callback and the SdkState value it consumed, so a result goes out at most once per
 * registration.
 */
package app.base

import android.os.Handler
import android.os.Looper
import app.cache.AgentVjResult
import app.cache.CheckinResult
import app.cache.SdkState
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import vn.bellano.gpaysdkmodule.utils.SdkWallet

/**
 * Status and completion come in Ref holders, so the values read are those current when the posted
 * runnable runs, not when it was created.
 */
internal class WalletResultRunnable(
    private val transactionStatusCurrent: Ref.IntRef, private val firstResultFlag: Boolean, private val secondResultFlag: Boolean, private val isComplete: Ref.BooleanRef,
    private val activity: BaseFlowActivity,
    private val variant: Int
) : Runnable {
    override fun run() {
        when (variant) {
            // Variants 0 and 1 hand the delivery over to the main thread as variants 2 and 3.
            0 -> {
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                handler.post(
                    WalletResultRunnable(
                        transactionStatusCurrent,
                        firstResultFlag,
                        secondResultFlag,
                        isComplete,
                        activity,
                        2
                    )
                )
            }
            1 -> {
                val mainLooper = Looper.getMainLooper()
                val handler = Handler(mainLooper)
                handler.post(
                    WalletResultRunnable(
                        transactionStatusCurrent,
                        firstResultFlag,
                        secondResultFlag,
                        isComplete,
                        activity,
                        3
                    )
                )
            }
            // Delivers the result as JSON to the string callback.
            2 -> {
                // tokenExpired and bankService are read from SdkState at delivery time.
                val checkinResult = CheckinResult(
                    transactionStatusCurrent.element, firstResultFlag, secondResultFlag, isComplete.element, SdkState.tokenExpired,
                    SdkState.bankService
                )
                val callback = SdkWallet._internalCallback
                // With no string callback registered the JSON is not delivered, but it is still
                // logged.
                callback?.let { resultCallback ->
                    val builder = Gson()
                    val json = builder.toJson(checkinResult)
                    resultCallback(json)
                }
                activity.logFlow(
                    "SdkWallet " + SdkState.sdkLabel + " :{Result: ?" + Gson().toJson(checkinResult) + "}"
                )
                // Clearing these after delivery keeps a stale bankService or callback from
                // reaching a later result.
                SdkState.bankService = null
                SdkWallet._internalCallback = null
            }
            // Delivers the result object to the object callback.
            else -> {
                val agentVjResult = AgentVjResult(
                    transactionStatusCurrent.element, firstResultFlag, secondResultFlag, isComplete.element, SdkState.tokenExpired, SdkState.paymentConfig
                )
                // Unlike variant 2, this variant logs only when an object callback exists.
                if (SdkWallet._internalObjectCallback != null) {
                    SdkWallet._internalObjectCallback?.invoke(agentVjResult)
                    activity.logFlow(
                        "SdkWallet " + SdkState.sdkLabel + " :{Result: ?" + Gson().toJson(
                            agentVjResult
                        ) + "}"
                    )
                }
                SdkState.paymentConfig = null
                SdkWallet._internalObjectCallback = null
            }
        }
    }
}
