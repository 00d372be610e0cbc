/*
 * Holds where photos are stored and the liveness scan steps to run.
 */
package vn.ai.trueid.sdk.face

data class CameraSettingsDomain(val storageType: StorageType, val livenessStepList: List<ScanStep>)
