/*
 * Stands in for the marketing SDK's network data encryption key (not served): whether requests are encrypted, the key and its
 * version. Written from app.inapp2.SdkUtilsKt.
 */
package core.encryption

data class ChildHandle(val enabled: Boolean, val key: String, val version: String, val kind: Int)
