/*
 * Hands a bank's 3-DS verification data to the web-view screen.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import android.content.Intent
import app.cache.SdkState
import com.google.gson.Gson
import com.google.gson.JsonObject

object WebviewVerification {
    /**
     * Puts the verification fields of a payment or link response into the WebviewActivity intent:
     * channelId, isFastPay, auditNumber, transactionId, traceNumber, and the response's checkSum
     * as sysCheck, which the screen compares with its own checksum of the same fields. The bank
     * id, form and redirect URL are put by the caller.
     */
    @JvmStatic
    fun putExtras(intent: Intent, response: Any?) {
        val fields = Gson().toJsonTree(response ?: return) as? JsonObject ?: return
        for (key in listOf("channelId", "isFastPay", "auditNumber", "transactionId", "traceNumber")) {
            fields.get(key)?.takeIf { it.isJsonPrimitive }?.let { intent.putExtra(key, it.asString) }
        }
        fields.get("checkSum")?.takeIf { it.isJsonPrimitive }?.let { intent.putExtra("sysCheck", it.asString) }
        intent.putExtra("userId", SdkState.getUserId())
    }
}
