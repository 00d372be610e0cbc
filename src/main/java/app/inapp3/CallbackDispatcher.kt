/*
 * Routes callbacks from many unrelated listener interfaces to one target object, with the integer
 * kind given at construction choosing the behaviour. Each interface method casts target to the
 * type its kind expects, so calling a method on an instance built for another kind fails with
 * ClassCastException. Besides UI callbacks for KYC, bank-linking and home screens, the class
 * attaches handlers to Flutter channels and caches compiled regexes. It also re-shows in-app
 * campaigns after an orientation change, using shared state in inapp.cache.CampaignCache, and converts captured
 * camera images into byte-backed results, closing the source image afterwards.
 */
package app.inapp3

import android.view.View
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

import app.bank.link.LinkBankListFragment
import app.bank.link.LinkBankNapasFragment
import app.bank.link.ResultFragment
import app.bank.ui.BankSelectListener
import app.cache.AuthCallback
import app.cache.KycResult
import app.cache.SdkState
import app.cardinput.PaymentCallback
import app.dialog.Acceptor
import app.dialog.CloseListener
import app.dialog.ErrorListener
import app.kyc.KycFragment
import event.BaseEvent
import app.home.HomePageFragment
import app.home.HomeTabsFragment
import app.kyc.KycNationalIdFragment
import app.kyc.KycSelectProfileUploadFragment
import app.kyc.KycTrueIdFragment
import constants.KycStatus
import app.payment.ResultTransactionFragment
import app.inapp3.K_2
import model.ActivityState
import nudge.NudgeCampaign
import inapp.cache.CampaignCache
import inapp.cache.NudgeCacheLogMessage
import logprint.LogPrinter
import logging.Logger2
import compliance.SdkInstanceManager
import threads.ThreadUtils
import quirks.QuirkRegistry
import messaging.MessageBridge
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.localization.LocalizationPlugin
import io.flutter.plugin.text.ProcessTextPlugin
import io.flutter.plugin.editing.SpellCheckPlugin
import io.flutter.embedding.engine.systemchannels.ProcessTextChannel
import io.flutter.embedding.engine.systemchannels.SpellCheckChannel
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.imagecapture.Image2JpegBytes
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.processing.Packet
import android.util.LruCache
import com.google.common.util.concurrent.FutureCallback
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
    CloseListener, Acceptor, MethodChannel.MethodCallHandler, TrueIDListener, FutureCallback<Void?> {
    companion object {
        @JvmField
        var instance: CallbackDispatcher? = null

        /**
         * Encodes the request's image to JPEG bytes through V5.b_2.J, using the crop rect and
         * imageRequest.b, then reads Exif from those bytes. It returns a result described in the
         * cropped image's own coordinates. Encoding and Exif failures are rethrown as ImageCaptureException with
         * the cause kept. Closing the image is left to the caller; convertImage does it.
         */
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun encodeJpeg(imageRequest: Image2JpegBytes.In): Packet<ByteArray> {
            val imageProxy = imageRequest.packet
            val image = imageProxy.data
            val cropRect = imageProxy.cropRect
            val jpegBytes: ByteArray
            try {
                jpegBytes = ImageUtil.yuvImageToJpegByteArray(image, cropRect, imageRequest.jpegQuality, imageProxy.rotationDegrees)
            } catch (exception: ImageUtil.CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", exception)
            }
            val exif: Exif
            try {
                val stream = ByteArrayInputStream(jpegBytes)
                exif = Exif(android.media.ExifInterface(stream))
            } catch (exception2: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", exception2)
            }
            // The encoded bytes hold only the crop, so size and crop rect are rebased to the
            // origin: a crop of (10, 20, 110, 70) yields size 100x50 and crop (0, 0, 100, 50).
            val size = Size(cropRect.width(), cropRect.height())
            val newCrop = Rect(0, 0, cropRect.width(), cropRect.height())
            val adjustedMatrix = Matrix(imageProxy.sensorToBufferTransform)
            // Shifting by the crop's negative top-left keeps the copied transform aimed at the
            // same pixels; with the crop above, a point that mapped to (10, 20) now maps to (0,
            // 0).
            adjustedMatrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            // 256 tags the output with the same format code that convertImage sends straight to
            // rebuildImage.
            return Packet.of(
                jpegBytes, exif, 256, size, newCrop,
                imageProxy.rotationDegrees, adjustedMatrix, imageProxy.cameraCaptureResult
            )
        }
    }

    /**
     * Picks the target for kinds that carry no other argument. Kinds 9 and 10 look up a quirk
     * through QuirkRegistry, and 11 has no target. Kind 6 builds the regex cache that
     * compilePattern reads, and every other kind gets the ActivityState that onActivityChanged
     * uses.
     */
    constructor(kind: Int) : this(
        when (kind) {
            9 -> QuirkRegistry.instance.get(SmallDisplaySizeQuirk::class.java)
            10 -> QuirkRegistry.instance.get(ExtraCroppingQuirk::class.java)
            11 -> null
            6 -> LruCache<String, Pattern>(100)
            else -> ActivityState().apply {
                // Starting orientation at -1 means the stored orientation cannot equal a real
                // Configuration orientation until onActivityChanged records one.
                orientation = -1
            }
        }, kind
    )

    /**
     * Kind 18: attaches a handler that answers every call with success to the flutter/navigation channel built over the
     * executor and keeps that channel as target.
     */
    constructor(executor: embedding.EngineRuntime.Handle) : this(null, 18) {
        val handler = MethodChannel.MethodCallHandler { _, result -> result.success(null) }
        val navigationChannel = MethodChannel(executor.messenger as MessageBridge, "flutter/navigation")
        target = navigationChannel
        navigationChannel.setCallHandler(handler)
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
     * Kind 17: attaches a keyboard-state handler to the flutter/keyboard channel; the channel
     * is not kept, and target stays null.
     */
    constructor(messenger: MessageBridge) : this(null, 17) {
        val delegate = MethodChannel.MethodCallHandler { call, result -> if (call.method == "getKeyboardState") result.success(HashMap<Long, Long>()) else result.notImplemented() }
        MethodChannel(messenger, "flutter/keyboard").setCallHandler(delegate)
    }

    /**
     * Kind 27: wraps the quirks in K0.a_2, whose field b rebuildImage checks for
     * IncorrectJpegMetadataQuirk.
     */
    constructor(quirks: QuirkRegistry) : this(quirks.get(IncorrectJpegMetadataQuirk::class.java), 27)

    private fun handleError(e: Throwable) {}

    /**
     * Logs, then drops the campaign cached in CampaignCache.cachedCampaign, so a later onActivityChanged has no cached
     * campaign to re-show.
     */
    fun resetPendingState() {
        LogPrinter.print(0, null, null, ConfigChangeLogMessage(this, 0), 7)
        CampaignCache.cachedCampaign = null
    }

    /**
     * For KycFragment targets. Result code 0 ends the transaction as unsuccessful and 1 is a
     * finished check. Any other code shows ERROR_KYC with the result's error message as a retry.
     * Every branch then logs the whole result as JSON.
     */
    override fun completion(cardInfo: VerificationResult) {
        when (cardInfo.code) {
            0 -> {
                val kycFragment = target as KycFragment
                kycFragment.finishTransaction(isInValidData = false)
                kycFragment.log("data_output_TrueIdAgentVJ CANCEL")
            }
            1 -> {
                val kycFragment = target as KycFragment
                // Only a finished check is stored in SdkState.kycResult; other codes leave the
                // previous value there.
                val kycResult = KycResult(
                    cardInfo.code,
                    cardInfo.errorMesssage,
                    cardInfo.requestId,
                    cardInfo.livenessCheck,
                    cardInfo.decision?.decision
                )
                SdkState.paymentConfig = kycResult

                // A null decision or an unknown decision code is shown as KYC_WAITING, the same as
                // code 0; only -1 and 1 give fail and success.
                when (cardInfo.decision?.code) {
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
                    cardInfo.errorMesssage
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
        @Suppress("UNCHECKED_CAST") val cache = target as LruCache<String, Pattern>
        synchronized(cache) {
            val cachedPattern = cache.get(regex)
            if (cachedPattern != null) {
                return cachedPattern
            }
        }
        val compiledPattern = Pattern.compile(regex)
        synchronized(cache) {
            cache.put(regex, compiledPattern)
        }
        return compiledPattern
    }

    override fun onBankSelected(bankModel: BankModel) {
        (target as LinkBankListFragment).startLinkBank(bankModel)
    }

    /**
     * Looks up a string resource by name, in the given locale when one is passed, and returns null
     * when the app package has no string named key.
     */
    fun getLocalizedString(key: String, locale: String?): String? {
        val localeContext = target as LocalizationPlugin
        val context: Context = if (locale != null) {
            val loc = LocalizationPlugin.localeFromString(locale)
            // Copying the configuration leaves the base context unchanged;
            // createConfigurationContext returns a separate context used only for this lookup.
            val configuration = Configuration(localeContext.context.resources.configuration)
            configuration.setLocale(loc)
            localeContext.context.createConfigurationContext(configuration)
        } else {
            localeContext.context
        }

        // The base context's package name is used even for the localized context, so a key
        // resolves to the same resource id either way.
        val resourceId = context.resources.getIdentifier(
            key,
            "string",
            localeContext.context.packageName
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
        LogPrinter.print(0, null, null, ConfigChangeBoolLogMessage(this, restoreViews, 1), 7)

        // With no current activity there is nothing to compare or record, so the stored state is
        // left as it was.
        val currentActivity = ActivityTracker.currentActivity() ?: return

        LogPrinter.print(0, null, null, ConfigChangeLogMessage(this, 1), 7)

        val currentActivityName = currentActivity.javaClass.getName()

        val restartState = target as ActivityState

        // The comparison uses the values stored by the previous call, which is why the update
        // below comes after it. For example, stored portrait with the same activity now in
        // landscape runs the block, while a different activity name skips it.
        if (currentActivityName == restartState.activityName) {
            val isConfigChanged =
                restartState.orientation != currentActivity.resources.configuration.orientation
            if (isConfigChanged) {
                LogPrinter.print(0, null, null, ConfigChangeLogMessage(this, 2), 7)
                LogPrinter.print(0, null, null, ConfigChangeBoolLogMessage(this, restoreViews, 0), 7)
                val activityKey = currentActivity.javaClass.getName()

                // Handle nudge campaigns
                if (restoreViews) {
                    // Nudges are kept in CampaignCache.campaignListsByAccount under the activity's class name.
                    val nudgeCampaigns = CampaignCache.campaignListsByAccount.get(activityKey) as List<NudgeCampaign>?
                    if (nudgeCampaigns != null) {
                        for (nudgeCampaign in nudgeCampaigns) {
                            // The loop stops at the first campaign whose SDK instance cannot be
                            // found, so later campaigns in the list are not restored either.
                            val sdkInstanceCorrect = SdkInstanceManager.getInstanceById(nudgeCampaign.instanceId) ?: break
                            Logger2.log(
                                sdkInstanceCorrect.logger,
                                0,
                                null,
                                null,
                                NudgeLogMessage(this, nudgeCampaign, 0),
                                7
                            )
                            K_2.b(sdkInstanceCorrect).b.h(currentActivity, nudgeCampaign)
                            ThreadUtils.postToMainThread(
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
                val cachedCampaign = CampaignCache.cachedCampaign
                // The cached campaign needs a matching SDK instance; without one nothing is done
                // for it.
                if (cachedCampaign != null) {
                    val sdkInstance = SdkInstanceManager.getInstanceById(cachedCampaign.instanceId)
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
            if (activityName != restartState.activityName) {
                restartState.activityName = activityName
            }
            restartState.orientation = currentActivity.resources.configuration.orientation

            LogPrinter.print(0, null, null, ConfigChangeLogMessage(this, 7), 7)
        } catch (exception: Throwable) {
            LogPrinter.print(1, exception, null, ConfigChangeLogMessage(this, 8), 4)
            CampaignCache.cachedCampaign = null
            CampaignCache.campaignListsByAccount.clear()
        }
    }

    /**
     * A request with format 35 is encoded by encodeJpeg, and formats 256 and 4101 have their bytes
     * copied by rebuildImage. Any other format throws IllegalArgumentException.
     */
    @Throws(Exception::class)
    fun convertImage(imageRequest: Any?): Any {
        imageRequest as Image2JpegBytes.In

        val imageProxyInfo = imageRequest.packet
        val format = imageProxyInfo.format
        val image = imageProxyInfo.data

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
            image.close()
        }
    }

    /**
     * Copies the first plane's buffer into a new array sized to its capacity and wraps it with the
     * request's metadata. When the K0.a_2 target holds IncorrectJpegMetadataQuirk, the copy is
     * trimmed by the marker walk below.
     */
    fun rebuildImage(imageRequest: Image2JpegBytes.In, format: Int): Packet<ByteArray> {
        val imageProxyInfo = imageRequest.packet
        var imageData: ByteArray
        val image = imageProxyInfo.data

        if (target as IncorrectJpegMetadataQuirk? != null) {
            val buffer = image.planes[0].buffer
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
                        if (nextIndex >= capacity) {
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
            val buffer = image.planes[0].buffer
            imageData = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(imageData)
        }

        // Field b must be non-null; a null value throws NullPointerException before any result is
        // built.
        return Packet.of(
            imageData,
            imageProxyInfo.exif ?: throw NullPointerException(),
            format,
            imageProxyInfo.size,
            imageProxyInfo.cropRect,
            imageProxyInfo.rotationDegrees,
            imageProxyInfo.sensorToBufferTransform,
            imageProxyInfo.cameraCaptureResult
        )

    }

    /**
     * For HomeTabsFragment targets. Code 1 sets faceAuth on the shared profile, then opens the QR
     * screen. Any other code only shows a short toast.
     */
    override fun onAuthenResult(result: AuthenResult, data: String?, faceAuth: String) {
        if (result.code == 1) {
            SdkState.userProfile.profileModel.faceAuth = true
            (target as HomeTabsFragment).openQrCode()
        } else {
            Toast.makeText(
                (target as HomeTabsFragment).context,
                (target as HomeTabsFragment).context?.getString(2131952007),
                0
            ).show()
        }
    }

    /**
     * Removes the campaign whose b equals nudgeCampaign.b from the list kept for the current
     * activity in CampaignCache.campaignListsByAccount. It returns quietly when that activity has no list or no match, and any
     * failure is logged rather than thrown.
     */
    fun unregisterListener(nudgeCampaign: NudgeCampaign) {
        try {
            LogPrinter.print(0, null, null, NudgeLogMessage(this, nudgeCampaign, 1), 7)

            val currentActivityKey = ActivityTracker.getCurrentScreenKey()
            val nudgeCampaigns = CampaignCache.campaignListsByAccount.get(currentActivityKey) as List<NudgeCampaign>? ?: return

            // Find the cached campaign with the same identifier
            val targetCampaignCache = nudgeCampaigns.find { nudgeCampaign.campaignId == it.campaignId } ?: return

            // Get current campaign from cache
            val currentCachedCampaign = CampaignCache.cachedCampaign

            val activityKey = ActivityTracker.getCurrentScreenKey()
            LogPrinter.print(0, null, null, NudgeCacheLogMessage(activityKey, targetCampaignCache, 1), 7)

            // Remove the campaign from the list cached for the current activity
            val mutableCampaignList = CampaignCache.campaignListsByAccount.get(activityKey)
            mutableCampaignList?.remove(targetCampaignCache)
        } catch (exception: Throwable) {
            LogPrinter.print(1, exception, null, ConfigChangeLogMessage(this, 3), 4)
        }
    }

    /**
     * Kinds 12 and 13 open the system app-details settings screen for this app's package. Kind 14
     * calls R() on the activity's fragment manager, and is skipped when the fragment has no
     * activity. Any other kind finishes the KycFragment's activity.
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
                fragmentManager?.popBackStack()
            }
            else -> {
                (target as KycFragment).requireActivity().finish()
            }
        }

    }

    /**
     * For LinkBankNapasFragment targets. An empty message marks the card number valid and hides the
     * subtitle label. A non-empty one becomes the label text, marks the number invalid and scrolls
     * the label's bottom into view. binding must be non-null, so this cannot run after the view is
     * gone.
     */
    override fun onError(value: String) {
        val linkBankFragment = target as LinkBankNapasFragment
        if (value.length == 0) {
            linkBankFragment.cardNumberValid = true
        } else {
            linkBankFragment.binding!!.subTitleLabel.setText(value)
            linkBankFragment.cardNumberValid = false
        }

        // The label shows only while there is an error message.
        var visibility = View.VISIBLE
        val binding = linkBankFragment.binding!!
        if (value.length > 0) {
            linkBankFragment.binding!!.scrollView.scrollTo(
                0,
                linkBankFragment.binding!!.subTitleLabel.bottom
            )
        } else {
            visibility = View.GONE
        }
        binding.subTitleLabel.setVisibility(visibility)

    }


    /**
     * Only kind 24 reacts, closing its target; every other kind ignores failures.
     */
    override fun onFailure(exception: Throwable) {
        if (kind != 24) {
            return
        }
        val imageProxy = target as ImageProxy
        imageProxy.close()
    }

    /**
     * Kind 19 handles process-text calls, and every other kind handles spell-check calls. When the
     * handler's delegate (c or b) is null, the call gets no reply at all. Only
     * IllegalStateException is turned into an error reply; a malformed argument list throws out of
     * this method.
     */
    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (kind) {
            19 -> {
                val processTextHandler = target as ProcessTextChannel
                if (processTextHandler.processTextMethodHandler != null) {
                    val method = methodCall.method
                    val arguments = methodCall.arguments
                    when (method) {
                        "ProcessText.processTextAction" -> {
                            try {
                                // Arguments arrive as a list of action id, text, then whether the
                                // text is editable; the delegate sends the reply through result.
                                val argsList = arguments as ArrayList<*>
                                val actionId = argsList[0] as String
                                val text = argsList[1] as String
                                val isEditable = argsList[2] as Boolean
                                (processTextHandler.processTextMethodHandler as ProcessTextPlugin).processTextAction(
                                    actionId, text, isEditable,
                                    result
                                )
                            } catch (error: IllegalStateException) {
                                (result).error(
                                    "error",
                                    error.message,
                                    null
                                )
                            }
                        }
                        "ProcessText.queryTextActions" -> {
                            try {
                                val actionsMap = (processTextHandler.processTextMethodHandler as ProcessTextPlugin).queryTextActions()
                                (result).success(actionsMap)
                            } catch (error: IllegalStateException) {
                                (result).error(
                                    "error",
                                    error.message,
                                    null
                                )
                            }
                        }
                        else -> {
                            (result).notImplemented()
                        }
                    }
                }
            }
            else -> {
                val editingHandler = target as SpellCheckChannel
                if (editingHandler.spellCheckMethodHandler != null) {
                    val method = methodCall.method
                    val arguments = methodCall.arguments
                    // Spell-check arguments are locale then text; any other method name is
                    // answered as not implemented.
                    if (method == "SpellCheck.initiateSpellCheck") {
                        try {
                            val argsList = arguments as ArrayList<*>
                            val locale = argsList[0] as String
                            val text = argsList[1] as String
                            (editingHandler.spellCheckMethodHandler as SpellCheckPlugin).initiateSpellCheck(locale, text, result)
                        } catch (error: IllegalStateException) {
                            (result).error(
                                "error",
                                error.message,
                                null
                            )
                        }
                    } else {
                        (result).notImplemented()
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
    override fun onLoadingChanged(isBusy: Boolean) {
        val homepageFragment = target as HomePageFragment
        if (homepageFragment.isViewAttached()) {
            homepageFragment.setLoadingVisible(isBusy)
        }
    }

    override fun onErrorResponse(error: BaseErrorModel) {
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
     * Clears LinkBankNapasFragment's pending state; value is not used.
     */
    override fun onSuccess2(value: String) {
        (target as LinkBankNapasFragment).resetPendingState()
    }

    /** Kind 0 (the configuration-change handler): the activity name and orientation an in-app was last laid out for. */
    val activityState: ActivityState get() = target as ActivityState

    /** Kind 0: shows the configured campaign's nudge view (kept by CampaignCache) again on the current activity. */
    fun showCampaign(configMeta: config.InAppConfigMeta) {
        val activity = ActivityTracker.currentActivity() ?: return
        val sdkInstance = SdkInstanceManager.getInstanceById(configMeta.instanceId) ?: return
        val nudge = (listOfNotNull(CampaignCache.cachedCampaign) + CampaignCache.campaignListsByAccount.values.flatten())
            .firstOrNull { it.campaignId == configMeta.campaignId } ?: return
        kf.l.l(activity, sdkInstance, nudge)
    }
}
