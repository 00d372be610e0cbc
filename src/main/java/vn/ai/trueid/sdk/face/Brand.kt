/*
 * The liveness session's end reasons with the result codes they are reported under.
 */
package vn.ai.trueid.sdk.face

enum class Brand(val code: Int) {
    CONTEXT_SWITCHED(304),
    TIME_OUT(305),
    PERMISSION_DENIED(306),
    NETWORK_ERROR(400)
}
