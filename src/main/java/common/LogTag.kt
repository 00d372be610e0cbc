/*
 * The prefix of the wallet SDK's own log lines.
 */
package common

object LogTag {
    const val prefix = "GPaySDK | "
}
