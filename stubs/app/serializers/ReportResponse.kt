/*
 * Stands in for the marketing SDK's report-add response (not served): the HTTP code of the answer.
 */
package app.serializers

class ReportResponse(@JvmField val code: Int, @JvmField val isSuccess: Boolean = code in 200..299) {
    override fun toString() = "ReportResponse(code=$code, isSuccess=$isSuccess)"
}
