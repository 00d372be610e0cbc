/*
 * Result codes of the permission screen: success, and the camera permission refused.
 */
package vn.ai.trueid.sdk.face

sealed class ErrorCodes(val code: Int) {
    class Success : ErrorCodes(1)
    class PermissionDenied : ErrorCodes(306)
}
