/*
 * Wraps one untyped target in headers and turns each interface call into a call on that target,
 * casting it to the type the method needs. The constructor fixes the target's type: a header
 * collection (the Int constructor with any value but 15, or the User-Agent constructor), a content
 * builder (the ClipData constructor), an XML parser factory (15), or anything passed to the Any
 * constructor. A method only works when the target matches its cast; any other target makes the
 * cast fail. For header targets, parseHeaders splits raw lines and passes them to addHeader, which
 * normalizes them and stores them.
 */
package app.rtsp

import android.content.ClipData
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import app.base.BaseFlowActivity
import app.bill.fragment.InputInfoBillFragment
import app.bill.fragment.PayBillFragment
import app.buffer.CryptoHolder
import app.cache.AuthCallback
import app.cache.SdkState
import app.callback2.TaggedAdapter
import app.cardinput.StatusCallback
import app.codec.CodecSession
import app.collect.ChannelHolder
import app.compat.ContentHelper
import app.confirmpay.ConfirmPayFragment
import app.content.ChannelFrame
import app.content.RequestBuilder
import app.core2.ActionHolder
import app.crypto.CipherFactory
import app.crypto.CryptoProvider
import app.dialog.ActionDialog
import app.dialog.CancelCloseListener
import app.dialog.ErrorListener
import app.error.ErrorMapper
import event.BaseEvent
import app.flow3.FlowFragment
import app.header.RtspHeaderBuilder
import passcode.BaseBellaNoFragment
import app.listener.Playlist
import app.protocol.ProtocolConstants
import app.sink.ContentSink
import app.source.ConcatenatedSource
import app.source.MediaSource
import app.source.MergedSource
import app.stream.StreamSource
import app.track.TrackItem
import app.ui.binding.EmailVerifyBinding
import app.xml.XmlDocumentParser
import app.xml.XmlResult
import io.sentry.hints.i_2
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.crypto.NoSuchPaddingException
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import vn.ai.trueid.sdk.authen.models.AuthenResult
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.bill.DetailBillModel
import vn.bellano.gpaysdkmodule.data.model.bill.InquiryBillRequestModel
import vn.bellano.gpaysdkmodule.ui.view.activity.BillActivity

class RtspRequest : CancelHandler, ContentSink, CryptoProvider, StatusCallback, CancelCloseListener, BaseEvent, AuthCallback, RequestBuilder, CodecSession, ErrorListener, Playlist {

    // Wrapped target; its type depends on the constructor used.
    @JvmField
    var headers: Any? = null

    /**
     * The builder made here is what setExtras, setData, setFlags and build later cast headers to.
     */
    constructor(data: ClipData, flags: Int) {
        headers = ContentHelper.newBuilder(data, flags)
    }

    constructor(target: Any?) {
        headers = target
    }

    /**
     * Trims both key and value, and normalizes only the key, before storing them in the header
     * collection. Needs a header-collection target.
     */
    fun addHeader(key: String, value: String) {
        val normalizedKey = RtspHeaderBuilder.normalize(key.trim())
        val normalizedValue = value.trim()
        (headers as ChannelHolder).addValue(normalizedKey, normalizedValue)
    }

    fun parseHeaders(lines: List<String>) {
        for (line in lines) {
            val maxHeaders = ProtocolConstants.maxHeaders
            // Splits at the first colon and drops at most one whitespace after it. The limit of 2
            // keeps later colons, so "Session: 12:ab" gives "Session" and "12:ab".
            val parts = line.split(":\\s?".toRegex(), limit = 2)
            // A line with no colon yields one part and is silently skipped.
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Hands this request to the builder so the builder works on the same target.
     */
    fun newBuilder(): RtspHeaderBuilder = RtspHeaderBuilder(this)

    override fun onError(error: BaseErrorModel) {
        // Moves to the next flow step only while SdkState is not initialized. Once it is, errors
        // are ignored here.
        if (!SdkState.initialized) {
            (headers as FlowFragment).handleNextStep()
        }
    }

    override fun onBack() {
        (headers as InputInfoBillFragment).requireActivity().onBackPressed()
    }

    override fun setExtras(extras: Bundle) {
        ContentHelper.setExtras(headers as ContentInfo.Builder, extras)
    }

    public override fun applyParameters(params: Bundle) {
        (headers as MediaCodec).setParameters(params)
    }

    /**
     * Builds the ContentInfo and returns it wrapped first in TaggedAdapter and then in
     * ChannelFrame.
     */
    public override fun build(): ChannelFrame {
        val info = (headers as ContentInfo.Builder).build()
        return ChannelFrame(TaggedAdapter(info))
    }

    /**
     * The Int named offset is passed as the codec buffer index and the buffer offset is always 0.
     * The Long index becomes the presentation time in microseconds, and result becomes the flags.
     */
    override fun queueInput(index: Long, offset: Int, size: Int, result: Int) {
        (headers as MediaCodec).queueInputBuffer(offset, 0, size, index, result)
    }

    override fun finish() {
        (headers as BaseFlowActivity).returnToGpsdkFlow()
    }

    /**
     * Passes index as the buffer index with offset 0, crypto.info as the crypto data, the Long
     * offset as the presentation time and flags unchanged.
     */
    override fun queueSecureInput(index: Int, crypto: CryptoHolder, offset: Long, flags: Int) {
        (headers as MediaCodec).queueSecureInputBuffer(index, 0, crypto.info, offset, flags)
    }

    override fun onBillDetailLoaded(model: DetailBillModel) {
        val fragment = headers as PayBillFragment
        BaseBellaNoFragment.log(fragment, "${model.orderId}select item orderId: ", null, null, 6)
        // For an active provider, an inquiry is built from provider id, customer code and service.
        // It is sent only when i_2.w0 accepts the activity. An inactive provider opens the bill
        // detail screen instead.
        if (model.providerActive) {
            val vm = fragment.payBillViewModel
            val requestModel = InquiryBillRequestModel(model.providerId, model.customerCode, model.service)
            if (i_2.w0(vm.activity, 6)) {
                val otpLiveData = vm.otpLiveData
                (vm.actionHandler as ActionHolder).requestInquiry(requestModel, otpLiveData)
            }
        } else {
            (fragment.requireActivity() as BillActivity).showDetailBill(model)
        }
    }

    /**
     * flush, reset, start, shutdown and setMuted do nothing, whatever the target.
     */
    public override fun flush() {
    }

    override fun onStatusChanged(message: String?, isLoading: Boolean) {
        val binding = (headers as ActionDialog).binding as EmailVerifyBinding
        // While loading, the button is disabled so the action cannot be sent twice. Afterwards the
        // spinner is made INVISIBLE, which keeps its layout space, unlike GONE.
        if (isLoading) {
            binding.button.isEnabled = false
            binding.layoutShadowTop.root.visibility = View.VISIBLE
        } else {
            binding.button.isEnabled = true
            binding.layoutShadowTop.root.visibility = View.INVISIBLE
        }
    }

    override fun setData(data: Uri) {
        ContentHelper.setLinkUri(headers as ContentInfo.Builder, data)
    }

    override fun setFlags(flags: Int) {
        ContentHelper.setFlags(headers as ContentInfo.Builder, flags)
    }

    public override fun onAuthenResult(result: AuthenResult, authValue: String?, errorMessage: String) {
        val code = result.code
        val fragment = headers as ConfirmPayFragment
        // Code 1 stores authValue on the fragment's request and continues to OTP verification.
        // Code 0 does nothing.
        if (code == 1) {
            val request = fragment.passCodeRequestModel
            request.authValue = authValue.orEmpty()
            fragment.verifyOtp()
            return
        }
        if (result.code != 0) {
            // For any other code, an empty message falls back to result.errorMessage.
            if (errorMessage.length > 0) {
                fragment.navigateToResult("", errorMessage)
            } else {
                fragment.navigateToResult("", result.errorMessage)
            }
        }
    }

    @Throws(IOException::class)
    override fun parseXml(uri: Uri, stream: StreamSource): Any {
        return try {
            val parser = (headers as XmlPullParserFactory).newPullParser()
            // A null encoding lets the parser detect it from the stream.
            parser.setInput(stream, null)
            val parserInstance = XmlDocumentParser(uri.toString())
            parserInstance.parse(parser) as XmlResult
        } catch (ex: XmlPullParserException) {
            // Parse failures leave as the exception built by ErrorMapper.wrap. IOException from
            // the stream passes through unchanged.
            throw ErrorMapper.wrap(null, ex)
        }
    }

    override fun reset() {
    }

    override fun createSource(): MediaSource {
        val items = headers as List<TrackItem>
        // The first item alone decides between ConcatenatedSource and MergedSource. An empty list
        // throws on items[0].
        return if (items[0].isValid) ConcatenatedSource(items, 1) else MergedSource(items)
    }

    override fun getItems(): List<TrackItem> = headers as List<TrackItem>

    override fun isSingleItem(): Boolean {
        val items = headers as List<TrackItem>
        // True only for exactly one valid item. An empty list returns false, because the size
        // check runs before items[0].
        return items.size == 1 && items[0].isValid
    }

    /**
     * Closing has the same effect as finish: both return to the SDK flow.
     */
    override fun onClose() {
        (headers as BaseFlowActivity).returnToGpsdkFlow()
    }

    override fun start() {
    }

    override fun shutdown() {
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(name: String): Any = (headers as CipherFactory).create(name, null)

    public override fun setMuted(muted: Boolean) {
    }

    /**
     * Leaves headers null, so every cast-based method fails until headers is assigned.
     */
    constructor()

    /**
     * Delegates with 8, not 15, so the target is a header collection. For example ("ua", null, 3)
     * adds User-Agent "ua" and CSeq "3", and no Session header.
     */
    constructor(userAgent: String, session: String?, cseq: Int) : this(8) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cseq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    // 15 wraps an XML parser factory; any other value a header collection.
    constructor(feature: Int) {
        when (feature) {
            15 -> {
                headers = try {
                    XmlPullParserFactory.newInstance()
                } catch (ex: XmlPullParserException) {
                    // A factory failure is rethrown unchecked, so construction with 15 never
                    // leaves headers null.
                    throw RuntimeException("Couldn't create XmlPullParserFactory instance", ex)
                }
            }
            else -> {
                val v = ChannelHolder(9, '\u0000')
                // Capacity is set to 4 right after creation, before any header is added.
                v.capacity = 4
                headers = v
            }
        }
    }
}
