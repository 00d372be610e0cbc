/*
 * Adapts many unrelated listener and callback interfaces onto one class whose behaviour is chosen
 * by the integer kind and carried out on the object held in target. Each constructor fixes kind
 * and builds or stores target, and every later method casts target to the type that its kind
 * expects. The roles include Flutter method-channel handlers for platform views and text input, a
 * mouse-cursor mapper, camera quirk and session holders, and KYC and wallet screen callbacks. A
 * method called on an adapter of another kind fails with ClassCastException on its first cast, so
 * callers must pair each method with the constructor and kind that produced the matching target.
 */
package app.bridge

import app.dispatch5.TaggedDispatcher
import channel.ChannelCodec
import engine.EngineHandle
import messaging.MessageBridge
import shared.MessageChannel
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangesCompat
import app.callback.TaskRunner
import io.flutter.plugin.editing.TextInputChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.editing.TextInputMethodHandler
import androidx.camera.core.ResolutionInfo
import androidx.camera.core.Preview
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.TargetConfig
import androidx.core.util.Preconditions
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.i18n.phonenumbers.Phonemetadata
import com.google.i18n.phonenumbers.internal.RegexCache
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.PointerIcon
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.ReadableConfig
import androidx.fragment.app.Fragment
import app.cache.FeatureFlags
import app.cache.SdkState
import io.flutter.plugin.editing.TextInputPlugin
import io.flutter.plugin.mouse.MouseCursorPlugin
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugin.platform.PlatformViewsHandler
import platformview.ViewCreationRequest
import platformview.ViewDisplayMode
import platformview.ViewTouchEvent
import enums.PartnerType
import io.flutter.plugin.editing.InputTarget
import io.sentry.I0_2
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import app.kyc.KycResultFragment
import app.kyc.KycTrueIdFragment as KycScanFragment
import app.kyc.KycUpdateProfileFragment
import app.dialog.CloseListener
import listener.ErrorDisplayListener
import app.cardinput.PaymentCallback
import listener.WalletLinkListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import otp.VerifyOtpView
import auth.AuthOperation
import app.flow.MultiCallback as WalletSdkLauncher
import toggle.ToggleListener
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.ui.view.activity.KycActivity
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueIDListener
import app.bank.link.LinkBankFragment as CardInputFragment
import app.bank.link.LinkBankNapasFragment
import app.bank.link.ResultFragment as WalletLinkFragment

open class PlatformAdapter : ErrorDisplayListener, PaymentCallback, CloseListener, WalletLinkListener, TrueIDListener, MethodChannel.MethodCallHandler, ReadableConfig, ToggleListener {
    /**
     * Chooses which branch every kind-dependent method takes; it is set once in each constructor
     * and never changes, so target's runtime type stays tied to it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object that the methods act on; its type depends on kind, for example a
     * ConcurrentHashMap for kind 23 or a ResolutionInfo for kind 25.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds a kind-0 adapter whose target is a HashMap filled from the given set; every element
     * must be a RegistryEntry or the cast fails while iterating.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(set: Set<*>) {
        this.kind = 0
        target = HashMap<Any?, Any?>()
        for (entry in set as Set<RegistryEntry>) {
            val map = target as HashMap<Any?, Any?>
            // Each entry's value is stored under its own key.
            map.put(entry.key, entry.value)
        }
    }

    /**
     * Builds the target for kinds that need no outside object; any kind not listed falls to the A0
     * branch, which picks its implementation by API level.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> target = RegexCache(6)

            16 -> target = CopyOnWriteArrayList<Any?>()

            23 -> target = ConcurrentHashMap<Any, Any>()

            // Kind 24 makes a fresh options bundle, fixes its target class to Preview and makes
            // sure g0 holds a name.
            24 -> {
                val options: Config = MutableOptionsBundle.create()
                target = options
                var currentTargetName: Any? = null
                var currentTargetClass: Any? = null
                // d throws IllegalArgumentException when the option is absent; that is treated as
                // "not set" and leaves currentTargetClass null.
                try {
                    currentTargetClass = options.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                }
                val targetClass = currentTargetClass as Class<*>?
                if (targetClass != null && targetClass != Preview::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
                }
                val config = target as MutableOptionsBundle
                config.insertOption(TargetConfig.OPTION_TARGET_CLASS, Preview::class.java)

                // Ensure that a unique ID is written to the config if not already present.
                try {
                    currentTargetName = config.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                }
                // The name is written only when none exists, so a name that is already set is
                // kept; a new one looks like the canonical class name, a dash and a random UUID,
                // which makes each generated name distinct.
                if (currentTargetName == null) {
                    val newTargetName = Preview::class.java.canonicalName + "-" + UUID.randomUUID()
                    config.insertOption(TargetConfig.OPTION_TARGET_NAME, newTargetName)
                }
            }

            else ->
                target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AccessibilityProviderBridge(this, 26)
                } else {
                    AccessibilityProviderBridge(this, 19)
                }
        }
    }

    /**
     * Base implementation with no options for any index; subclasses may override it.
     */
    open fun getDefaultOptions(i: Int): AccessibilityNodeInfoCompat? = null

    open fun getOptionsAt(i: Int): AccessibilityNodeInfoCompat? = null

    override fun onSwitched(z1: Boolean) {}

    /**
     * Kind 5 links a bank through the repository only when the passcode state passes the w0 check
     * with 6, passing the stored link result together with s; every other kind revalidates the
     * card input form and ignores s.
     */
    override fun onSuccess2(s: String) {
        when (kind) {
            5 -> {
                val viewModel = (target as LinkBankNapasFragment).linkBankNapasViewModel
                if (io.sentry.hints.i_2.w0(viewModel.activity, 6)) {
                    val data = viewModel.requestLinkNapasResult
                    AuthOperation(target, 17).createPasscode(data, s)
                }
            }

            else -> {
                CardInputFragment.validateInput(target as CardInputFragment)
            }
        }
    }

    /**
     * Shows the error only while the OTP view is alive and the session is not suppressing errors;
     * otherwise the error is dropped.
     */
    override fun showErrorMessage(error: BaseErrorModel) {
        val verifyOTPView = target as VerifyOtpView
        if (verifyOTPView.isViewAlive() && !SdkState.suppressErrors) {
            verifyOTPView.errorMessage = error.getErrorMessage
            verifyOTPView.showErrorMessage()
        }
    }

    override fun onError(value: String) {
        // binding!! throws if the fragment's binding has already been cleared, so this must only
        // run while the view exists.
        val binding = (target as CardInputFragment).binding!!
        // An empty message hides the expiry-date error row, and any non-empty text shows it, for
        // example "" gives GONE and "Invalid" gives VISIBLE.
        val visibility = if (value.length == 0) View.GONE else View.VISIBLE
        binding.txtTitle.visibility = visibility
    }

    /**
     * Returns true only when the whole value matches the national number pattern of string; an empty
     * pattern always returns false without compiling anything.
     */
    open fun matchesPattern(
        value: CharSequence,
        string: Phonemetadata.PhoneNumberDesc,
    ): Boolean {
        val b: String = string.nationalNumberPattern

        if (b.length == 0) {
            return false
        }
        // The pattern is obtained from the RegexCache held in target for the pattern
        // text.
        val matcher = (target as RegexCache).getPatternForRegex(b).matcher(value)
        // lookingAt tests only a prefix, so matches is still required: with pattern \d{3}, "1234"
        // passes lookingAt but fails matches, giving false.
        return if (matcher.lookingAt()) {
            matcher.matches()
        } else {
            false
        }
    }

    /**
     * Dispatches a method-channel call by its name in call.a with its arguments in call.b, and
     * answers through result as an E8.c_2. Kind 19 handles platform-view calls and every other
     * kind handles TextInput calls. When the handler field c is null, the call is ignored and
     * result is never answered.
     */
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (kind) {
            19 -> {
                val plugin = target as I0_2
                if (plugin.c != null) {
                    val arguments = call.arguments
                    when (call.method) {
                        "create" -> {
                            // params is optional; when it is absent the create request carries a
                            // null buffer, and the id and direction keys must be present or the
                            // Int casts throw.
                            val map = arguments as Map<*, *>
                            val byteBuffer: ByteBuffer? =
                                if (map.containsKey("params")) {
                                    ByteBuffer.wrap(map["params"] as ByteArray)
                                } else {
                                    null
                                }
                            // Only IllegalStateException from the view handler is turned into an
                            // "error" reply carrying the stack trace; cast failures on the
                            // arguments propagate to the caller.
                            try {
                                val id = map["id"] as Int
                                val viewType = map["viewType"] as String?
                                val direction = map["direction"] as Int
                                val create = ViewCreationRequest(id, viewType, 0.0, 0.0, 0.0, 0.0, direction, ViewDisplayMode.HYBRID_ONLY, byteBuffer)
                                PlatformViewsController.createForPlatformViewLayer((plugin.c as PlatformViewsHandler).controller, create)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "clearFocus" -> {
                            val id = arguments as Int
                            try {
                                (plugin.c as PlatformViewsHandler).clearFocus(id)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "touch" -> {
                            // The touch payload is a positional list of 16 values; entries 9 and
                            // 10 arrive as Double and are narrowed to Float, and entry 15 may be
                            // any Number and is widened to Long.
                            val list = arguments as List<*>
                            val touch = ViewTouchEvent(
                                list[0] as Int,
                                list[1] as Number,
                                list[2] as Number,
                                list[3] as Int,
                                list[4] as Int,
                                list[5],
                                list[6],
                                list[7] as Int,
                                list[8] as Int,
                                (list[9] as Double).toFloat(),
                                (list[10] as Double).toFloat(),
                                list[11] as Int,
                                list[12] as Int,
                                list[13] as Int,
                                list[14] as Int,
                                (list[15] as Number).toLong(),
                            )
                            try {
                                (plugin.c as PlatformViewsHandler).onTouch(touch)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "setDirection" -> {
                            val map = arguments as Map<*, *>
                            val id = map["id"] as Int
                            val direction = map["direction"] as Int
                            try {
                                (plugin.c as PlatformViewsHandler).setDirection(id, direction)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        "isSurfaceControlEnabled" -> {
                            // Returns false rather than failing when the JNI object is not
                            // available.
                            val flutterJni =
                                (plugin.c as PlatformViewsHandler).controller.flutterJNI
                            val enabled = if (flutterJni != null) flutterJni.IsSurfaceControlEnabled() else false
                            result.success(enabled)
                        }

                        "dispose" -> {
                            val id = (arguments as Map<*, *>)["id"] as Int
                            try {
                                (plugin.c as PlatformViewsHandler).dispose(id)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }

                        else -> result.notImplemented()
                    }
                }
            }

            else -> {
                // Every kind except 19 treats target as an I0_2 whose field c handles text-input
                // calls.
                val target2 = target as I0_2

                if (target2.c != null) {
                    val arguments2 = call.arguments
                    when (call.method) {
                        "TextInput.setPlatformViewClient" -> {
                            try {
                                // usesVirtualDisplay defaults to false when the key is missing,
                                // while a missing platformViewId throws JSONException, which is
                                // answered as an error.
                                val jSONObject2 = arguments2 as JSONObject
                                val i = jSONObject2.getInt("platformViewId")
                                val optBoolean = jSONObject2.optBoolean("usesVirtualDisplay", false)
                                (target2.c as TextInputMethodHandler).setPlatformViewClient(i, optBoolean)
                                result.success(null)
                            } catch (e3: JSONException) {
                                result.error("error", e3.message, null)
                            }
                        }

                        "TextInput.setEditingState" -> {
                            try {
                                (target2.c as TextInputMethodHandler).setEditingState(TextInputChannel.TextEditState.fromJson(arguments2 as JSONObject))
                                result.success(null)
                            } catch (e6: JSONException) {
                                result.error("error", e6.message, null)
                            }
                        }

                        "TextInput.setClient" -> {
                            try {
                                // The arguments must be a two-element array holding the client id
                                // and then its configuration object; a configuration that fromJson
                                // cannot map raises NoSuchFieldException, which is also answered
                                // as an error.
                                val jSONArray = arguments2 as JSONArray
                                val clientId = jSONArray.getInt(0)
                                val configuration = jSONArray.getJSONObject(1)
                                (target2.c as TextInputMethodHandler).setClient(clientId, TextInputChannel.Configuration.fromJson(configuration))
                                result.success(null)
                            } catch (e5: JSONException) {
                                result.error("error", e5.message, null)
                            } catch (e5: NoSuchFieldException) {
                                result.error("error", e5.message, null)
                            }
                        }

                        "TextInput.hide" -> {
                            // Both branches call d on the view; only when the current target is
                            // not a physical-display platform view is the soft keyboard also
                            // hidden from the host window.
                            val view = (target2.c as TextInputMethodHandler).plugin
                            if (view.inputTarget.type == InputTarget.Type.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                                view.notifyViewExited()
                            } else {
                                view.notifyViewExited()
                                val applicationWindowToken = view.mView.applicationWindowToken
                                view.mImm.hideSoftInputFromWindow(applicationWindowToken, 0)
                            }
                            result.success(null)
                        }

                        "TextInput.show" -> {
                            val view = (target2.c as TextInputMethodHandler).plugin
                            val hostView = view.mView
                            val configuration = view.configuration
                            val inputMethodManager = view.mImm
                            // A null configuration or a null input type means the keyboard is
                            // shown.
                            val inputType = configuration?.inputType
                            // An input type of NONE keeps the soft keyboard hidden.
                            if (configuration != null && inputType != null && inputType.type == TextInputChannel.TextInputType.NONE) {
                                view.notifyViewExited()
                                inputMethodManager.hideSoftInputFromWindow(hostView.applicationWindowToken, 0)
                            } else {
                                hostView.requestFocus()
                                inputMethodManager.showSoftInput(hostView, 0)
                            }
                            result.success(null)
                        }

                        "TextInput.sendAppPrivateCommand" -> {
                            // getString throws when action or data is missing; an empty data
                            // string sends the command with a null bundle instead of an empty one.
                            try {
                                val jSONObject = arguments2 as JSONObject
                                val string = jSONObject.getString("action")
                                val string2 = jSONObject.getString("data")
                                val bundle: Bundle?
                                if (string2 != null && !string2.isEmpty()) {
                                    bundle = Bundle()
                                    bundle.putString("data", string2)
                                } else {
                                    bundle = null
                                }
                                val view = (target2.c as TextInputMethodHandler).plugin
                                view.mImm.sendAppPrivateCommand(view.mView, string, bundle)
                                result.success(null)
                            } catch (e4: JSONException) {
                                result.error("error", e4.message, null)
                            }
                        }

                        "TextInput.setEditableSizeAndTransform" -> {
                            // Exactly 16 transform entries are read; an array shorter than that
                            // throws JSONException and is answered as an error, while extra
                            // entries are ignored.
                            try {
                                val jSONObject3 = arguments2 as JSONObject
                                val d = jSONObject3.getDouble("width")
                                val d2 = jSONObject3.getDouble("height")
                                val jSONArray2 = jSONObject3.getJSONArray("transform")
                                val dArr = DoubleArray(16)
                                for (i6 in 0..15) {
                                    dArr[i6] = jSONArray2.getDouble(i6)
                                }
                                (target2.c as TextInputMethodHandler).setEditableSizeAndTransform(d, d2, dArr)
                                result.success(null)
                            } catch (e7: JSONException) {
                                result.error("error", e7.message, null)
                            }
                        }

                        "TextInput.finishAutofillContext" -> {
                            // The boolean argument chooses commit (true) or cancel (false); below
                            // API 26, or without an autofill manager, nothing happens, but success
                            // is still returned.
                            val handler = target2.c as TextInputMethodHandler
                            val shouldSave = arguments2 as Boolean
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val autofillManager = handler.plugin.afm
                                if (autofillManager != null) {
                                    if (shouldSave) {
                                        autofillManager.commit()
                                    } else {
                                        autofillManager.cancel()
                                    }
                                }
                            }
                            result.success(null)
                        }

                        "TextInput.clearClient" -> {
                            // The client is only torn down when the current target is not a
                            // virtual-display platform view; in that case success is returned
                            // without changing anything.
                            val view = (target2.c as TextInputMethodHandler).plugin
                            val currentType = view.inputTarget.type
                            val virtualDisplay = InputTarget.Type.VIRTUAL_DISPLAY_PLATFORM_VIEW
                            if (currentType != virtualDisplay) {
                                // Teardown first calls h.e with the view and d, then clears f and
                                // the state set through e, then replaces the target state with
                                // NO_TARGET and clears m.
                                view.mEditable.removeEditingStateListener(view)
                                view.notifyViewExited()
                                view.configuration = null
                                view.updateAutofillConfigurationIfNeeded(null)
                                val noTarget = InputTarget.Type.NO_TARGET
                                view.inputTarget = InputTarget(noTarget, 0)
                                if (noTarget == virtualDisplay) {
                                    view.isInputConnectionLocked = false
                                }
                                view.lastClientRect = null
                            }
                            result.success(null)
                        }

                        "TextInput.requestAutofill" -> {
                            // On API 26 and above, and only when both c and g are present, the
                            // autofill manager is told the view was entered at rect m moved into
                            // screen coordinates.
                            val handler = target2.c as TextInputMethodHandler
                            val sdkInt = Build.VERSION.SDK_INT
                            val view2 = handler.plugin
                            if (sdkInt >= Build.VERSION_CODES.O) {
                                if (view2.afm != null && view2.mAutofillConfigurations != null) {
                                    val autofillId = view2.configuration!!.autofill!!.uniqueIdentifier as String
                                    val location = IntArray(2)
                                    val hostView = view2.mView
                                    hostView.getLocationOnScreen(location)
                                    val rect = Rect(view2.lastClientRect)
                                    // The stored rect is relative to the host view, so it is
                                    // shifted by the view's screen position: rect (10, 20, 110,
                                    // 60) with location (0, 80) becomes (10, 100, 110, 140).
                                    rect.offset(location[0], location[1])
                                    // The hash of the autofill id string is used as the virtual
                                    // child id, so the same id always maps to the same number.
                                    view2.afm.notifyViewEntered(hostView, autofillId.hashCode(), rect)
                                }
                            }
                            result.success(null)
                        }

                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Maps a cursor name to a system pointer-icon type and sets it on the plugin's view;
     * an unknown name falls back to the value stored for "basic".
     */
    open fun activateSystemCursor(kind: String) {
        val plugin = target as MouseCursorPlugin
        val view = plugin.mView
        val defaultCursor: Int = 1000
        // The cursor table is built once and shared.
        if (MouseCursorPlugin.systemCursorConstants == null) {
            val cursors = HashMap<String, Int>()
            cursors.put("alias", 1010)
            val allScroll: Int = 1013
            cursors.put("allScroll", allScroll)
            cursors.put("basic", defaultCursor)
            cursors.put("cell", 1006)
            cursors.put("click", 1002)
            cursors.put("contextMenu", 1001)
            cursors.put("copy", 1011)
            val forbidden: Int = 1012
            cursors.put("forbidden", forbidden)
            cursors.put("grab", 1020)
            cursors.put("grabbing", 1021)
            cursors.put("help", 1003)
            // Several names share one icon type, for example "move" with "allScroll" and "noDrop"
            // with "forbidden".
            cursors.put("move", allScroll)
            cursors.put("none", 0)
            cursors.put("noDrop", forbidden)
            cursors.put("precise", 1007)
            cursors.put("text", 1008)
            val horizontalResize: Int = 1014
            cursors.put("resizeColumn", horizontalResize)
            val verticalResize: Int = 1015
            cursors.put("resizeDown", verticalResize)
            val rightDiagonalResize: Int = 1016
            cursors.put("resizeDownLeft", rightDiagonalResize)
            val leftDiagonalResize: Int = 1017
            cursors.put("resizeDownRight", leftDiagonalResize)
            cursors.put("resizeLeft", horizontalResize)
            cursors.put("resizeLeftRight", horizontalResize)
            cursors.put("resizeRight", horizontalResize)
            cursors.put("resizeRow", verticalResize)
            cursors.put("resizeUp", verticalResize)
            cursors.put("resizeUpDown", verticalResize)
            // "resizeUpLeft" uses leftDiagonalResize.
            cursors.put("resizeUpLeft", leftDiagonalResize)
            cursors.put("resizeUpRight", rightDiagonalResize)
            cursors.put("resizeUpLeftDownRight", leftDiagonalResize)
            cursors.put("resizeUpRightDownLeft", rightDiagonalResize)
            cursors.put("verticalText", 1009)
            cursors.put("wait", 1004)
            cursors.put("zoomIn", 1018)
            cursors.put("zoomOut", 1019)
            MouseCursorPlugin.systemCursorConstants = cursors
        }
        // Example: "grab" gives 1020, while "pointer", which is not in the table, gives
        // defaultCursor, 1000.
        val cursorType = MouseCursorPlugin.systemCursorConstants!!.getOrDefault(kind, defaultCursor) as Int
        view.setPointerIcon(view.getSystemPointerIcon(cursorType))
    }

    /**
     * Base implementation that handles no action and reports false.
     */
    open fun performAction(
        i: Int,
        i2: Int,
        bundle: Bundle?,
    ): Boolean {
        return false
    }

    /**
     * Updates the model before validateInput so that the check sees the new gender; the label is
     * updated as well, and binding!! requires the view to exist.
     */
    open fun setGender(gender: String) {
        val tp = target as KycUpdateProfileFragment
        val model = tp.kycUpdateProfileModel
        model.gender = gender
        val binding = tp.binding!!
        binding.genderView.text = gender
        tp.validateInput()
    }

    /**
     * General constructor that stores any target with the caller's kind, used for instance by
     * fromCameraCharacteristics with kind 3.
     */
    constructor(
        target: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 25 wraps a ResolutionInfo built from the three values; equals, hashCode and toString delegate to
     * it.
     */
    constructor(i3: Int, rect: Rect, size: Size) {
        this.kind = 25
        this.target = ResolutionInfo(i3, rect, size)
    }

    /**
     * Registers a TaggedDispatcher handler on a Flutter method channel over the given object: kind 20
     * listens on "flutter/scribe" with handler code 19, and every other kind listens on
     * "flutter/mousecursor" with code 17. target is left null.
     */
    constructor(value: MessageBridge, kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> {
                val handler = TaggedDispatcher(this, 19)
                MethodChannel(value, "flutter/scribe").setCallHandler(handler)
            }

            else -> {
                val handler = TaggedDispatcher(this, 17)
                MethodChannel(value, "flutter/mousecursor").setCallHandler(handler)
            }
        }
    }

    /**
     * Looks up a camera quirk by class: kinds 10 and 11 keep the quirk itself, and other kinds
     * keep only its field a. target stays null when the quirk is absent.
     */
    constructor(value: Quirks, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> target = value.get(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?

            11 -> target = value.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?

            else -> {
                val quirk = value.get(
                    AeFpsRangeLegacyQuirk::class.java,
                ) as AeFpsRangeLegacyQuirk?
                target = if (quirk == null) {
                    null
                } else {
                    quirk.range
                }
            }
        }
    }

    /**
     * Kind 17 holds a message channel for "flutter/keyevent" with the shared codec.
     */
    constructor(value: EngineHandle?) {
        kind = 17
        target = MessageChannel(value!!, "flutter/keyevent", ChannelCodec.INSTANCE, null)
    }

    /**
     * Kind 1 wraps the capture session; from API 28 it is built with A.m and no handler, and on
     * older versions an I0_2 pairs the session with a compat session on the handler.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            target = CameraCaptureSessionCompat(session, null)
        } else {
            target = I0_2(session, CameraCaptureSessionCompat(session, handler))
        }
    }

    /**
     * Only kind 25 compares by the wrapped ResolutionInfo; every other kind keeps identity equality from Any,
     * and hashCode and toString follow the same split.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            25 -> other is PlatformAdapter && other.kind == 25 && (target as ResolutionInfo).equals(other.target)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            25 -> (target as ResolutionInfo).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            25 -> (target as ResolutionInfo).toString()
            else -> super.toString()
        }
    }

    /**
     * Returns true when the torch quirk is present and the flash mode is not reported as
     * supported, that is below API 28 or when the supported AE mode for 5 is not 5; without the
     * quirk it returns false. The decision is logged every time.
     */
    open fun shouldUseFlashModeTorch(): Boolean {
        var z = false
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        if (quirk != null) {
            val flashModeSupported: Int
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                flashModeSupported = 0
            } else if (TorchFlashRequiredFor3aUpdateQuirk.getSupportedAeMode(quirk.cameraCharacteristics, 5) == 5) {
                flashModeSupported = 1
            } else {
                flashModeSupported = 0
            }
            // flashModeSupported is 0 or 1, so xor 1 is non-zero only for 0: 0 gives true and 1
            // gives false.
            if ((flashModeSupported xor 1) != 0) {
                z = true
            }
        }
        Log.d("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $z")
        return z
    }

    /**
     * Hands the result to the scan fragment on the main looper after a 300 ms delay, so it runs on
     * the UI thread whichever thread reports completion.
     */
    override fun completion(cardInfo: VerificationResult) {
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunner(5, cardInfo, target as KycScanFragment),
            300L,
        )
    }

    /**
     * Starts the wallet SDK from the fragment's activity using ids and keys read from SdkState
     * at call time; requireActivity throws if the fragment is detached.
     */
    override fun launchWalletSdk() {
        val launcher = WalletSdkLauncher(28)
        val mFragment: Fragment = target as WalletLinkFragment
        val activity = mFragment.requireActivity()
        val userId = SdkState.userProfile.profileModel.userId
        val walletId = SdkState.userProfile.profileModel.walletId
        val partnerCode = SdkState.clientName
        val merchantId = SdkState.userSessionToken
        val clientKey = SdkState.cachedUserAgent
        val currentPartner = SdkState.clientName
        launcher.startFaceAuth(
            activity,
            userId,
            walletId,
            partnerCode,
            merchantId,
            clientKey,
            if (currentPartner == PartnerType.BELLANO.value) {
                FeatureFlags.partnerName + " (" + FeatureFlags.partnerFullName + ")"
            } else if (currentPartner == PartnerType.MOVIPAY.value) {
                FeatureFlags.partnerName
            } else {
                FeatureFlags.partnerFullName
            },
            TaggedDispatcher(mFragment, 6),
        )
    }

    /**
     * Requires a target of type Config; any other target type throws ClassCastException.
     */
    override fun getConfig(): Config {
        return target as Config
    }

    /**
     * Kind 12 opens the system app-details settings screen for this package, which requires the
     * fragment to be hosted in a KycActivity; every other kind finishes the result fragment's
     * activity.
     */
    override fun onClose() {
        when (kind) {
            12 -> {
                val context: Context = (target as Fragment).activity as KycActivity
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
            }

            else -> {
                (target as KycResultFragment).requireActivity().finish()
            }
        }
    }

    companion object {
        /** The dynamic ranges of a camera that reports no profiles: standard range only. */
        @JvmField
        val SDR_ONLY = PlatformAdapter(null, 3)

        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CameraCharacteristicsCompat): PlatformAdapter {
            val sdkInt = Build.VERSION.SDK_INT
            var result: PlatformAdapter? = null
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                val profiles =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    // The check always holds here, because this line is reached only inside the
                    // API-33 branch.
                    Preconditions.checkState(sdkInt >= Build.VERSION_CODES.TIRAMISU, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.")
                    result = PlatformAdapter(DynamicRangesCompat(profiles), 3)
                }
            }
            return result ?: SDR_ONLY
        }
    }
}
