/*
 * Where the face shots are written: the app-private "photos_liveness" directory or the
 * "FaceLiveness" folder under filesDir (PhotoStorageManager).
 */
package vn.ai.trueid.sdk.face

enum class StorageType { INTERNAL, EXTERNAL }
