/*
 * Routes callbacks from many unrelated listener interfaces to one target object, with the integer
 * kind given at construction choosing the behaviour. Each interface method casts target to the
 * type its kind expects, so calling a method on an instance built for another kind fails with
 * ClassCastException. Besides UI callbacks for KYC, bank-linking and home screens, the class
 * attaches handlers to Flutter channels and caches compiled regexes. It also re-shows in-app
 * campaigns after an orientation change, using shared state in Ka.i_2, and converts captured
 * camera images into byte-backed results, closing the source image afterwards.
 */
package app.inapp3

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.widget.Toast

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import app.bank.link.LinkBankFragment2
import app.bank.link.LinkBankFragment3
import app.bank.link.ResultFragment
import app.bank.ui.BankSelectListener
import app.cache.AuthCallback
import app.cache.KycResult
import app.cache.SdkState
import app.cardinput.PaymentCallback
import app.dialog.Acceptor
import app.dialog.CloseListener
import app.dialog.ErrorListener
import app.ekyc.KycFragment
import event.BaseEvent
import app.home.HomePageFragment
import app.home.HomePageFragment2
import app.kyc.KycExitFragment
import app.kyc.KycNationalIdFragment
import app.kyc.KycSelectProfileUploadFragment
import app.kyc.KycTrueIdFragment
import constants.KycStatus
import app.payment.ResultTransactionFragment
import app.inapp3.K_2
import app.inapp3.O_2
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel
import vng.com.vn.trueid.models.VerificationResult
import vng.com.vn.trueid.navigation.TrueIDListener

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Arrays
import java.util.regex.Pattern

/**
 * Each instance serves one role: target holds the object that role acts on, and kind selects the
 * branch each overridden method takes. target is a var because the channel and URI constructors
 * set it after delegating with null.
 */
class CallbackDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : BankSelectListener, PaymentCallback, ErrorListener, BaseEvent, AuthCallback,
    CloseListener, Acceptor, Fc.p_2, TrueIDListener, K.c_2<Void?> {
    companion object {
        @JvmField
        var instance: CallbackDispatcher? = null

        /**
         * Encodes the request's image to JPEG bytes through V5.b_2.J, using the crop rect and
         * imageRequest.b, then reads Exif from those bytes. It returns a result described in the
         * cropped image's own coordinates. Encoding and Exif failures are rethrown as G.a0_2 with
         * the cause kept. Closing the image is left to the caller; convertImage does it.
         */
        @JvmStatic
        @Throws(G.a0_2::class)
        fun encodeJpeg(imageRequest: H.b_2): P.b_2 {
            val imageProxy = imageRequest.a
            val image = imageProxy.a as G.e0_2
            val cropRect = imageProxy.e
            val jpegBytes: ByteArray
            try {
                jpegBytes = V5.b_2.J(image, cropRect, imageRequest.b, imageProxy.f)
            } catch (exception: O.b_2) {
                throw G.a0_2("Failed to encode the image to JPEG.", exception)
            }
            val exif: I.e_2
            try {
                val stream = ByteArrayInputStream(jpegBytes)
                exif = I.e_2(T0.g_2(stream))
            } catch (exception2: IOException) {
                throw G.a0_2("Failed to extract Exif from YUV-generated JPEG", exception2)
            }
            // The encoded bytes hold only the crop, so size and crop rect are rebased to the
            // origin: a crop of (10, 20, 110, 70) yields size 100x50 and crop (0, 0, 100, 50).
            val size = Size(cropRect.width(), cropRect.height())
            val newCrop = Rect(0, 0, cropRect.width(), cropRect.height())
            val adjustedMatrix = Matrix(imageProxy.g)
            // Shifting by the crop's negative top-left keeps the copied transform aimed at the
            // same pixels; with the crop above, a point that mapped to (10, 20) now maps to (0,
            // 0).
            adjustedMatrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            // 256 tags the output with the same format code that convertImage sends straight to
            // rebuildImage.
            return P.b_2(
                jpegBytes, exif, 256, size, newCrop,
                imageProxy.f, adjustedMatrix, imageProxy.h
            )
        }
    }

    /**
     * Picks the target for kinds that carry no other argument. Kinds 9 and 10 look up a quirk
     * through C.b_2.a.b, and 11 has no target. Kind 6 builds the cache whose field c
     * compilePattern reads, and every other kind gets the Ba.a_2 state that onActivityChanged
     * uses.
     */
    constructor(kind: Int) : this(
        when (kind) {
            9 -> C.b_2.a.b(SmallDisplaySizeQuirk::class.java)
            10 -> C.b_2.a.b(ExtraCroppingQuirk::class.java)
            11 -> null
            6 -> A8.t_2(1, '\u0000').apply {
                b = 100
                c = C7.a_2(this, 134)
            }
            else -> Ba.a_2().apply {
                // Starting c at -1 means the stored orientation cannot equal a real Configuration
                // orientation until onActivityChanged records one.
                c = -1
            }
        }, kind
    )

    /**
     * Kind 18: attaches handler pb.q_2(2) to the flutter/navigation channel built over the
     * executor and keeps that channel as target.
     */
    constructor(executor: o.k_2) : this(null, 18) {
        val handler = pb.q_2(2)
        val navigationChannel = Fc.r_2(executor, "flutter/navigation", Fc.m.a, null)
        target = navigationChannel
        navigationChannel.b(handler)
    }

    /**
     * Kind 16: stores as target a URI for the path /dialog/<ownerTag>, with args as its
     * parameters; an empty Bundle is used when args is null.
     */
    constructor(ownerTag: String, args: Bundle?) : this(null, 16) {
        val nonNullArgs = args ?: Bundle()
        val dialogTags = E4.I_2.values().map { it.rawValue }
        // Tags equal to a rawValue of E4.I_2 use a fixed host. Any other tag takes its host from
        // E4.k_2.d() and gets l4.u_2.d() prefixed to the path.
        val uri = if (ownerTag in dialogTags) {
            E4.Y_2.a(
                String.format("%s", "fb.gg"),
                "/dialog/$ownerTag",
                nonNullArgs
            )
        } else {
            E4.Y_2.a(
                E4.k_2.d(),
                l4.u_2.d() + "/dialog/" + ownerTag,
                nonNullArgs
            )
        }
        target = uri
    }

    /**
     * Kind 17: attaches x3.c_2 wrapping this instance to the flutter/keyboard channel; the channel
     * is not kept, and target stays null.
     */
    constructor(messenger: Fc.f_2) : this(null, 17) {
        val delegate = x3.c_2(this)
        Fc.r_2(messenger, "flutter/keyboard", Fc.y_2.a, null).b(delegate)
    }

    /**
     * Kind 27: wraps the quirks in K0.a_2, whose field b rebuildImage checks for
     * IncorrectJpegMetadataQuirk.
     */
    constructor(quirks: Y3.b_2) : this(K0.a_2(quirks), 27)

    private fun handleError(e: Throwable) {}

    /**
     * Logs, then drops the campaign cached in Ka.i_2.a, so a later onActivityChanged has no cached
     * campaign to re-show.
     */
    fun resetPendingState() {
        q1.k_2.b(0, null, null, ConfigChangeLogMessage(this, 0), 7)
        Ka.i_2.a = null
    }

    /**
     * For KycFragment targets. Result code 0 ends the transaction as unsuccessful and 1 is a
     * finished check. Any other code shows ERROR_KYC with the result's error message as a retry.
     * Every branch then logs the whole result as JSON.
     */
    override fun completion(cardInfo: VerificationResult) {
        when (cardInfo.getCode()) {
            0 -> {
                val kycFragment = target as KycFragment
                kycFragment.finishTransaction(isSuccess = false)
                kycFragment.log("data_output_TrueIdAgentVJ CANCEL")
            }
            1 -> {
                val kycFragment = target as KycFragment
                // Only a finished check is stored in SdkState.kycResult; other codes leave the
                // previous value there.
                val kycResult = KycResult(
                    cardInfo.getCode(),
                    cardInfo.getErrorMesssage(),
                    cardInfo.getRequestId(),
                    cardInfo.getLivenessCheck(),
                    cardInfo.getDecision()?.getDecision()
                )
                SdkState.paymentConfig = kycResult

                // A null decision or an unknown decision code is shown as KYC_WAITING, the same as
                // code 0; only -1 and 1 give fail and success.
                when (cardInfo.getDecision()?.getCode()) {
                    0 -> {
                        kycFragment.showKycError(KycStatus.KYC_WAITING.value)
                        kycFragment.log("data_output_TrueIdAgentVJ KYC_WAITING")
                    }
                    -1 -> {
                        kycFragment.showKycError(KycStatus.KYC_FAIL.value)
                        kycFragment.log("data_output_TrueIdAgentVJ KYC_FAIL")
                    }
                    1 -> {
                        kycFragment.showKycError(KycStatus.KYC_SUCCESS.value)
                        kycFragment.log("data_output_TrueIdAgentVJ KYC_SUCCESS")
                    }
                    else -> {
                        kycFragment.showKycError(KycStatus.KYC_WAITING.value)
                        kycFragment.log("data_output_TrueIdAgentVJ KYC_WAITING")
                    }
                }
            }
            else -> {
                val kycFragment = target as KycFragment
                kycFragment.showKycStatus(
                    KycStatus.ERROR_KYC.value,
                    cardInfo.getErrorMesssage()
                )
                kycFragment.log("data_output_TrueIdAgentVJ RETRY")
            }
        }

        val json = Gson().toJson(cardInfo)
        (target as KycFragment).log("data_output_TrueIdAgentVJ $json")
    }

    /**
     * Returns the cached Pattern for regex, or compiles and caches it. The lock is released while
     * compiling, so two threads can compile the same regex at once. Both get a working Pattern,
     * and the later put replaces the earlier one.
     */
    fun compilePattern(regex: String): Pattern {
        val cache = target as A8.t_2
        synchronized(cache) {
            val cachedPattern = (cache.c as C7.a_2).get(regex) as Pattern?
            if (cachedPattern != null) {
                return cachedPattern
            }
        }
        val compiledPattern = Pattern.compile(regex)
        synchronized(cache) {
            (cache.c as C7.a_2).put(regex, compiledPattern)
        }
        return compiledPattern
    }

    override fun onBankSelected(bankModel: BankModel) {
        (target as LinkBankFragment2).startLinkBank(bankModel)
    }

    /**
     * Looks up a string resource by name, in the given locale when one is passed, and returns null
     * when the app package has no string named key.
     */
    fun getLocalizedString(key: String, locale: String?): String? {
        val localeContext = target as Gc.a_2
        val context: Context = if (locale != null) {
            val loc = Gc.a_2.a(locale)
            // Copying the configuration leaves the base context unchanged;
            // createConfigurationContext returns a separate context used only for this lookup.
            val configuration = Configuration(localeContext.b.resources.configuration)
            configuration.setLocale(loc)
            localeContext.b.createConfigurationContext(configuration)
        } else {
            localeContext.b
        }

        // The base context's package name is used even for the localized context, so a key
        // resolves to the same resource id either way.
        val resourceId = context.resources.getIdentifier(
            key,
            "string",
            localeContext.b.packageName
        )

        // getIdentifier returns 0 for an unknown name, which becomes null here instead of a
        // Resources.NotFoundException from getString.
        return if (resourceId != 0) {
            context.resources.getString(resourceId)
        } else {
            null
        }
    }

    /**
     * Called when an activity is shown. If the same activity comes back with a different
     * orientation, campaigns are re-displayed; then the activity's name and orientation are
     * recorded for the next call. With restoreViews true, nudges and the cached campaign are shown
     * again; with false, only kf.l.l runs for the cached campaign.
     */
    fun onActivityChanged(restoreViews: Boolean) {
        q1.k_2.b(0, null, null, ConfigChangeBoolLogMessage(this, restoreViews, 1), 7)

        // With no current activity there is nothing to compare or record, so the stored state is
        // left as it was.
        val currentActivity = O_2.e() ?: return

        q1.k_2.b(0, null, null, ConfigChangeLogMessage(this, 1), 7)

        val currentActivityName = currentActivity.javaClass.getName()

        val restartState = target as Ba.a_2

        // The comparison uses the values stored by the previous call, which is why the update
        // below comes after it. For example, stored portrait with the same activity now in
        // landscape runs the block, while a different activity name skips it.
        if (currentActivityName == restartState.b) {
            val isConfigChanged =
                restartState.c != currentActivity.resources.configuration.orientation
            if (isConfigChanged) {
                q1.k_2.b(0, null, null, ConfigChangeLogMessage(this, 2), 7)
                q1.k_2.b(0, null, null, ConfigChangeBoolLogMessage(this, restoreViews, 0), 7)
                val activityKey = currentActivity.javaClass.getName()

                // Handle nudge campaigns
                if (restoreViews) {
                    // Nudges are kept in Ka.i_2.b under the activity's class name.
                    val nudgeCampaigns = Ka.i_2.b.get(activityKey) as List<Ba.d_2>?
                    if (nudgeCampaigns != null) {
                        for (nudgeCampaign in nudgeCampaigns) {
                            // The loop stops at the first campaign whose SDK instance cannot be
                            // found, so later campaigns in the list are not restored either.
                            val sdkInstanceCorrect = S8.t_2.c(nudgeCampaign.a) ?: break
                            t9.h_2.a(
                                sdkInstanceCorrect.d,
                                0,
                                null,
                                null,
                                NudgeLogMessage(this, nudgeCampaign, 0),
                                7
                            )
                            K_2.b(sdkInstanceCorrect).b.h(currentActivity, nudgeCampaign)
                            ca.f_2.U(
                                G9.d_2(
                                    currentActivity,
                                    sdkInstanceCorrect,
                                    nudgeCampaign,
                                    22
                                )
                            )
                        }
                    }
                }

                // Handle cached campaign
                val cachedCampaign = Ka.i_2.a
                // The cached campaign needs a matching SDK instance; without one nothing is done
                // for it.
                if (cachedCampaign != null) {
                    val sdkInstance = S8.t_2.c(cachedCampaign.a)
                    if (sdkInstance != null) {
                        if (restoreViews) {
                            K_2.b(sdkInstance).b.h(
                                currentActivity,
                                cachedCampaign
                            )
                        }
                        kf.l.l(currentActivity, sdkInstance, cachedCampaign)
                    }
                }
            }
        }

        // Recording runs even when no change was detected, so the stored name and orientation
        // follow the latest activity. Any failure here clears both campaign caches.
        try {
            val activityName = currentActivity.javaClass.getName()
            if (activityName != restartState.b) {
                restartState.b = activityName
            }
            restartState.c = currentActivity.resources.configuration.orientation

            q1.k_2.b(0, null, null, ConfigChangeLogMessage(this, 7), 7)
        } catch (exception: Throwable) {
            q1.k_2.b(1, exception, null, ConfigChangeLogMessage(this, 8), 4)
            Ka.i_2.a = null
            Ka.i_2.b.clear()
        }
    }

    /**
     * A request with format 35 is encoded by encodeJpeg, and formats 256 and 4101 have their bytes
     * copied by rebuildImage. Any other format throws IllegalArgumentException.
     */
    @Throws(Exception::class)
    fun convertImage(imageRequest: Any?): Any {
        imageRequest as H.b_2

        val imageProxyInfo = imageRequest.a
        val format = imageProxyInfo.c
        val image = imageProxyInfo.a

        // The finally block closes the source image whether conversion returns or throws, so
        // callers must not read the image afterwards; the result holds its own byte array.
        return try {
            when (format) {
                35 -> {
                    encodeJpeg(imageRequest)
                }

                256, 4101 -> {
                    rebuildImage(imageRequest, format)
                }

                else -> throw IllegalArgumentException("Unexpected format: $format")
            }
        } finally {
            (image as G.e0_2).close()
        }
    }

    /**
     * Copies the first plane's buffer into a new array sized to its capacity and wraps it with the
     * request's metadata. When the K0.a_2 target holds IncorrectJpegMetadataQuirk, the copy is
     * trimmed by the marker walk below.
     */
    fun rebuildImage(imageRequest: H.b_2, format: Int): P.b_2 {
        val imageProxyInfo = imageRequest.a
        var imageData: ByteArray
        val image = imageProxyInfo.a as G.e0_2

        if ((target as K0.a_2).b as IncorrectJpegMetadataQuirk? != null) {
            val buffer = image.h()[0].l()
            val capacity = buffer.capacity()
            imageData = ByteArray(capacity)
            buffer.rewind()
            buffer.get(imageData)
            var soiIndex = 0
            // Both walks start at offset 2, just past the leading two-byte marker, so the marker
            // at offset 0 is never picked as the start point.
            var searchIndex = 2
            var segmentIndex = 2

            // Walk the segment markers; if no start-of-scan marker is reachable,
            // keep the data from the second start-of-image marker on
            while (true) {
                // The +4 bound keeps the two length bytes inside the array before they are read.
                if (segmentIndex + 4 <= capacity && imageData[segmentIndex] == 0xFF.toByte()) {
                    if (imageData[segmentIndex + 1] != 0xDA.toByte()) {
                        // Skip segment
                        val length =
                            ((imageData[segmentIndex + 2].toInt() and 0xFF) shl 8) or (imageData[segmentIndex + 3].toInt() and 0xFF)
                        // The segment length is big-endian and counts its own two length bytes, so
                        // adding 2 for the marker lands on the next marker: bytes FF E1 00 10 at
                        // offset 2 move the walk to offset 20.
                        segmentIndex += length + 2
                        continue
                    }
                } else {
                    // Reached when the walk meets a non-marker byte or runs out of room; the scan
                    // then looks for the next FF D8 pair from searchIndex.
                    while (true) {
                        val nextIndex = searchIndex + 1
                        if (nextIndex > capacity) {
                            soiIndex = -1
                            break
                        }
                        if (imageData[searchIndex] == 0xFF.toByte() && imageData[nextIndex] == 0xD8.toByte()) {
                            soiIndex = searchIndex
                            break
                        }
                        searchIndex = nextIndex
                    }
                    // If no pair is found, imageData stays the full untrimmed copy.
                    if (soiIndex == -1) {
                        break
                    }
                }
                // Reached with soiIndex 0 when the walk meets the scan marker, which only trims
                // the array to buffer.limit(). It is also reached with the found pair's offset,
                // which drops every byte before it.
                imageData = Arrays.copyOfRange(imageData, soiIndex, buffer.limit())
                break
            }
        } else {
            // Without the quirk the whole capacity is copied, including any bytes past the
            // buffer's limit.
            val buffer = image.h()[0].l()
            imageData = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(imageData)
        }

        // Field b must be non-null; a null value throws NullPointerException before any result is
        // built.
        return P.b_2(
            imageData,
            imageProxyInfo.b ?: throw NullPointerException(),
            format,
            imageProxyInfo.d,
            imageProxyInfo.e,
            imageProxyInfo.f,
            imageProxyInfo.g,
            imageProxyInfo.h
        )

    }

    /**
     * For HomePageFragment2 targets. Code 1 sets faceAuth on the shared profile, then opens the QR
     * screen. Any other code only shows a short toast.
     */
    override fun onFaceAuthResult(result: AuthenResult, data: String?, faceAuth: String?) {
        if (result.getCode() == 1) {
            SdkState.userProfile.profileModel.faceAuth = true
            (target as HomePageFragment2).openQrCode()
        } else {
            Toast.makeText(
                (target as HomePageFragment2).context,
                (target as HomePageFragment2).context?.getString(2131952007),
                0
            ).show()
        }
    }

    /**
     * Removes the campaign whose b equals nudgeCampaign.b from the list kept for the current
     * activity in Ka.i_2.b. It returns quietly when that activity has no list or no match, and any
     * failure is logged rather than thrown.
     */
    fun unregisterListener(nudgeCampaign: Ba.d_2) {
        try {
            q1.k_2.b(0, null, null, NudgeLogMessage(this, nudgeCampaign, 1), 7)

            val currentActivityKey = O_2.g()
            val nudgeCampaigns = Ka.i_2.b.get(currentActivityKey) as List<Ba.d_2>? ?: return

            // Find the cached campaign with the same identifier
            val targetCampaignCache = nudgeCampaigns.find { nudgeCampaign.b == it.b } ?: return

            // Get current campaign from cache
            val currentCachedCampaign = Ka.i_2.a

            val activityKey = O_2.g()
            q1.k_2.b(0, null, null, Ka.g_2(activityKey, targetCampaignCache, 1), 7)

            // Remove the campaign from the list cached for the current activity
            val mutableCampaignList = Ka.i_2.b.get(activityKey) as MutableList<Ba.d_2>?
            mutableCampaignList?.remove(targetCampaignCache)
        } catch (exception: Throwable) {
            q1.k_2.b(1, exception, null, ConfigChangeLogMessage(this, 3), 4)
        }
    }

    /**
     * Kinds 12 and 13 open the system app-details settings screen for this app's package. Kind 14
     * calls R() on the activity's fragment manager, and is skipped when the fragment has no
     * activity. Any other kind finishes the KycExitFragment's activity.
     */
    override fun onClose() {
        when(kind) {
            12 -> {
                val nationalFragment = target as KycNationalIdFragment
                nationalFragment.log("open setting device")
                val i = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                i.setData(Uri.parse("package:${nationalFragment.requireActivity().packageName}"))
                nationalFragment.requireActivity().startActivity(i)
            }
            13 -> {
                val selectProfileUploadFragment = target as KycSelectProfileUploadFragment
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.parse("package:${selectProfileUploadFragment.requireActivity().packageName}"))
                selectProfileUploadFragment.requireActivity().startActivity(intent)
            }
            14 -> {
                val fragmentManager = (target as KycTrueIdFragment).activity?.supportFragmentManager
                fragmentManager?.R()
            }
            else -> {
                (target as KycExitFragment).requireActivity().finish()
            }
        }

    }

    /**
     * For LinkBankFragment3 targets. An empty message marks the card number valid and hides the
     * subtitle label. A non-empty one becomes the label text, marks the number invalid and scrolls
     * the label's bottom into view. binding must be non-null, so this cannot run after the view is
     * gone.
     */
    override fun onError(value: String) {
        val linkBankFragment = target as LinkBankFragment3
        if (value.length == 0) {
            linkBankFragment.cardNumberValid = true
        } else {
            linkBankFragment.binding!!.subtitleLabel.setText(value)
            linkBankFragment.cardNumberValid = false
        }

        // 0 and 8 are View.VISIBLE and View.GONE, so the label shows only while there is an error
        // message.
        var visibility = 0
        val binding = linkBankFragment.binding!!
        if (value.length > 0) {
            linkBankFragment.binding!!.scrollView.scrollTo(
                0,
                linkBankFragment.binding!!.subtitleLabel.bottom
            )
        } else {
            visibility = 8
        }
        binding.subtitleLabel.setVisibility(visibility)

    }


    /**
     * Only kind 24 reacts, closing its target; every other kind ignores failures.
     */
    override fun onFailure(exception: Throwable) {
        if (kind != 24) {
            return
        }
        val imageProxy = target as G.e0_2
        imageProxy.close()
    }

    /**
     * Kind 19 handles process-text calls, and every other kind handles spell-check calls. When the
     * handler's delegate (c or b) is null, the call gets no reply at all. Only
     * IllegalStateException is turned into an error reply; a malformed argument list throws out of
     * this method.
     */
    override fun onMethodCall(methodCall: Fc.o_2, result: Fc.q_2) {
        when (kind) {
            19 -> {
                val processTextHandler = target as io.sentry.internal.debugmeta.c_2
                if (processTextHandler.c != null) {
                    val method = methodCall.a
                    val arguments = methodCall.b
                    when (method) {
                        "ProcessText.processTextAction" -> {
                            try {
                                // Arguments arrive as a list of action id, text, then whether the
                                // text is editable; the delegate sends the reply through result.
                                val argsList = arguments as ArrayList<*>
                                val actionId = argsList[0] as String
                                val text = argsList[1] as String
                                val isEditable = argsList[2] as Boolean
                                (processTextHandler.c as Ic.a_2).a(
                                    actionId, text, isEditable,
                                    result as E8.c_2
                                )
                            } catch (error: IllegalStateException) {
                                (result as E8.c_2).error(
                                    "error",
                                    error.message,
                                    null
                                )
                            }
                        }
                        "ProcessText.queryTextActions" -> {
                            try {
                                val actionsMap = (processTextHandler.c as Ic.a_2).b()
                                (result as E8.c_2).success(actionsMap)
                            } catch (error: IllegalStateException) {
                                (result as E8.c_2).error(
                                    "error",
                                    error.message,
                                    null
                                )
                            }
                        }
                        else -> {
                            (result as E8.c_2).notImplemented()
                        }
                    }
                }
            }
            else -> {
                val editingHandler = target as A.t_2
                if (editingHandler.b != null) {
                    val method = methodCall.a
                    val arguments = methodCall.b
                    // Spell-check arguments are locale then text; any other method name is
                    // answered as not implemented.
                    if (method == "SpellCheck.initiateSpellCheck") {
                        try {
                            val argsList = arguments as ArrayList<*>
                            val locale = argsList[0] as String
                            val text = argsList[1] as String
                            (editingHandler.b as io.flutter.plugin.editing.f_2).a(locale, text, result as E8.c_2)
                        } catch (error: IllegalStateException) {
                            (result as E8.c_2).error(
                                "error",
                                error.message,
                                null
                            )
                        }
                    } else {
                        (result as E8.c_2).notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Kind 24 ignores success; every other kind runs target as a Runnable, so those kinds need a
     * Runnable target.
     */
    override fun onSuccess(result: Void?) {
        if (kind != 24) {
            (target as Runnable).run()
            return
        } else {
            return
        }
    }

    /**
     * Both HomePageFragment callbacks check isViewAttached first, so results that arrive after the
     * view is gone are dropped.
     */
    override fun updateBusy(isBusy: Boolean) {
        val homepageFragment = target as HomePageFragment
        if (homepageFragment.isViewAttached()) {
            homepageFragment.setLoadingVisible(isBusy)
        }
    }

    override fun showErrorMessage(error: BaseErrorModel) {
        val fragment = target as HomePageFragment
        if (fragment.isViewAttached()) {
            val errorMessage = error.getErrorMessage
            fragment.showErrorDialog(errorMessage)
        }
    }

    /**
     * Kind 5 expects a ResultFragment target and every other kind a ResultTransactionFragment;
     * requireContext throws if the fragment is not attached.
     */
    override fun showErrorToast() {
        val fragment: Fragment = if (kind == 5) {
            target as ResultFragment
        } else {
            target as ResultTransactionFragment
        }

        io.sentry.hints.i_2.N0(
            fragment.requireContext(),
            io.sentry.hints.i_2.c0(fragment.requireContext(), 2131952406, true)
        )
    }

    /**
     * Clears LinkBankFragment3's pending state; value is not used.
     */
    override fun onSuccess2(value: String) {
        (target as LinkBankFragment3).resetPendingState()
    }
}
