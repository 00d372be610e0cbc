/*
 * Interprets the reply to a bill or mobile top-up payment call made through a bill use case
 * (ActionHolder 17). Mode 0 is the bank-OTP confirmation: a success posts resData; a refused OTP is
 * shown as an error, and another failure still posts its answer when it carries a trace number. Other modes are the payment itself: a failure without a trace number is
 * shown as an error; otherwise the PayBillModel is posted, marked needOtp when the server asks for
 * an OTP. Loading is cleared on each path, and a null body or a transport failure hands the event
 * to u0.C. Callers name it TopupResultObserver too.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.core2.ActionHolder
import event.GenericError
import enums.ErrorCode
import event.BaseEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.OtpResponseModel
import vn.bellano.gpaysdkmodule.data.model.bill.PayBillModel

class BillResultObserver(
    private val holder: ActionHolder,
    private val liveData: MutableLiveData<Any?>,
    private val mode: Int
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val event = holder.event as BaseEvent
        event.setLoading(false)
        GenericError.show(event)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val event = holder.event as BaseEvent
        event.setLoading(false)
        val body = response.body() as BaseResponseModel<*>?
        if (body == null) {
            GenericError.show(event)
            return
        }
        val error = BaseErrorModel(body.resCode, body.resMessage, body.errMessage)
        if (mode == 0) {
            val traced = (body.resData as OtpResponseModel?)?.traceNumber.orEmpty().isNotEmpty()
            if (body.isSuccess || (body.resCode != ErrorCode.OtpWrong.value && traced)) liveData.value = body.resData
            else event.showError(error)
            return
        }
        val model = body.resData as PayBillModel? ?: PayBillModel()
        if (!body.isSuccess && body.resCode != ErrorCode.RequestNeedAuth.value && model.traceNumber.isEmpty()) {
            event.showError(error)
            return
        }
        if (body.resCode == ErrorCode.RequestNeedOtp.value || body.resMessage.uppercase() == "NEED AUTH OTP") {
            model.isNeedOtp = true
        }
        liveData.value = model
    }
}
