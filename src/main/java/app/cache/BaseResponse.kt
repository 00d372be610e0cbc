/*
 * What a screen's LiveData carries for one request: its state (loading, success, error, login
 * needed), the data on success, the message on error, and a flag some screens read.
 */
package app.cache

import enums.ResultStatus

class BaseResponse(
    val statusEnum: ResultStatus,
    val data: Any?,
    val message: String?,
    val flag: Boolean
) {
    constructor(statusEnum: ResultStatus, message: String?) : this(statusEnum, null, message, false)
}
