/*
 * Serves many unrelated callback interfaces from one class, where the constructor fixes a kind and
 * a target and each method casts target to the type it needs, so calling a method on an instance
 * built around a different target fails with a cast error. The menu callbacks share a presenter's
 * handler: postDelayedAction posts delayed work tokened by the parent menu, and onMenuItemRemoved
 * cancels work by that token. Reed-Solomon correction is split in two: decodeInterleaved gathers
 * codewords and calls decodeReedSolomon on a nested instance whose target is a GaloisField. The
 * network callbacks post their results to a HomeViewModel's LiveData.
 */
package com.bumptech.glide

import android.content.ContentProvider
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.gms.common.internal.Preconditions
import androidx.appcompat.view.menu.MenuPresenter
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.NoOpLogger
import io.sentry.protocol.Mechanism
import io.sentry.protocol.SentryException
import io.sentry.protocol.SentryStackFrame
import io.sentry.protocol.SentryStackTrace
import java.io.FileNotFoundException
import java.util.Collections
import actions.ActivityAction
import com.google.zxing.ChecksumException
import app.serializers.BiometricPromptWrapper
import app.inapp.model.WidgetBuilderMeta
import event.BaseEvent
import compat.CompatDelegate
import compat.MenuSlot
import events.EventLogger
import history.HomeViewModel
import loader.LoaderFlags
import measurement.MeasurementClient
import measurement.MeasurementComponent
import measurement.MeasurementHost
import measurement.MeasurementService
import media.HomeLayoutType
import media.MediaFormat
import androidx.appcompat.view.menu.MenuBuilder
import menu.MenuInfo
import androidx.appcompat.widget.MenuItemHoverListener
import menu.CascadingPopup
import androidx.core.util.Pools
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import pager.ItemListener
import pdf.PdfSource
import reedsolomon.GaloisField
import reedsolomon.Polynomial
import com.google.zxing.common.reedsolomon.ReedSolomonException
import sdk.VersionCheck
import app.cache.BaseResponse
import app.cache.SdkState
import enums.ResultStatus
import app.task.TaskRunner
import util.Constants2
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.skyPoint.SkyPointResponseModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionHistoryWrapperModel
import vn.bellano.gpaysdkmodule.data.model.transaction.TransactionModel
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment
import widget.SelectionListener

open class TaggedDispatcher : Callback<Any?>, MenuPresenter.Callback, PdfSource, MenuItemHoverListener, SelectionListener, ItemListener, BaseEvent {
    /**
     * Chooses the branch in setEnabledState, handleEvent and showError; other methods ignore it
     * and rely only on target's type.
     */
    val kind: Int
    /**
     * The object every method casts to its own expected type; which type that is depends on the
     * constructor used.
     */
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(b1: MeasurementComponent) {
        this.kind = 3
        Preconditions.checkNotNull(b1)
        this.target = b1
    }

    constructor(d: StateRegistry) {
        this.kind = 0
        // A shallow snapshot: later puts into the registry's map are not seen here, but the
        // StateHolder objects themselves are shared with the registry.
        this.target = Collections.unmodifiableMap(HashMap(d.stateMap))
    }

    constructor(context: Context) {
        this.kind = 17
        this.target = EventLogger(context, null as String?)
    }

    constructor(context: Context, s: String?) {
        this.kind = 17
        this.target = EventLogger(context, s)
    }

    constructor(widgetBuilderMeta: WidgetBuilderMeta) {
        this.kind = 28
        this.target = widgetBuilderMeta
    }

    /**
     * Builds the target from the kind, e.g. 24 gives an empty SparseArray and 21 gives a nested
     * dispatcher whose target is the shared GaloisField, which decodeInterleaved needs; any
     * unlisted kind gets a BiometricPromptWrapper.
     */
    constructor(i: Int) : this(
        when (i) {
            8 -> LinkedHashSet<Any>()
            11 -> SentryAndroidOptions::class.java
            13 -> BuildInfoProvider(NoOpLogger.getInstance())
            21 -> TaggedDispatcher(GaloisField.fieldInstance, 14)
            24 -> SparseArray<Any>()
            25 -> Pools.SimplePool<Any>(8)
            else -> BiometricPromptWrapper(11)
        },
        i
    )

    fun setSelectedState(index: Int, selected: Boolean) {
        val bVar = target as BiometricPromptWrapper

        // Only selection is forwarded; a false value leaves the wrapper unchanged.
        if (selected) {
            bVar.select(index)
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // Only the root menu opens the window callback's menu; submenus are ignored, but the
        // method always reports the event as handled.
        if (menu === menu.rootMenu) {
            val holder = target as CompatDelegate
            if (holder.menuEnabled) {
                val callback = holder.window.callback
                if (callback != null && !holder.menuSuppressed) {
                    // 108 is the id of the support action bar feature
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    override fun onPageScrolled(position: Int, offset: Float) {
        // no-op
    }

    override fun onItemHoverEnter(parent: MenuBuilder, action: MenuItem) {
        val presenter = target as CascadingPopup
        // Passing null clears every pending callback on the handler, not just those of this parent
        // menu.
        presenter.handler.removeCallbacksAndMessages(null)
        val items = presenter.items
        val parentIndex = items.indexOfFirst { it.menu === parent }

        // A parent menu that is not among the presenter's items posts nothing.
        if (parentIndex == -1) return
        // When the parent is the last item, nextItem is null and TaskRunner receives null.
        val nextItem: MenuInfo? = items.getOrNull(parentIndex + 1)

        val delayedRunnable = TaskRunner(this, nextItem, action, parent, 11)
        // The parent menu is the token, which lets onMenuItemRemoved cancel this runnable before
        // its 200 ms delay runs out.
        presenter.handler.postAtTime(delayedRunnable, parent, SystemClock.uptimeMillis() + 200L)
    }

    override fun setBackgroundState(enabled: Boolean) {
        when (kind) {
            // Both branches store the flag; kind 26 first runs ActivityAction(9) on the fragment's
            // activity, which must be attached at that moment.
            26 -> {
                val action = ActivityAction(9)
                val activity = (target as Fragment).activity
                action.perform(activity!!)
                SdkState.cachedDeviceFlag = enabled
            }
            else -> SdkState.cachedDeviceFlag = enabled
        }
    }

    fun getMimeSupportFlags(format: MediaFormat): Int {
        val mimeType = format.sampleMimeType
        // Non-image MIME types, and a null MIME type, skip straight to flags(0, ...).
        if (mimeType != null && HomeLayoutType.isImageType(mimeType)) {
            val sdkInt = Constants2.sdkInt
            // Support depends on the platform version for the newer image formats
            when (format.sampleMimeType) {
                "image/avif" -> if (sdkInt >= 34) return LoaderFlags.flags(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdkInt >= 26) return LoaderFlags.flags(4, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return LoaderFlags.flags(4, 0, 0, 0)
            }
            // Reached for an image type that the platform does not support, e.g. "image/avif" with
            // sdkInt 33, or "image/heic" with sdkInt 25.
            return LoaderFlags.flags(1, 0, 0, 0)
        }
        return LoaderFlags.flags(0, 0, 0, 0)
    }

    fun logEvent(eventType: String?, data: Bundle?) {
        if (VersionCheck.check()) {
            (target as EventLogger).send(eventType, data)
        }
    }

    fun handleEvent(appId: String?, eventName: String?, params: Bundle?) {
        when (kind) {
            // Kind 4 accepts only an empty app id, and then logs an "_err" event with the current
            // wall-clock time.
            4 -> {
                val empty = TextUtils.isEmpty(appId)
                val client = target as MeasurementClient
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                client.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val empty = TextUtils.isEmpty(appId)
                val service = target as MeasurementService
                // With no app id, the event is not posted; an error is logged only if the service
                // has a host.
                if (empty) {
                    val host = service.host
                    if (host != null) {
                        val logger = host.logger
                        MeasurementHost.checkInitialized(logger)
                        logger.errorChannel.log(eventName, "AppId not known when logging event")
                    }
                } else {
                    // A known app id defers the work to the service scheduler instead of handling
                    // it on the calling thread.
                    service.scheduler().post(TaskRunner(this, appId, eventName, params))
                }
            }
        }
    }

    fun checkGrantUriPermission(provider: ContentProvider) {
        val sdkInt = Build.VERSION.SDK_INT
        // Checked only on API 26 through 28; e.g. on API 29 any caller passes, while on API 27 a
        // caller whose package differs from the provider's own throws.
        if (sdkInt >= 26 && sdkInt <= 28) {
            val callingPackage = provider.callingPackage
            val packageName = provider.context!!.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
        }
    }

    @Throws(FileNotFoundException::class)
    override fun openDocument(gfx: Context?, pdfium: PdfiumCore, password: String?): PdfDocument {
        val type = (target as Uri)
        // Opens the Uri held in target read-only through the content resolver; a missing file
        // surfaces as FileNotFoundException.
        return pdfium.newDocument(gfx!!.contentResolver.openFileDescriptor(type, "r"), password)
    }

    override fun showError(error: BaseErrorModel) {
        // Kind 26 drops the error; every other kind shows the message in the payment dialog and
        // clears its loading state.
        when (kind) {
            26 -> {
                return
            }
            else -> {
                val skyPoint = SkyPointResponseModel()
                skyPoint.isLoading = false
                skyPoint.errMessage = error.errMessage
                val currentActivity = (this.target as CustomMethodPayment)
                currentActivity.dialogSelectSof.updateSkyPoint(skyPoint)
            }
        }
    }

    @Throws(ChecksumException::class)
    fun decodeInterleaved(
        code: ByteArray,
        stepFlag: Int,
        checkFlag: Int,
        offset: Int,
        delta: Int,
    ) {
        // offset counts check codewords and checkFlag counts data codewords; e.g. checkFlag 10 and
        // offset 6 give 16 codewords in total.
        val declaredDelta = offset + checkFlag
        // Mode 0 uses every codeword, other modes only every second one
        val deltaCheckSum = if (delta == 0) 1 else 2
        // With delta 0 all 16 codewords fit; with delta 1 or 2 only 8 slots are used and the
        // decoder is told to expect 3 check words.
        val data1 = IntArray(declaredDelta / deltaCheckSum)

        for (i in 0 until declaredDelta) {
            // Delta 1 takes the even positions (0, 2, 4…) and delta 2 the odd ones (1, 3, 5…); i /
            // deltaCheckSum packs them densely, so position 5 lands in slot 2.
            if (delta == 0 || i % 2 == delta - 1) {
                val rValue = code[i + stepFlag].toInt()
                data1[i / deltaCheckSum] = rValue and 0xFF
            }
        }

        // Any Reed-Solomon failure is reported to callers as a checksum error, and the code array
        // is then left unmodified.
        try {
            (target as TaggedDispatcher).decodeReedSolomon(offset / deltaCheckSum, data1)
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }

        // Only the data codewords are written back into code; the corrected check codewords stay
        // in data1.
        for (k in 0 until checkFlag) {
            if (delta == 0 || k % 2 == delta - 1) {
                code[k + stepFlag] = data1[k / deltaCheckSum].toByte()
            }
        }
    }

    @Throws(ReedSolomonException::class)
    fun decodeReedSolomon(dgInt: Int, cwInt: IntArray) {
        // An empty codeword array is rejected before any field arithmetic is done.
        if (cwInt.isEmpty()) {
            throw IllegalArgumentException()
        }
        var cw = cwInt

        // Leading zero coefficients are dropped before evaluating the polynomial
        if (cw.size > 1 && cw[0] == 0) {
            // E.g. [0, 0, 5, 3] becomes [5, 3], and an all-zero array becomes [0]; only cw is
            // trimmed, while corrections below go into cwInt.
            var i = 1
            val l = cw.size
            while (i < l && cw[i] == 0) {
                i++
            }
            if (i == l) {
                cw = intArrayOf(0)
            } else {
                cw = cw.copyOfRange(i, cw.size)
            }
        }

        var error = false
        val galoisField = target as GaloisField
        // One syndrome per check codeword; if all are zero the codewords are left untouched.
        val syndromeCoefficients = IntArray(dgInt)

        for (i in 0 until dgInt) {
            val point = galoisField.expTable[galoisField.generatorBase + i]
            // Evaluates the received polynomial at successive field powers: at 0 it is the
            // constant term, at 1 the XOR of all coefficients (field addition), and elsewhere it
            // uses Horner's rule.
            val eval = when (point) {
                0 -> cw[cw.size - 1]
                1 -> {
                    var sum = 0
                    for (coefficient in cw) {
                        sum = sum xor coefficient
                    }
                    sum
                }
                else -> {
                    var result = cw[0]
                    for (k in 1 until cw.size) {
                        result = galoisField.multiply(point, result) xor cw[k]
                    }
                    result
                }
            }
            // Stored in reverse, so the first syndrome becomes the lowest-degree coefficient of
            // the syndrome polynomial.
            syndromeCoefficients[dgInt - 1 - i] = eval
            if (eval != 0) {
                error = true
            }
        }

        if (error) {
            val syndrome = Polynomial(galoisField, syndromeCoefficients)
            var rLast = syndrome
            // The Euclidean algorithm starts from x^dgInt and the syndrome, with the higher-degree
            // polynomial in rLast.
            var r = galoisField.buildMonomial(dgInt, 1)
            if (r.degree() >= rLast.degree()) {
                val temp = r
                r = rLast
                rLast = temp
            }
            var tLast = galoisField.zero
            var t = galoisField.one

            // Euclidean algorithm until the remainder degree drops below dgInt / 2
            while (r.degree() >= dgInt / 2) {
                if (r.isZero()) {
                    throw ReedSolomonException("r_{i-1} was zero")
                }
                val dltInverse = galoisField.inverse(r.coefficient(r.degree()))
                var q = galoisField.zero
                // Long division of rLast by r: each step cancels rLast's leading term and records
                // the scaled monomial in the quotient q.
                while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                    val degreeDiff = rLast.degree() - r.degree()
                    val scale = galoisField.multiply(rLast.coefficient(rLast.degree()), dltInverse)
                    q = q.addOrSubtract(galoisField.buildMonomial(degreeDiff, scale))
                    rLast = rLast.addOrSubtract(r.multiplyByMonomial(degreeDiff, scale))
                }
                // t tracks the error locator candidate across steps, using the same recurrence as
                // the remainders.
                val nextT = q.multiply(t).addOrSubtract(tLast)
                if (rLast.degree() >= r.degree()) {
                    throw IllegalStateException("Division algorithm failed to reduce polynomial?")
                }
                val remainder = rLast
                rLast = r
                r = remainder
                tLast = t
                t = nextT
            }

            // A zero constant term cannot be normalised, so decoding fails.
            val sigmaTildeAtZero: Int = t.coefficient(0)
            if (sigmaTildeAtZero == 0) {
                throw ReedSolomonException("sigmaTilde(0) was zero")
            }
            val inverse: Int = galoisField.inverse(sigmaTildeAtZero)
            // Scaling both by the inverse of t(0) makes sigma(0) equal 1, giving the error locator
            // sigma and the evaluator omega.
            val sigma = t.multiplyScalar(inverse)
            val omega = r.multiplyScalar(inverse)

            val numErrors = sigma.degree()
            val errorLocations: IntArray
            // With one error sigma is 1 + a·x, whose root is 1/a, so the location is a itself and
            // no search is needed.
            if (numErrors == 1) {
                errorLocations = intArrayOf(sigma.coefficient(1))
            } else {
                errorLocations = IntArray(numErrors)
                var found = 0
                var iz = 1
                // Tries every nonzero field element as a root; each root's inverse is an error
                // location, and the search stops once numErrors roots are found.
                while (iz < galoisField.size && found < numErrors) {
                    if (sigma.evaluateAt(iz) == 0) {
                        errorLocations[found] = galoisField.inverse(iz)
                        found++
                    }
                    iz++
                }
                if (found != numErrors) {
                    throw ReedSolomonException("Error locator degree does not match number of roots")
                }
            }

            val count = errorLocations.size
            val errorMagnitudes = IntArray(count)
            // Forney's formula: each magnitude is omega at the inverse location, divided by the
            // product of (1 + X_j / X_i) over the other locations.
            for (i in 0 until count) {
                val locationInverse = galoisField.inverse(errorLocations[i])
                var product = 1
                for (j in 0 until count) {
                    if (i != j) {
                        val term = galoisField.multiply(errorLocations[j], locationInverse)
                        // In a characteristic-2 field, 1 + term is term XOR 1; e.g. 6 becomes 7
                        // and 7 becomes 6.
                        val term1 = if ((term and 1) == 0) {
                            term or 1
                        } else {
                            term and 1.inv()
                        }
                        product = galoisField.multiply(product, term1)
                    }
                }
                errorMagnitudes[i] = galoisField.multiply(omega.evaluateAt(locationInverse), galoisField.inverse(product))
                // A nonzero generator base shifts the syndromes, so each magnitude picks up one
                // more factor of the inverse location.
                if (galoisField.generatorBase != 0) {
                    errorMagnitudes[i] = galoisField.multiply(errorMagnitudes[i], locationInverse)
                }
            }

            for (iError in errorLocations.indices) {
                val location = errorLocations[iError]
                if (location == 0) {
                    throw IllegalArgumentException()
                }
                // The log of a location gives its power of x, counted from the end of the array;
                // e.g. a log of 2 in 16 codewords means position 13.
                val position = cwInt.size - 1 - galoisField.logTable[location]
                if (position < 0) {
                    throw ReedSolomonException("Bad error location")
                }
                // Field addition is XOR, so applying the magnitude corrects the codeword in place
                // in the caller's array.
                cwInt[position] = cwInt[position] xor errorMagnitudes[iError]
            }
        }
    }

    companion object {
        @JvmStatic
        fun createSentryEvent(
            product: Throwable,
            mechanism: Mechanism?,
            id: Long?,
            exception: List<SentryStackFrame>?,
            batch: Boolean
        ): SentryException {
            // The type drops the package prefix, e.g. java.io.IOException becomes "IOException"
            // with module "java.io"; classes without a package keep their full name and get a null
            // module.
            val packageFiles: Package? = product.javaClass.`package`
            var productName: String = product.javaClass.name

            val sentryException = SentryException()

            val message = product.message
            if (packageFiles != null) {
                productName = productName.replace(packageFiles.name + ".", "")
            }
            val packageName: String? = packageFiles?.name
            // A null or empty frame list leaves the exception without a stack trace.
            if (exception != null && exception.isNotEmpty()) {
                val stackTrace = SentryStackTrace(exception)
                if (batch) {
                    stackTrace.snapshot = true
                }
                sentryException.stacktrace = stackTrace
            }
            sentryException.threadId = id
            sentryException.type = productName
            sentryException.mechanism = mechanism
            sentryException.module = packageName
            sentryException.value = message
            return sentryException
        }

        @JvmStatic
        fun isDtmfChar(code: Int): Boolean {
            // Accepts the character codes of '0' through '9' as well as the two listed symbols.
            return (code >= 0x30 && code <= 0x39) ||
                    code == 0x23 ||  // '#'
                    code == 0x2a     // '*'
        }
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        val presenter = target as CascadingPopup
        // Cancels only the runnables that postDelayedAction posted with this menu as their token.
        presenter.handler.removeCallbacksAndMessages(menu)
    }

    override fun onTabSelected(position: Int) {}

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val rootMenu = menu.rootMenu
        val isSubMenu = rootMenu !== menu
        // A submenu's slot is found through its root menu, because slots are matched by the menu
        // they hold.
        val searched = if (isSubMenu) rootMenu else menu

        val menuEvaluator = target as CompatDelegate
        val navStack = menuEvaluator.menuSlots
        val size = navStack?.size ?: 0
        var entry: MenuSlot? = null

        for (i in 0 until size) {
            val slot = navStack!![i]
            if (slot != null && slot.menu === searched) {
                entry = slot
                break
            }
        }

        if (entry != null) {
            // Closing a submenu refreshes the root menu's slot and then closes that slot as if all
            // menus were closing.
            if (isSubMenu) {
                menuEvaluator.updateMenu(entry.slotId, entry, rootMenu)
                menuEvaluator.closeMenuSlot(entry, true)
            } else {
                menuEvaluator.closeMenuSlot(entry, allMenusAreClosing)
            }
        }
    }

    override fun onIndexSelected(index: Int) {}

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        System.out.print("Call API ERROR")
        val data = (target as HomeViewModel).resultLiveData
        // A null throwable message is posted as the text "null".
        data.postValue(BaseResponse(ResultStatus.ERROR, "${t.message}"))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val out = System.out
        out.print("Call API SUCCESS")
        // Success needs both an HTTP success status and the response code "000"; a missing body or
        // another code posts an error.
        val isSuccessful = response.raw().isSuccessful
        val itemValue = (target as HomeViewModel)
        val body = response.body()
        if (isSuccessful) {
            val model = body as BaseResponseModel<*>?
            if (model?.resCode.equals("000")) {//Gọi API thành công và giao dịch thành công
                // When resData is not a transaction history wrapper, both totals become 0.
                val totalPage =
                    model?.resData as TransactionHistoryWrapperModel?
                itemValue.totalPages = totalPage?.totalPages ?: 0
                val totalElement =
                    model?.resData as TransactionHistoryWrapperModel?
                itemValue.totalElements = totalElement?.totalElements ?: 0

                out.print("Total Page: ${itemValue.totalPages} - total Element: ${itemValue.totalElements}")

                if ((model?.resData as TransactionHistoryWrapperModel?) != null) {
                    val transactionHistoryListData =
                        model?.resData as TransactionHistoryWrapperModel?
                    val transactionHistoryList: ArrayList<TransactionModel>? =
                        transactionHistoryListData!!.transactionHistoryList
                    // A null history list posts nothing, so observers get no result for this
                    // response.
                    if (transactionHistoryList != null) {
                        // The view model's list is replaced with the new page, not added to it.
                        if (itemValue.transactionHistoryListData.isNotEmpty()) {
                            itemValue.transactionHistoryListData.clear()
                        }
                        itemValue.transactionHistoryListData.addAll(transactionHistoryList)
                        Log.e("", "transactionHistoryListData size: ${itemValue.transactionHistoryListData.size}")
                        itemValue.resultLiveData.postValue(
                            BaseResponse(
                                ResultStatus.SUCCESS,
                                transactionHistoryList,
                                null,
                                false
                            )
                        )
                    }
                }

            } else {
                // A null model posts the text "null" as the error message.
                itemValue.resultLiveData.postValue(
                    BaseResponse(
                        ResultStatus.ERROR,
                        "${model?.errMessage}"
                    )
                )
            }
        } else {
            // An HTTP failure still tries to read an error message from the body; if the body is
            // null the message is "null".
            val model = body as BaseResponseModel<*>?
            itemValue.resultLiveData.postValue(
                BaseResponse(
                    ResultStatus.ERROR,
                    "${model?.errMessage}"
                )
            )
        }
    }
}
