/*
 * One holder class for several small jobs, told apart by the int kind its callers give:
 *  - DispatchHolder(owner, kind): a KYC use case (19) that keeps the screen's event (read as value,
 *    event or loadingHandler), hands out the KYC API, sends the ID card photos and polls the KYC
 *    status after the selfie.
 *  - DispatchHolder(kind, holder, liveData): a Retrofit callback (20: a new support ticket,
 *    22: a withdrawal) that turns loading off on the holder's event, posts a successful envelope's
 *    resData to liveData and shows any other answer as an error. A withdrawal also posts an answer
 *    that asks for authentication, and one that asks for an OTP flagged isNeedOtp, as the other
 *    wallet transaction callbacks do; its errors carry the trace number.
 */
package app.cache

import api.KycApi
import app.core2.ActionHolder
import app.http.logging.ServiceLocator
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import enums.ErrorCode
import event.GenericError
import event.BaseEvent
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodel.enqueueAny
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

class DispatchHolder private constructor(
    private val source: Any?,
    @JvmField val kind: Int,
    private val holder: Any?,
    private val liveData: MutableLiveData<Any?>?
) : Callback<BaseResponseModel<*>> {

    constructor(source: Any?, kind: Int) : this(source, kind, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, holder: Any, liveData: MutableLiveData<*>) : this(null, kind, holder, liveData as MutableLiveData<Any?>)

    /** The event that shows loading and errors: the one given, or for a callback its holder's. */
    val event: Any? get() = if (holder == null) source else ActionHolder.eventOf(holder)
    val value: Any? get() = event
    val loadingHandler: Any? get() = event

    val kycApi: KycApi get() = ServiceLocator.getKycService()
    val api: Any get() = kycApi

    override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
        val event = event as BaseEvent
        event.setLoading(false)
        GenericError.show(event)
    }

    override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) {
        val event = event as BaseEvent
        event.setLoading(false)
        val body = response.body()
        val transaction = if (kind == 22) body?.resData as AuthenticationResponseModel? else null
        when {
            body == null -> GenericError.show(event)
            body.isSuccess -> liveData?.value = body.resData
            kind == 22 && body.resCode == ErrorCode.RequestNeedAuth.value -> liveData?.value = body.resData
            kind == 22 && body.resCode == ErrorCode.RequestNeedOtp.value -> {
                transaction?.isNeedOtp = true
                liveData?.value = body.resData
            }
            else -> event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage, transaction?.traceNumber ?: ""))
        }
    }

    /**
     * Kind 19: asks for the KYC status after an upload, so the screen sees the profile the server
     * extracted; the answer goes to liveData. A failed request is tried again a second later, up
     * to index tries (retryCount counts them), and then shown as an error.
     */
    fun updateKycProfile(liveData: MutableLiveData<*>, index: Int, retryCount: Int) {
        (event as BaseEvent).setLoading(true)
        // The answer is handled as this class's own callback does; only a failure may be retried.
        @Suppress("UNCHECKED_CAST")
        val answer = DispatchHolder(source, kind, null, liveData as MutableLiveData<Any?>)
        kycApi.getKycStatus(true).enqueueAny(object : Callback<BaseResponseModel<*>> {
            override fun onResponse(call: Call<BaseResponseModel<*>>, response: Response<BaseResponseModel<*>>) = answer.onResponse(call, response)

            override fun onFailure(call: Call<BaseResponseModel<*>>, t: Throwable) {
                if (retryCount < index) {
                    (event as BaseEvent).setLoading(false)
                    Handler(Looper.getMainLooper()).postDelayed({ updateKycProfile(liveData, index, retryCount + 1) }, 1000)
                } else answer.onFailure(call, t)
            }
        })
    }
    /**
     * Sends the photographed document (type: KycDocType value; path2 empty for a passport, which
     * has one side) and posts true to liveData once the server took it.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadIdCard(type: String, path1: String, path2: String, liveData: MutableLiveData<*>) {
        (event as BaseEvent).setLoading(true)
        fun part(name: String, path: String): MultipartBody.Part? = if (path.isEmpty()) null
            else File(path).let { MultipartBody.Part.createFormData(name, it.name, it.asRequestBody("image/jpeg".toMediaTypeOrNull())) }
        kycApi.takeId(type.toRequestBody("text/plain".toMediaTypeOrNull()), part("front", path1), part("back", path2))
            .enqueue(object : Callback<BaseResponseModel<JsonObject>> {
                override fun onResponse(call: Call<BaseResponseModel<JsonObject>>, response: Response<BaseResponseModel<JsonObject>>) {
                    val event = event as BaseEvent
                    event.setLoading(false)
                    val body = response.body()
                    when {
                        body == null -> GenericError.show(event)
                        body.isSuccess -> (liveData as MutableLiveData<Any?>).value = true
                        else -> event.showError(BaseErrorModel(body.resCode, body.resMessage, body.errMessage))
                    }
                }

                override fun onFailure(call: Call<BaseResponseModel<JsonObject>>, t: Throwable) {
                    (event as BaseEvent).setLoading(false)
                    GenericError.show(event as BaseEvent)
                }
            })
    }
}
