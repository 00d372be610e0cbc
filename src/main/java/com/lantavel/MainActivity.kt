/*
 * Hosts the embedded engine screen and links it to native flows. onCreate ties a share dialog's
 * request code to a callback manager. configureEngine binds named platform channels to handlers
 * that hold this activity. onStart attaches the activity to the in-app SDK and starts its push
 * service. Activities launched for a channel call report back through onActivityResult, which
 * first feeds the callback manager and then answers the ChannelResult in pendingResult with a
 * status code or map chosen by request code.
 */
package com.lantavel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import io.flutter.plugin.common.MethodChannel as PlatformChannel
import callbacks.ResultCallbackManager
import app.callback.SwitchDispatcher
import embedding.EngineRuntime
import handlers.ActivityHandler
import app.channel.ChannelMethodHandler
import helpers.ActivityHelper
import helpers.CallbackTask
import helpers.HelperMessage
import host.EngineActivity
import app.inapp3.InAppSdkHelper
import logging.Logger2
import logprint.LogPrinter
import messaging.MessageBridge
import org.json.JSONException
import org.json.JSONObject
import plugins.RouteNavigator
import resulthandlers.ActivityResultHandler
import compliance.SdkInstanceManager
import sharecallback.ShareResultCallback
import com.facebook.share.widget.ShareDialog as SocialShareDialog
import threads.ThreadUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import app.biometric2.BiometricUtils

class MainActivity : EngineActivity() {

    var resultCallback: ChannelResult? = null
    /**
     * Reply handle for the channel call whose launched activity is awaited; onActivityResult reads
     * it but does not reset it, so each reply goes to whatever was stored last.
     */
    var pendingResult: ChannelResult? = null
    lateinit var facebookDialog: SocialShareDialog

    /**
     * The three sub-channel names are built from baseUrl, so changing it renames all of them, and
     * the engine side must use the same strings.
     */
    val baseUrl = "loyalty.skyjoy.vn"
    val gpayUrl = "$baseUrl/gpay"
    val biometricUrl = "$baseUrl/biometric"
    val facebookUrl = "$baseUrl/facebook"
    val channelName = "libphonenumber_channel"
    var pendingRequest = -1

    lateinit var callbackManager: ResultCallbackManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbackManager = ResultCallbackManager()
        facebookDialog = SocialShareDialog(this)

        // Only the first callback manager registered on the dialog is used.
        val shareCallback = ShareResultCallback(this, 26)
        // The dialog keeps the first manager it is given: an empty slot takes ours, while a
        // different existing one stays in place with only a warning; results still reach
        // callbackManager through the explicit forwarding in onActivityResult.
        val registeredManager = facebookDialog.callbackManager
        if (registeredManager == null) {
            facebookDialog.callbackManager = callbackManager
        } else if (registeredManager !== callbackManager) {
            Log.w(
                "FacebookDialog",
                "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx."
            )
        }
        val requestCode = facebookDialog.requestCode
        // Keyed by the dialog's request code so callbackManager.onActivityResult can route that
        // code to the share callback.
        callbackManager.callbacks.put(requestCode, ActivityResultHandler(requestCode, shareCallback))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("DEBUG", "=== is result initialized : " + (pendingResult != null))

        // Forward the result to the registered dialog callbacks
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Results with no pending channel call are only forwarded to the callback manager above.
        if (pendingResult != null) {
            // Successful results are answered per request code; codes not listed get no reply.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    101 -> {
                        // Token expiry takes precedence over the home-page flag: expired gives 3,
                        // otherwise back from home gives 1, otherwise 2; a null data intent yields
                        // 2.
                        val isBackFromHomePage = data?.getBooleanExtra("isBackFromHomePage", false)
                        val isTokenExpired = data?.getBooleanExtra("isTokenExpired", false)
                        if (isTokenExpired == true) {
                            pendingResult!!.success(3)
                        } else {
                            if (isBackFromHomePage == true) {
                                pendingResult!!.success(1)
                            } else {
                                pendingResult!!.success(2)
                            }
                        }
                    }

                    102,
                    103,
                    104,
                    106,
                    107,
                    108,
                    109 -> {
                        val isInValidData = data?.getBooleanExtra("isInValidData", false)
                        val isBackFromHomePage = data?.getBooleanExtra("isBackFromHomePage", false)
                        val isFlowComplete = data?.getBooleanExtra("isFlowComplete", false)
                        val isTokenExpired = data?.getBooleanExtra("isTokenExpired", false)
                        val isEndFlowForNoti =
                            data?.getBooleanExtra("isEndFlowForNoti", false)
                        // Status is 3 on token expiry, otherwise the int extra defaulting to 0;
                        // with null data it is null, which code 109 turns into -1 and the other
                        // codes send as null.
                        var transactionStatus = if (isTokenExpired == true) {
                            3
                        } else {
                            data?.getIntExtra(
                                "transactionStatus",
                                0
                            )
                        }
                        // Code 109 replies with a map instead of a bare int, adding errorCode from
                        // the ekycResult JSON.
                        if (requestCode == 109) {
                            val isEIDTypeFlow = data?.getBooleanExtra(
                                "isEIDTypeFlow",
                                false
                            )
                            val map = hashMapOf<String, Any>()
                            map["transactionStatus"] = transactionStatus ?: -1
                            try {
                                // An absent extra becomes an empty string, which JSONObject
                                // rejects with JSONException; that, like a missing "code" key for
                                // which JSONObject.get throws, is caught, and the map is sent with
                                // transactionStatus alone.
                                val eKycResult =
                                    data?.getStringExtra("ekycResult") ?: ""
                                val jsonObject = JSONObject(eKycResult)
                                map["errorCode"] = jsonObject.get("code") ?: 0
                                // A -1 status whose decision is null, the text "null" or empty is
                                // reported as 2.
                                if (map["transactionStatus"] == -1 &&
                                    (jsonObject.isNull("decision") ||
                                        jsonObject.get("decision") == "null" ||
                                        jsonObject.get("decision") == "")
                                ) {
                                    map["transactionStatus"] = 2
                                }
                            } catch (e: JSONException) {
                                Log.d("KycDebug", "=== exception : $e")
                            }
                            pendingResult!!.success(map)
                        } else {
                            pendingResult!!.success(transactionStatus)
                        }
                    }

                    105 -> {
                        val listBanks = data?.getStringExtra("banks")
                        // The bank list is passed to the engine as the raw string extra.
                        pendingResult!!.success(listBanks)
                    }
                }
            } else {
                // For cancelled or failed results, most codes report 2, code 109 reports it in its
                // map, and code 104 reports false.
                when (requestCode) {
                    101,
                    102,
                    103,
                    105,
                    106,
                    107,
                    108 -> {
                        pendingResult!!.success(2)
                    }

                    104 -> {
                        pendingResult!!.success(false)
                    }

                    109 -> {
                        pendingResult!!.success(hashMapOf<String, Any>("transactionStatus" to 2))
                    }
                }
            }
        }

    }

    override fun configureEngine(flutterEngine: EngineRuntime) {
        // The route plugin is registered only when this activity owns the engine, meaning there is
        // no delegate or its options do not mark the engine as external.
        val engineDelegate = delegate
        if (engineDelegate == null || !engineDelegate.options.externalEngine) {
            RouteNavigator.register(flutterEngine)
        }

        // The cast throws ClassCastException if the engine's messenger is not a MessageBridge.
        val binaryMessenger = flutterEngine.handle.messenger as MessageBridge
        // Each channel gets a ChannelMethodHandler holding this activity and a distinct index from
        // 0 to 3, so one handler class serves all four names; the last channel uses
        // SwitchDispatcher instead.
        PlatformChannel(binaryMessenger, baseUrl).setCallHandler(ChannelMethodHandler(this, 0))
        PlatformChannel(binaryMessenger, facebookUrl).setCallHandler(ChannelMethodHandler(this, 1))
        PlatformChannel(binaryMessenger, gpayUrl).setCallHandler(ChannelMethodHandler(this, 2))
        PlatformChannel(binaryMessenger, biometricUrl).setCallHandler(ChannelMethodHandler(this, 3))
        PlatformChannel(binaryMessenger, channelName).setCallHandler(SwitchDispatcher(12))
        // The eKYC SDK's web workflow: its plugin starts the workflow loading screen on this activity.
        PlatformChannel(binaryMessenger, "hyperkyc_flutter").setCallHandler(app.dispatch2.CallbackDispatcher2(co.belrabex.hyperkyc_flutter.HyperkycFlutterPlugin(this), 0))

    }

    override fun onStart() {
        super.onStart()
        // Lazy creation of the shared ActivityHelper: the re-check under the class lock stops two
        // threads from each installing a new instance.
        val helper = ActivityHelper.instance ?: synchronized(ActivityHelper::class.java) {
            val created = ActivityHelper.instance ?: ActivityHelper(0)
            ActivityHelper.instance = created
            created
        }
        val sdkInstance = SdkInstanceManager.defaultInstance
        // Without a default SDK instance only a message is logged, and the activity is not
        // attached.
        if (sdkInstance == null) {
            LogPrinter.print(0, null, null, HelperMessage(helper, 7), 7)
        } else {
            InAppSdkHelper.controllerFor(sdkInstance)
                .setActivity(this)
        }

        // Repeats the lookup, normally getting back the helper created above.
        val pushHelper = ActivityHelper.instance ?: synchronized(ActivityHelper::class.java) {
            val created = ActivityHelper.instance ?: ActivityHelper(0)
            ActivityHelper.instance = created
            created
        }
        val callback = ActivityHandler()
        val sdkInstanceStartPush = SdkInstanceManager.defaultInstance
        if (sdkInstanceStartPush == null) {
            // Without a default SDK instance the callback is run on the main thread directly
            LogPrinter.print(1, null, null, HelperMessage(pushHelper, 0), 6)
            ThreadUtils.postToMainThread(CallbackTask(callback, 0))
        } else {
            Logger2.log(sdkInstanceStartPush.logger, 0, null, null, HelperMessage(pushHelper, 2), 7)
            // With an instance present, the push service is started with this activity and the
            // same ActivityHandler.
            InAppSdkHelper.controllerFor(sdkInstanceStartPush)
                .startPushService(
                    this, callback
                )
        }
    }

    /** Whether this device can authenticate with biometrics now, checked as the register step does. */
    fun isBiometricAvailable(): Boolean = BiometricUtils.canAuthenticate(this)

    companion object {
        @JvmField
        val defaultCode = 0

        /** Returns the lowercase hex SHA-256 digest of [s] in UTF-8, or null on failure. */
        @JvmStatic
        fun sha256(s: String): String? {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(s.toByteArray(StandardCharsets.UTF_8))
                val bytes = digest.digest()
                val builder = StringBuilder()
                for (b in bytes) {
                    // Each byte becomes two lowercase hex digits, with negative bytes shown
                    // unsigned: 10 gives "0a" and -1 gives "ff", so the 32-byte digest yields 64
                    // characters.
                    builder.append(String.format("%02x", b))
                }
                return builder.toString()
            } catch (e: Exception) {
                // Any failure, such as a missing SHA-256 provider, is printed and becomes a null
                // result.
                e.printStackTrace()
                return null
            }
        }
    }

}
