/*
 * Limits of the RTSP message parser.
 */
package app.protocol

object ProtocolConstants {
    /** The most header lines one message may carry. */
    @JvmField
    val maxHeaders = 100
}
