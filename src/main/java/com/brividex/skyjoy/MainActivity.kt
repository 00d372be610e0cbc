/*
 * Acts as an entry screen that reads an "action" extra and either asks SdkWallet for sources of
 * funds or opens GPSDKActivity on a route chosen by that action. Each GPSDKActivity launch uses
 * its own request code, and onActivityResult uses that code to pick which result extras to copy
 * back to this activity's caller before finishing. An unknown or missing action throws from
 * onCreate. Any result other than RESULT_OK finishes without setting a result, so the caller
 * receives the platform default of RESULT_CANCELED.
 */
package com.brividex.skyjoy

import app.dispatch.EditingHolder

import extras.IntentExtras

import android.content.Intent
import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import base.BaseActivity

import app.errors.UnhandledActionException
import app.cache.FeatureFlags
import enums.Environment

import text.search.StringUtils

import vn.bellano.gpaysdkmodule.data.model.appInApp.Bank
import vn.bellano.gpaysdkmodule.enums.RouterEnum
import vn.bellano.gpaysdkmodule.ui.view.activity.GPSDKActivity
import vn.bellano.gpaysdkmodule.utils.SdkWallet

/** The Main Activity. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated root must be a CoordinatorLayout, or the cast in setContentView fails.
        val rootView = layoutInflater.inflate(2131558431, null, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        setContentView(rootView as CoordinatorLayout)

        val actionName = this.intent.getStringExtra("action")
        // Credentials are read with getSerializableExtra and placed in string templates, so an
        // absent extra is passed as the text "null". The amount defaults to 0. This path launches
        // nothing for a result; its outcome goes to the EditingHolder callback, not to
        // onActivityResult.
        if (actionName == "sof") {
            // The call's server address goes to the selected environment, as GPSDKActivity does.
            val baseUrlApp = intent.getStringExtra("baseUrl") ?: ""
            if (baseUrlApp.isNotEmpty()) {
                if (FeatureFlags.environment == Environment.UAT) FeatureFlags.baseUrlUat = baseUrlApp else FeatureFlags.baseUrlProd = baseUrlApp
            }
            SdkWallet.getListSOf(
                this,
                "${intent.getSerializableExtra("accessToken")}",
                "${intent.getSerializableExtra("xPhone")}",
                "${intent.getSerializableExtra("xTenant")}",
                "${intent.getSerializableExtra("clientKey")}",
                intent.getIntExtra("amount", 0),
                "${intent.getSerializableExtra("language")}",
                EditingHolder(this, 6),
            )
        } else {
            // Each branch declares a local `intent` that shadows the activity's own, which is why
            // the incoming extras are read through `this.intent`.
            when (actionName) {
                "eWalletHome" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    // The nested calls run innermost first, and each call's result becomes the
                    // value argument of the call around it, so keys are handled in the order
                    // clientKey, Phone, xTenant, and the outermost result is stored under
                    // "language".
                    intent.putExtra(
                        "language",
                        IntentExtras.putAndReadNext(
                            intent, "xTenant",
                            IntentExtras.putAndReadNext(
                                intent, "Phone",
                                IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                this, "xTenant",
                            ),
                            this, "language",
                        ),
                    )
                    // The Action extra selects the screen GPSDKActivity opens; here applicationId
                    // is copied directly because the chain stops at language.
                    intent.putExtra("Action", RouterEnum.Home.value)
                    intent.putExtra("applicationId", this.intent.getStringExtra("applicationId"))
                    // Code 101 is the only one whose result returns just the home-page and
                    // token-expiry flags.
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 101)
                }
                "payQRCode" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    // This chain is one level deeper and ends with applicationId, so no separate
                    // applicationId put follows.
                    intent.putExtra(
                        "applicationId",
                        IntentExtras.putAndReadNext(
                            intent, "language",
                            IntentExtras.putAndReadNext(
                                intent, "xTenant",
                                IntentExtras.putAndReadNext(
                                    intent, "Phone",
                                    IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                    this, "xTenant",
                                ),
                                this, "language",
                            ),
                            this, "applicationId",
                        ),
                    )
                    intent.putExtra("Action", RouterEnum.ScannerQR.value)
                    // The same route as qrCodePaymentV2, told apart by the 106 request code and
                    // the absence of the V2 extras.
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 106)
                }
                "qrCodePaymentV2" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    intent.putExtra(
                        "language",
                        IntentExtras.putAndReadNext(
                            intent, "xTenant",
                            IntentExtras.putAndReadNext(
                                intent, "Phone",
                                IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                this, "xTenant",
                            ),
                            this, "language",
                        ),
                    )
                    intent.putExtra("Action", RouterEnum.ScannerQR.value)
                    intent.putExtra("applicationId", this.intent.getStringExtra("applicationId"))
                    // The isScanQRV2 flag and the raw stringQR extra make this the V2 form of the
                    // ScannerQR route; stringQR is null when the caller omitted it.
                    intent.putExtra("isScanQRV2", true)
                    intent.putExtra("stringQR", this.intent.getStringExtra("stringQR"))
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 108)
                }

                "payEkycNFC" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    // The chain ends with applicationId, as in payQRCode.
                    intent.putExtra(
                        "applicationId",
                        IntentExtras.putAndReadNext(
                            intent, "language",
                            IntentExtras.putAndReadNext(
                                intent, "xTenant",
                                IntentExtras.putAndReadNext(
                                    intent, "Phone",
                                    IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                    this, "xTenant",
                                ),
                                this, "language",
                            ),
                            this, "applicationId",
                        ),
                    )
                    intent.putExtra("Action", RouterEnum.EkycWithNFC.value)
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 107)
                }

                "payEkycWithNFCV2" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    // The deepest chain, five calls, whose outermost result is stored under
                    // "requestId".
                    intent.putExtra(
                        "requestId",
                        IntentExtras.putAndReadNext(
                            intent, "applicationId",
                            IntentExtras.putAndReadNext(
                                intent, "language",
                                IntentExtras.putAndReadNext(
                                    intent, "xTenant",
                                    IntentExtras.putAndReadNext(
                                        intent, "Phone",
                                        IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                        this, "xTenant",
                                    ),
                                    this, "language",
                                ),
                                this, "applicationId",
                            ),
                            this, "requestId",
                        ),
                    )
                    intent.putExtra("Action", RouterEnum.EkycWithNFCGJOYV2.value)
                    // 109 is the only request code whose ekycResult extra is copied back to the
                    // caller.
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 109)
                }

                "linkBank" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    intent.putExtra(
                        "applicationId",
                        IntentExtras.putAndReadNext(
                            intent, "language",
                            IntentExtras.putAndReadNext(
                                intent, "xTenant",
                                IntentExtras.putAndReadNext(
                                    intent, "Phone",
                                    IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                    this, "xTenant",
                                ),
                                this, "language",
                            ),
                            this, "applicationId",
                        ),
                    )
                    intent.putExtra("Action", RouterEnum.LinkBank.value)
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 104)
                }

                "topUp" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    intent.putExtra(
                        "language",
                        IntentExtras.putAndReadNext(
                            intent, "xTenant",
                            IntentExtras.putAndReadNext(
                                intent, "Phone",
                                IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                this, "xTenant",
                            ),
                            this, "language",
                        ),
                    )
                    // The top-up amount defaults to 0 when the caller does not supply it.
                    intent.putExtra("amountTopup", this.intent.getIntExtra("amountTopup", 0))
                    intent.putExtra("applicationId", this.intent.getStringExtra("applicationId"))
                    intent.putExtra("Action", RouterEnum.Topup.value)
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 103)
                }

                "paymentAppInApp" -> {
                    val intent = Intent(this, GPSDKActivity::class.java)
                    intent.putExtra("accessToken", this.intent.getStringExtra("accessToken"))
                    intent.putExtra(
                        "orderID",
                        IntentExtras.putAndReadNext(
                            intent, "language",
                            IntentExtras.putAndReadNext(
                                intent, "xTenant",
                                IntentExtras.putAndReadNext(
                                    intent, "Phone",
                                    IntentExtras.putAndReadNext(intent, "clientKey", this.intent.getStringExtra("clientKey"), this, "xPhone"),
                                    this, "xTenant",
                                ),
                                this, "language",
                            ),
                            this, "orderID",
                        ),
                    )
                    intent.putExtra("amount", this.intent.getIntExtra("amount", 0))
                    // orEmpty turns a missing extra into an empty string, so the blank check below
                    // skips bankDetail instead of failing.
                    val bankData = this.intent.getStringExtra("bankData").orEmpty()
                    if (!StringUtils.isBlank(bankData)) {
                        val gson = Gson()
                        val mapType = object : TypeToken<Map<String, Any?>>() {}.type
                        // Gson parses the JSON object into a map; malformed JSON throws. Each
                        // field read below must be present as a JSON string, and "active" as a
                        // JSON boolean, or the cast throws and the activity fails in onCreate.
                        val bank: Map<String, Any?> = gson.fromJson(bankData, mapType)

                        intent.putExtra(
                            "bankDetail",
                            Bank(
                                bank["id"] as String,
                                bank["bankId"] as String,
                                bank["bankShortName"] as String,
                                bank["channelId"] as String,
                                bank["cardNumber"] as String,
                                bank["cardNumber4lastDigit"] as String,
                                bank["bankToken"] as String,
                                bank["active"] as Boolean,
                                bank["icon"] as String,
                            ),
                        )
                    }
                    intent.putExtra("applicationId", this.intent.getStringExtra("applicationId"))
                    intent.putExtra("Action", RouterEnum.PaymentGJ.value)

                    // Code 102 is handled with the other payment-flow codes when the result comes
                    // back.
                    intent.putExtra("baseUrl", this.intent.getStringExtra("baseUrl"))
                    startActivityForResult(intent, 102)
                }

                else -> {
                    // A null action also lands here, because the `when` matches only the listed
                    // strings.
                    throw UnhandledActionException("not handle", 0)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed SDK results end this activity without calling setResult.
        if (resultCode != RESULT_OK) {
            finish()
        } else {
            // request codes are the ones passed to startActivityForResult in onCreate
            when (requestCode) {
                101 -> {
                    // When `data` is null, these values are null rather than false, and they are
                    // passed on as they are.
                    val isBackFromHomePage = data?.getBooleanExtra("isBackFromHomePage", false)
                    val isTokenExpired = data?.getBooleanExtra("isTokenExpired", false)
                    val intent =
                        Intent().apply {
                            putExtra("isBackFromHomePage", isBackFromHomePage)
                            putExtra("isTokenExpired", isTokenExpired)
                        }
                    setResult(
                        RESULT_OK,
                        intent,
                    )
                    finish()
                }

                // All payment and eKYC flows share one result shape, so their request codes are
                // handled together.
                102, 103, 104, 106, 107, 108, 109 ->

                    {
                        val isInValidData = data?.getBooleanExtra("isInValidData", false)
                        val isBackFromHomePage = data?.getBooleanExtra("isBackFromHomePage", false)
                        val isFlowComplete = data?.getBooleanExtra("isFlowComplete", false)
                        val isTokenExpired = data?.getBooleanExtra("isTokenExpired", false)
                        // transactionStatus defaults to 0 when the SDK omits it.
                        val transactionStatus = data?.getIntExtra("transactionStatus", 0)
                        val isEndFlowForNoti = data?.getBooleanExtra("isEndFlowForNoti", false)
                        val intent =
                            Intent().apply {
                                putExtra("isInValidData", isInValidData)
                                putExtra("isBackFromHomePage", isBackFromHomePage)
                                putExtra("isFlowComplete", isFlowComplete)
                                putExtra("isTokenExpired", isTokenExpired)
                                putExtra("transactionStatus", transactionStatus)
                                putExtra("isEndFlowForNoti", isEndFlowForNoti)
                                // Only the payEkycWithNFCV2 launch returns an eKYC result, so it
                                // is copied only for code 109.
                                if (requestCode == 109) {
                                    putExtra("ekycResult", data?.getStringExtra("ekycResult"))
                                }
                            }
                        setResult(
                            RESULT_OK,
                            intent,
                        )
                        // setResult comes before finish so the caller receives the copied extras.
                        finish()
                    }

                else -> {}
            }
        }
    }
}
