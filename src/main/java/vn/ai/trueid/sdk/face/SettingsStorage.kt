/*
 * The storage choice as the host sets it in CameraSettings; CameraXFragment maps it one to one to
 * StorageType.
 */
package vn.ai.trueid.sdk.face

enum class SettingsStorage { INTERNAL, EXTERNAL }
