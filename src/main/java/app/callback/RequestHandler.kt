/*
 * A handler of requests made by code: given the request's code and data, it answers through the
 * result callback. DispatchTask case 1 runs one for a request's settings.
 */
package app.callback

/** The data a request carries. */
interface RequestData

/** The callback of a request; [type] says which kind of result it takes. */
interface ResultCallback {
    val type: Int
    fun onResult(result: Any?)
}

/** The parameters a request was made with. */
class RequestParams(val values: Map<String, Any?> = emptyMap())

fun interface RequestHandler { fun handleRequest(requestCode: Int, data: RequestData, callback: ResultCallback) }
