/*
 * One callback class for several owners; the kind, fixed at construction, says which owner's
 * callback it is. Kind 26: the flow router's device report (POST /api/v1/mark/app_info), sent
 * while the device gate stops the flow; its answer is only logged. Kind 5: the email-update toast's
 * after-toast callback (KycProfileInfoFragment, SwitchObserver kind 10); it only logs that the toast went.
 */
package app.callback

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel

class BoolMatcher(val kind: Int) : Callback<BaseResponseModel<Boolean>>, Runnable {

    override fun onResponse(call: Call<BaseResponseModel<Boolean>>, response: Response<BaseResponseModel<Boolean>>) {
        Log.d("BoolMatcher", "kind $kind: ${response.body()?.resCode}")
    }

    override fun onFailure(call: Call<BaseResponseModel<Boolean>>, t: Throwable) {
        Log.w("BoolMatcher", "kind $kind failed", t)
    }

    override fun run() {
        Log.d("BoolMatcher", "kind $kind: toast done")
    }
}
