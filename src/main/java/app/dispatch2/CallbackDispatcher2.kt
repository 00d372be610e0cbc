/*
 * Routes many unrelated callback interfaces through one adapter class, forwarding each callback to
 * the handler that matches the target object and the integer kind it was built with. Each
 * interface method switches on kind, casts the target and the arguments to the types that kind
 * expects, and then runs the logic inline or hands it to a static helper. The target and kind are
 * fixed at construction and never change, so one instance always takes the same branch of every
 * method. A kind paired with a target of the wrong type fails with ClassCastException when the
 * callback fires.
 */
package app.dispatch2

import io.flutter.util.ViewUtils
import webview.PigeonErrors
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import androidx.camera.core.processing.SurfaceOutputImpl
import androidx.camera.view.TextureViewImplementation

import webview.JavaScriptChannelHostApi
import webview.JsChannel
import webview.WebChromeClientHostApi
import webview.WebChromeClientImpl

import android.content.Intent
import android.os.Message
import android.provider.ContactsContract
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import androidx.lifecycle.MutableLiveData

import co.belrabex.hvcamera.HVMagicView
import co.belrabex.hyperkyc.ui.form.FormFragment
import co.belrabex.hyperkyc.ui.form.FormFragmentV2
import co.belrabex.hyperkyc.ui.nfc.NFCReaderFragment
import co.belrabex.hyperkyc.ui.nfc.WebCoreNFCReaderFragment
import co.belrabex.hyperkyc_flutter.HyperkycFlutterPlugin
import co.belrabex.hypersnapsdk.cameras.camerax.HyperCameraX
import co.belrabex.hypersnapsdk.components.camera.HVFacePreview
import co.belrabex.hypersnapsdk.utils.BarcodeAnalyzer

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import app.enums.TransactionStatus2 as TransactionStatus

import app.base.BaseFlowActivity
import passcode.BaseBellaNoFragment

import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.regex.Pattern

import app.receiver.TransferToBankFragment
import app.receiver.ReceiverPickerFragment
import transfer.TransferFragment

import vn.ai.trueid.sdk.face.FaceScanCallback
import vn.ai.trueid.sdk.face.FaceTaskCallbacks
import vn.bellano.gpaysdkmodule.customInterface.GPayEvent
import vn.bellano.gpaysdkmodule.data.model.appInApp.CallBankDataGJoyModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel
import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel
import vn.bellano.gpaysdkmodule.ui.view.activity.TransferActivity
import vn.bellano.gpaysdkmodule.utils.SdkWallet

/**
 * Implements every interface at once so one class can act as any of these listeners; each method
 * only reads the branches that apply to the kind its instance was built with.
 */
class CallbackDispatcher2(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>,
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    ViewUtils.ViewVisitor,
    BasicMessageChannel.MessageHandler<Any?>,
    ImageAnalysis.Analyzer,
    MethodChannel.MethodCallHandler,
    androidx.arch.core.util.Function<Any?, Any>,
    HVMagicView.SensorCallback,
    OnSuccessListener<Any?>,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?> {

    /**
     * Binds bf.b_2.d with kind 17, and no method has a 17 branch, so every call on this instance
     * takes the method's else branch.
     */
    constructor() : this(bf.b_2.d, 17)

    /**
     * Kind 23 goes to the imported HyperCameraX and any other kind to the fully qualified class of
     * the same name; both cast the frame to r0_2, so any other e0_2 subtype throws.
     */
    override fun analyze(image: ImageProxy) {
        when (kind) {
            23 -> HyperCameraX.analyzeImage(target as HyperCameraX, image)
            else -> co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.HyperCameraX.analyzeImage(
                target as co.belrabex.hypersnapsdk.components.hypercamera.cameras.camerax.HyperCameraX,
                image,
            )
        }
    }

    /**
     * Only casts the input to c2.s_2 and returns the same object, so the value is checked but not
     * changed; any other type throws ClassCastException.
     */
    override fun apply(input: Any?): Any {
        val s = input as c2.s_2
        return s
    }

    /**
     * Kind 1 handles a contacts permission result, kinds 2 and 3 handle activity results for the
     * transfer screens, and kinds 4 and 18 to 20, plus the else branch, pass the payload to static
     * helpers.
     */
    override fun onActivityResult(p: Any?) {
        when (kind) {
            1 -> {
                val map = p as Map<*, *>
                val self = target as ReceiverPickerFragment
                // Contacts are only read once every requested permission was granted.
                if (!map.entries.all { it.value as Boolean }) {
                    // Stores the denial on the fragment and shows the denied state, and the
                    // contacts provider is never queried.
                    self.isContactPermissionGranted = false
                    self.showPermissionDenied(true)
                    return
                }
                self.isContactPermissionGranted = true
                val vm = self.receiverPickerViewModel
                val ctx = self.requireContext()
                val cr = ctx.contentResolver
                val contacts = ArrayList<ContactModel>()
                // Queries every contact with the default projection and order; if the cursor is
                // null or empty, nothing is posted and observers keep whatever list they had.
                val dbCursor = cr.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    null,
                    null,
                    null,
                    null,
                )
                if (dbCursor != null && dbCursor.count > 0) {
                    while (dbCursor.moveToNext()) {
                        val contactId = dbCursor.getString(dbCursor.getColumnIndex(ContactsContract.Contacts._ID))
                        // Only contacts flagged as having a number get a second query, which
                        // selects their phone rows by contact id through a bound selection
                        // argument.
                        if (dbCursor.getInt(dbCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            val cursor = cr.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                arrayOf(contactId),
                                null,
                            )
                            while (cursor != null && cursor.moveToNext()) {
                                val phoneNoStart = cursor.getString(
                                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER),
                                )
                                var phoneNo = phoneNoStart
                                // Strips separators one character class at a time; for example
                                // "091 234.5678" becomes "0912345678" before the prefix checks
                                // run.
                                phoneNo = phoneNo.replace(" ", "")
                                phoneNo = phoneNo.replace(".", "")
                                phoneNo = phoneNo.replace(",", "")
                                phoneNo = phoneNo.replace("#", "")
                                phoneNo = phoneNo.replace("+", "")
                                phoneNo = phoneNo.replace("*", "")
                                phoneNo = phoneNo.replace(" ", "")
                                phoneNo = phoneNo.replace("-", "")
                                phoneNo = phoneNo.replace("_", "")
                                phoneNo = phoneNo.replace("N", "")
                                phoneNo = phoneNo.replace("(", "")
                                phoneNo = phoneNo.replace(")", "")
                                // Strip country and international prefixes.
                                phoneNo = if (phoneNo.startsWith("+84", false)) {
                                    "0" + phoneNo.removePrefix("+84")
                                } else if (phoneNo.startsWith("84", false)) {
                                    "0" + phoneNo.removePrefix("84")
                                } else if (phoneNo.startsWith("+0", false)) {
                                    phoneNo.removePrefix("+0")
                                } else {
                                    phoneNo
                                }
                                // Runs after the country-code checks, so only a leading "00" that
                                // is still present at this point is removed.
                                phoneNo = if (phoneNo.startsWith("00", false)) {
                                    phoneNo.removePrefix("00")
                                } else {
                                    phoneNo
                                }
                                // Removes every character that is not a digit and survived the
                                // earlier removals, so the pattern below only ever sees digits.
                                var result = Pattern.compile("[^0-9]")
                                    .matcher(phoneNo)
                                    .replaceAll("")
                                // A leading 0 followed by nine digits.
                                val patternVn = Pattern.compile("^0[1-9]{1}[0-9]{8}\$")
                                // Keeps only ten-digit numbers with a nonzero second digit;
                                // 0912345678 passes, while 0012345678 and 091234567 are dropped.
                                if (patternVn.matcher(result).matches()) {
                                    var i = 0
                                    // Pairs the display name from the outer contact row with the
                                    // cleaned number of the current phone row.
                                    val contactName = ContactModel().also { cm ->
                                        cm.contactName =
                                            dbCursor.getString(
                                                dbCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME),
                                            )
                                        cm.phoneNumber = result
                                    }
                                    // Deduplicates by a linear scan on the number and name
                                    // together, so the same number under two names yields two
                                    // entries, and a repeated pair is skipped; the index restarts
                                    // at 0 for every phone row.
                                    if (contacts.isEmpty()) {
                                        contacts.add(contactName)
                                    } else {
                                        while (true) {
                                            if (contacts[i].phoneNumber == contactName.phoneNumber &&
                                                contacts[i].contactName == contactName.contactName
                                            ) {
                                                break
                                            } else {
                                                i++
                                                if (i >= contacts.size) {
                                                    contacts.add(contactName)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Closes each per-contact phone cursor once its rows are read, before
                            // moving to the next contact.
                            if (cursor != null) {
                                cursor.close()
                            }
                        }
                    }
                    dbCursor.close()
                    // The phone book goes to the server, and the list it gives back (with each
                    // contact's wallet) is posted; on a failed call the local list is.
                    self.uploadContacts(contacts)
                } else {
                    dbCursor?.close()
                }
            }

            // Proceeds only when the result code is -1; a bank model with a non-empty bank code
            // opens the bank transfer with its QR type, and any other result goes to the result
            // screen.
            2 -> {
                val result = p as ActivityResult
                val self = target as TransferFragment
                if (result.resultCode != -1) return
                val data: Intent? = result.data
                val obj = data?.getSerializableExtra("bankRecentlyModel")
                val typeQR = data?.getStringExtra("typeQR") ?: ""
                if (obj is BankRecentlyModel && obj.bankCode.length > 0) {
                    val act = self.requireActivity() as TransferActivity
                    TransferActivity.openTransferToBank(act, null, obj, false, true, typeQR)
                } else {
                    // Falls back to the New status value when the intent is null or has no
                    // transactionStatus extra.
                    val finalAmount = data?.getIntExtra("transactionStatus", TransactionStatus.New.getValue())
                        ?: TransactionStatus.New.getValue()
                    (self.requireActivity() as BaseFlowActivity).finishTransaction(transactionStatus = finalAmount, isFlowComplete = true)
                }
            }

            3 -> {
                val result = p as ActivityResult
                val self = target as TransferToBankFragment
                // Any result code other than -1 leaves the screen: when fm.G() reports 1 the
                // activity is finished, otherwise fm.R() is called.
                if (result.resultCode != -1) {
                    val fm = self.requireActivity().supportFragmentManager
                    if (fm.backStackEntryCount == 1) {
                        self.requireActivity().finish()
                    } else {
                        fm.popBackStack()
                    }
                    return
                }
                val data: Intent? = result.data
                val obj = data?.getSerializableExtra("bankRecentlyModel")
                // Copies the scanned bank fields onto the fragment first, because updateBankHeader
                // and updateConfirmButton below read them.
                if (obj is BankRecentlyModel && obj.bankCode.length > 0) {
                    BaseBellaNoFragment.log(self, "${obj.paymentNo}" + "for result from scan QR paymentNo: ", null, null, 6)
                    self.recentBank = obj
                    self.bankIcon = obj.urlBank
                    self.bankName = obj.bankName
                    self.bankId = obj.bankId
                    self.bankShortName = obj.bankDetail.bankShortName
                    self.bankCode = obj.bankCode
                    self.paymentNo = obj.paymentNo
                    // The double-bang throws if the view binding has already been cleared.
                    val binding = self.binding!!
                    binding.nameInput.setText(
                        io.sentry.hints.i_2.P0(TransferToBankFragment.removeSpaces(obj.paymentNo), true),
                    )
                    binding.emailInput.setText(self.recentBank?.transactionAmount)
                    // A preset transaction amount is shown and locked; an empty or missing amount
                    // leaves the field editable.
                    if (self.recentBank?.transactionAmount?.length ?: 0 > 0) {
                        binding.emailInput.setText(self.recentBank?.transactionAmount)
                        binding.emailInput.setEnabled(false)
                    } else {
                        binding.emailInput.setEnabled(true)
                    }
                    // Clears the message and hides the account-name row so nothing from the previous
                    // entry survives the scanned data.
                    binding.phoneInput.setText("")
                    binding.row2.visibility = View.GONE
                    self.updateBankHeader()
                    self.updateConfirmButton()
                }
            }

            // Kinds 4 and 18 to 20 only pass the payload to static helpers, each cast to the type
            // that helper takes.
            4 -> SdkWallet.handleStartResult(target as GPayEvent<CallBankDataGJoyModel>, p as ActivityResult)

            18 -> FormFragment.onListResult(target as FormFragment, p as List<*>)

            19 -> FormFragmentV2.handleActivityResult(target as FormFragmentV2, p as ActivityResult)

            20 -> NFCReaderFragment.handlePermissionResult(target as NFCReaderFragment, p as Boolean)

            else -> WebCoreNFCReaderFragment.handlePermissionResult(target as WebCoreNFCReaderFragment, p as Boolean)
        }
    }

    /**
     * Returns true as soon as any class in the target array accepts the view; an empty array
     * returns false.
     */
    override fun run(v: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val classes = target as Array<Class<*>>
        for (clazz in classes) {
            if (clazz.isInstance(v)) return true
        }
        return false
    }

    /**
     * Each branch unpacks positional arguments from a list, runs one call, and replies exactly
     * once through c.i with either a list holding the result or whatever kf.d_2.M builds from the
     * caught throwable.
     */
    override fun onMessage(
        o: Any?,
        c: BasicMessageChannel.Reply<Any?>,
    ) {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val msg = (o as List<Any?>)[0] as Message
                val message: Message = msg
                val wrapped = try {
                    message.sendToTarget()
                    listOf(null)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val cert = (o as List<Any?>)[0] as Certificate
                val cert0: Certificate = cert
                val wrapped = try {
                    // The checked CertificateEncodingException is rethrown as a RuntimeException
                    // and then caught by the outer catch like any other failure.
                    val encoded = try {
                        cert0.getEncoded()
                    } catch (e: CertificateEncodingException) {
                        throw RuntimeException(e)
                    }
                    // On success the reply holds the encoded certificate bytes, while the other
                    // branches reply with a list holding null.
                    listOf(encoded)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val cb = (o as List<Any?>)[0] as WebChromeClient.CustomViewCallback
                val callback: WebChromeClient.CustomViewCallback = cb
                val wrapped = try {
                    callback.onCustomViewHidden()
                    listOf(null)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }

            12 -> {
                val api = target as WebChromeClientHostApi
                @Suppress("UNCHECKED_CAST")
                val identifier = (o as List<Any?>)[0] as Long
                val wrapped = try {
                    api.registrar.instanceManager.addInstance(WebChromeClientImpl(api), identifier)
                    listOf(null)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val args = o as List<Any?>
                // Arguments arrive in a fixed order: callback, origin, allow flag and retain flag,
                // matching the order of GeolocationPermissions.Callback.invoke.
                val cb = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                val wrapped = try {
                    cb.invoke(origin, allow, retain)
                    listOf(null)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }

            else -> {
                // Catches every kind not listed above, reading an identifier and a message string
                // and registering a JavaScript channel named by the message.
                val api = target as JavaScriptChannelHostApi
                @Suppress("UNCHECKED_CAST")
                val args = o as List<Any?>
                val identifier = args[0] as Long
                val msg = args[1] as String
                val wrapped = try {
                    api.registrar.instanceManager.addInstance(JsChannel(api.flutterApi, msg), identifier)
                    listOf(null)
                } catch (t: Throwable) {
                    PigeonErrors.wrapError(t)
                }
                c.reply(wrapped)
            }
        }
    }

    /**
     * Kind 27 forwards the provider to the native component proxy; any other kind passes it to the
     * remote config proxy with the listener as target.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            27 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Stores the completer on the target so it can complete the future later; the returned string
     * becomes the future's debug label, as CallbackToFutureAdapter uses it.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val self = target as SurfaceOutputImpl
                self.mCloseFutureCompleter = completer
                "SurfaceOutputImpl close future complete"
            }

            else -> {
                val self = target as TextureViewImplementation
                // Here the completer goes into the holder mNextFrameCompleter instead of being
                // assigned directly.
                self.mNextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Passes the finished task to a static helper with the target cast to FaceScanCallback, whether the
        // task succeeded or failed.
        FaceTaskCallbacks.onTaskComplete(target as FaceScanCallback, task)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The engine result is forwarded as it is to the plugin, which answers it.
        HyperkycFlutterPlugin.handleMethodCall(target as HyperkycFlutterPlugin, call, result)
    }

    override fun onSensorCallback() {
        // Takes no sensor data; it only tells the face preview that the sensor callback fired.
        HVFacePreview.handleSensorCallback(target as HVFacePreview)
    }

    override fun onSuccess(result: Any?) {
        // The success value must be a List, which the helper treats as the detected barcodes.
        BarcodeAnalyzer.onBarcodesDetected(target as BarcodeAnalyzer, result as List<*>)
    }

    override fun then(task: Task<Any?>): Any? {
        // The helper's return value becomes the result of the task that this continuation
        // produces.
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }
}
