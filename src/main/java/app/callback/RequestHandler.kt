/*
 * A handler of requests made by code: given the request's code and data, it answers through the
 * result callback. DispatchTask case 1 runs one for a request's settings.
 */
package app.callback

/** The data a request carries. */
interface RequestData

fun interface ResultCallback { fun onResult(result: Any?) }

fun interface RequestHandler { fun handleRequest(requestCode: Int, data: RequestData, callback: ResultCallback) }
