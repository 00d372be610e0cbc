/*
 * A typed request outcome for a screen's live data: the status, the model on success, and a
 * message otherwise.
 */
package response

import enums.ResultStatus

class ResultData<T>(val status: ResultStatus, val data: T?, val message: String = "") {
    constructor(status: ResultStatus, message: String) : this(status, null, message)
}
