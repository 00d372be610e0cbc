/*
 * The transaction-auth callback (AuthCallback type 1) over fake Retrofit answers: what reaches the
 * screen's LiveData and what is shown as an error, for success, the auth and OTP steps, a wrong
 * passcode, an empty (non-2xx) answer and a transport failure. Loading is always turned off.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import auth.AuthOperation
import event.BaseEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Response
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.passCode.AuthenticationResponseModel

@RunWith(RobolectricTestRunner::class)
class AuthCallbackBranchesTest {
    /**
     * Records every loading flag and error in the order they arrive, so the tests can assert the
     * exact sequence.
     */
    private class Screen : BaseEvent {
        val loading = ArrayList<Boolean>()
        val errors = ArrayList<BaseErrorModel>()
        override fun onLoadingChanged(isLoading: Boolean) { loading.add(isLoading) }
        override fun onErrorResponse(error: BaseErrorModel) { errors.add(error) }
    }

    private val screen = Screen()
    private val liveData = MutableLiveData<Any?>()
    /**
     * The callback reports loading and errors to screen through the operation, and posts its data
     * to liveData.
     */
    private val callback = AuthCallback(AuthOperation(screen, 22), liveData, 1)
    @Suppress("UNCHECKED_CAST")
    private val call = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<BaseResponseModel<*>>

    /**
     * Clears the loading log first, so the assertion sees only this response's flags, which must
     * be a single false.
     */
    private fun answer(code: String, trace: String = "T1"): AuthenticationResponseModel {
        val data = AuthenticationResponseModel().apply { traceNumber = trace }
        screen.loading.clear()
        // Message and error text differ ("msg 001" against "err 001"), so tests can tell which
        // field reaches the error screen.
        callback.onResponse(call, Response.success(BaseResponseModel(code, "msg $code", "err $code", data)))
        assertEquals(listOf(false), screen.loading)
        // The data object is returned so tests can check by identity that this very object was
        // posted.
        return data
    }

    @Test
    fun successIsPosted() {
        val data = answer("000")
        assertSame(data, liveData.value)
        assertTrue(screen.errors.isEmpty())
    }

    @Test
    fun needAuthIsPostedAndNeedOtpIsFlagged() {
        // Code "001" posts its data just as success does; "002" replaces it and also sets
        // isNeedOtp on the posted object.
        assertSame(answer("001"), liveData.value)
        val otp = answer("002")
        assertSame(otp, liveData.value)
        assertTrue(otp.isNeedOtp)
        assertTrue(screen.errors.isEmpty())
    }

    @Test
    fun wrongPasscodeIsShownEvenWithATraceNumber() {
        answer("003")
        // Nothing is posted for a wrong passcode, even though the answer carries a trace number.
        assertNull(liveData.value)
        assertEquals("003", screen.errors.single().resCode)
        // The shown message is taken from the error field ("err 003"), not from the message field.
        assertEquals("err 003", screen.errors.single().getErrorMessage)
    }

    @Test
    fun anotherRefusalWithATraceNumberGoesToTheResultScreenData() {
        val data = answer("009")
        assertSame(data, liveData.value)
    }

    @Test
    fun emptyAnswerAndTransportFailureShowTheGenericError() {
        // Response.error carries no parsed body, which is the empty-answer path.
        callback.onResponse(call, Response.error(500, "oops".toResponseBody("text/plain".toMediaType())))
        callback.onFailure(call, java.io.IOException("down"))
        // Both paths must turn loading off at least once and never turn it on.
        assertTrue(screen.loading.isNotEmpty() && screen.loading.none { it })
        assertEquals(2, screen.errors.size)
        // errMessage is null, yet getErrorMessage is not empty, so a generic text fills in when
        // the answer gives none.
        screen.errors.forEach { assertNull(it.errMessage); assertTrue(it.getErrorMessage.isNotEmpty()) }
        assertNull(liveData.value)
    }
}
