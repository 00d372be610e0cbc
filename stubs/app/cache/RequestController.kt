/*
 * Stands in for a social SDK's login-method handlers (outside code, not served under these names):
 * the request being answered, the handler that reads a response bundle and reports completion, and
 * the base that reports success or the request error. Written from the caller DispatchTask.
 */
package app.cache

import android.os.Bundle
import app.auth.SdkException

class RequestWrapper(@JvmField val requestCode: Int, @JvmField val permissions: Set<String> = emptySet())

abstract class RequestController {
    /** Reads [values]; throws SdkException when they carry an error. */
    abstract fun processResponse(request: RequestWrapper, values: Bundle)
    abstract fun onComplete(request: RequestWrapper, values: Bundle?, error: SdkException?)
}

abstract class RequestHandlerBase {
    abstract fun processResponse(request: RequestWrapper, extras: Bundle)
    abstract fun onSuccess(request: RequestWrapper, extras: Bundle)
    abstract fun onError(request: RequestWrapper, errorType: String?, errorMessage: String?, errorCode: String?)
}
