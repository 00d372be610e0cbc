package app.channel

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.biometric2.BiometricCredentials
import app.biometric2.BiometricException
import app.biometric2.BiometricLoginManager
import app.errors.UnhandledActionException
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lantavel.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import java.io.Serializable

/**
 * One handler class serves several method channels, and the constructor's kind picks which set of
 * method names it understands. Kind 1 is sharing, kind 2 is the payment screens, kind 0 is intent
 * URIs, and every other value is biometrics.
 */
class ChannelMethodHandler(private val activity: MainActivity, private val kind: Int) : MethodCallHandler {

    /**
     * Dispatch is on kind first and on call.method second. Each branch either answers result
     * directly or stores it on the activity, in which case no reply is sent from this method.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (kind) {

            1 -> {
                // The result is kept on the activity before the method name is checked, so any
                // call on this channel replaces the previously stored callback.
                activity.resultCallback = result
                if (call.method == "shareFacebook") {
                    Log.d("DEBUG", "=== call share link content facebook : ")
                    // Missing arguments fall back to an empty string, so Uri.parse, setQuote and
                    // setHashtag never receive null.
                    val urlString: String? = call.argument("url") ?: ""
                    val contentString: String? = call.argument("content") ?: ""
                    val hashtagString: String? = call.argument("hashtag") ?: ""
                    // If the dialog cannot show link content, the method returns without building
                    // or showing anything.
                    if (ShareDialog.canShow(ShareLinkContent::class.java) == false) {
                        return
                    }
                    val shareContent: ShareContent<*, *> = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(urlString))
                        .setQuote(contentString)
                        .setShareHashtag(ShareHashtag.Builder().setHashtag(hashtagString).build())
                        .build()
                    activity.facebookDialog.show(shareContent)
                }
            }
            2 -> {
                // These common arguments may be absent. putExtra then stores null under the key,
                // and the receiving activity sees a missing value.
                val accessToken: String? = call.argument("accessToken")
                val clientKey: String? = call.argument("clientKey")
                val xPhone: String? = call.argument("xPhone")
                val xTenant: String? = call.argument("xTenant")
                val language: String? = call.argument("language")
                val applicationId: String? = call.argument("applicationId")
                // Only an unknown method is answered here, with notImplemented; otherwise the stored
                // result is left on the activity for the launched screen's outcome.
                activity.pendingResult = result
                // One base intent carries the shared extras plus "action", which holds the method
                // name. Each branch below adds only its own extras and request code.
                val intent = Intent(activity, com.brividex.skyjoy.MainActivity::class.java)
                intent.putExtra("accessToken", accessToken)
                intent.putExtra("clientKey", clientKey)
                intent.putExtra("xPhone", xPhone)
                intent.putExtra("xTenant", xTenant)
                intent.putExtra("language", language)
                intent.putExtra("applicationId", applicationId)
                intent.putExtra("baseUrl", call.argument<String>("baseUrl"))
                intent.putExtra("action", call.method)
                // Xác định request code dựa trên method, null nếu method không được hỗ trợ
                val launchIntent: Intent? = when (call.method) {
                    "eWalletHome" -> {
                        // Request codes 101 to 109 map one to one onto the supported methods, so
                        // the code returned with the activity result identifies which method
                        // started it.
                        activity.pendingRequest = 101
                        intent
                    }
                    "paymentAppInApp" -> {
                        activity.pendingRequest = 102
                        // For the in-app payment call, the amount is taken as a Serializable, so
                        // the Dart side may send either an integer or a double.
                        intent.putExtra("orderID", call.argument<String>("orderID"))
                        intent.putExtra("amount", call.argument<Serializable>("amount"))
                        intent.putExtra("bankData", call.argument<String>("bankData"))
                        intent
                    }
                    "topUp" -> {
                        activity.pendingRequest = 103
                        intent.putExtra("amountTopup", call.argument<Serializable>("amountTopup"))
                        intent
                    }
                    "linkBank" -> {
                        activity.pendingRequest = 104
                        intent
                    }
                    "sof" -> {
                        activity.pendingRequest = 105
                        intent.putExtra("amount", call.argument<Serializable>("amount"))
                        intent
                    }
                    "payQRCode" -> {
                        activity.pendingRequest = 106
                        intent
                    }
                    "payEkycNFC" -> {
                        activity.pendingRequest = 107
                        intent
                    }
                    "qrCodePaymentV2" -> {
                        activity.pendingRequest = 108
                        val stringQR: String? = call.argument("stringQR")
                        intent.putExtra("stringQR", stringQR)
                        intent
                    }
                    "payEkycWithNFCV2" -> {
                        activity.pendingRequest = 109
                        val requestId: String? = call.argument("requestId")
                        intent.putExtra("requestId", requestId)
                        intent
                    }
                    else -> {
                        result.notImplemented()
                        null
                    }
                }
                // Khởi chạy Activity nếu intent hợp lệ
                launchIntent?.let {
                    // The request code comes from the pendingRequest value just set by the
                    // matching branch. For example, "topUp" sets 103 and launches with 103.
                    // Unknown methods yield null, and nothing is launched.
                    activity.startActivityForResult(it, activity.pendingRequest)
                }
            }
            0 -> {
                // Any other method name on this channel is answered with notImplemented.
                if (call.method == "launchIntentParseUri") {
                    val intentUri: String? = call.argument<String>("url")
                    if (intentUri != null) {
                        try {
                            // URI_INTENT_SCHEME parses the "intent:" form, so the action, data,
                            // extras and flags all come from the string sent by Dart.
                            val intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
                            // Adding the BROWSABLE category limits resolution to activities that
                            // declare they can be opened from a link.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Clearing component and selector drops any explicit target named in
                            // the URI, so the system resolves the activity from the action, data
                            // and categories alone.
                            intent.component = null
                            intent.selector = null
                            // The inverted mask ANDs away the four URI permission grant flags and
                            // keeps every other flag from the URI. For example, a read-grant flag
                            // set in the string is removed here.
                            intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                            // On success no reply is sent through result.
                            activity!!.startActivity(intent)
                        } catch (e : Exception) {
                            Log.d("devlog","native >>> e "+ e)
                            // Both a malformed URI and a launch that finds no matching activity
                            // end here, reported as "ERROR".
                            result.error("ERROR", "Cannot open Intent", null)
                        }
                    } else {
                        result.error("INVALID_ARGUMENT", "Thiếu URL", null)
                    }
                } else {
                    result.notImplemented()
                }
            }
            else -> {
                // The prompt texts default to empty strings when the caller omits them.
                val title: String? = call.argument("title") ?: ""
                val subtitle: String? = call.argument("subtitle") ?: ""
                val negativeButtonText: String? = call.argument("negativeButtonText") ?: ""
                var description: String? = call.argument("description")
                // A prompt error is sent as its code; the credentials read or stored are sent back as {pn, pin}.
                val onError: (Int) -> Unit = { code -> result.error(code.toString(), null, null) }
                val onCredentialsReady: (String, String) -> Unit = { pn, pin -> result.success(mapOf("pn" to pn, "pin" to pin)) }
                try {
                    // This default makes the description!! passed to BiometricLoginManager below
                    // unable to throw.
                    if(description == null){
                        description = ""
                    }
                    val method = call.method
                    when (method) {
                        "registerBiometric" ->{
                            // Registration requires both pn and pin. If either is missing, !!
                            // throws a NullPointerException, which the generic catch reports with
                            // code "-1".
                            val pn : String = call.argument<String>("pn")!!
                            val pin : String = call.argument<String>("pin")!!
                            // The key password is the SHA-256 of pn, falling back to pn itself
                            // when sha256 returns null.
                            val keyPwd = MainActivity.sha256(pn) ?: pn
                            // The lazy delegate builds the manager on its first access, which is
                            // the very next line. The result is passed in, so the manager answers
                            // the call itself.
                            val loginManager by lazy {
                                BiometricLoginManager(activity, title!!, subtitle!!, negativeButtonText!!, description!!, BiometricCredentials(pn, pin), keyPwd, onError, onCredentialsReady)
                            }
                            loginManager.encryptAndAuthenticate()
                        }
                        "verifyBiometric" ->{
                            val pn : String = call.argument<String>("pn")!!
                            // Unlike registration, verification treats pin as optional and
                            // substitutes an empty string.
                            val pin : String = call.argument<String>("pin") ?: ""
                            val keyPwd = MainActivity.sha256(pn) ?: pn
                            val loginManager by lazy {
                                BiometricLoginManager(activity, title!!, subtitle!!, negativeButtonText!!, description!!, BiometricCredentials(pn, pin), keyPwd, onError, onCredentialsReady)
                            }
                            loginManager.decryptAndAuthenticate()
                        }
                        "getBiometricStatus" ->{
                            // The availability check is answered at once, with no prompt shown.
                            result.success(activity.isBiometricAvailable())
                        }
                        "removeBiometric" ->{
                            val pn : String = call.argument<String>("pn")!!
                            val pin : String = call.argument<String>("pin") ?: ""
                            val keyPwd = MainActivity.sha256(pn) ?: pn
                            val loginManager by lazy {
                                BiometricLoginManager(activity, title!!, subtitle!!, negativeButtonText!!, description!!, BiometricCredentials(pn, pin), keyPwd, onError, onCredentialsReady)
                            }
                            loginManager.clearStoredCredentials()
                            // Removal replies true right after clearing the stored credentials. No
                            // biometric prompt is involved.
                            result.success(true)
                        }
                        else -> {
                            // Unsupported names are thrown rather than answered with
                            // notImplemented, so they reach the generic catch and come back as
                            // error "-1".
                            throw UnhandledActionException("The method is not supported", 0)
                        }
                    }
                } catch (exception: BiometricException) {
                    // A BiometricException supplies its own numeric code, which is sent as the
                    // error code string.
                    result.error(exception.code.toString(),exception.toString(),null)
                } catch (exception: Exception) {
                    // Any other failure, including missing required arguments and unknown methods,
                    // is reported under the fixed code "-1".
                    result.error("-1",exception.toString(),null)
                }
            }
        }
    }
}
