/*
 * Security events that end a session; TrueIdViewModel.handleSecurityError stores code and name as
 * the session's TrueError. The codes follow the face SDK's (304 app switched, 305 timeout, 306
 * permission denied).
 */
package vng.com.vn.trueid.models

enum class SecurityEx(val code: Int) {
    LOCK_SIMULATOR(303),
    SWITCH_APP(304),
    TIME_OUT(305),
    PERMISSION_DENIED(306),
    LOCK_OUT(307)
}
