/*
 * The permissions the liveness camera asks for.
 */
package vn.ai.trueid.sdk.face

val CAMERA_PERMISSIONS: Array<String> = PermissionConstants.cameraPermissions
