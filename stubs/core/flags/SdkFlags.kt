/*
 * Stands in for the marketing SDK's feature switches (not served); reading value loads them. Written from app.inapp2.SdkUtilsKt.
 */
package core.flags

object SdkFlags {
    @JvmStatic val value: Boolean = false
}
