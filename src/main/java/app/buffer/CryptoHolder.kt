/*
 * The encryption data of one encrypted sample, in the platform codec's form.
 */
package app.buffer

import android.media.MediaCodec

class CryptoHolder(@JvmField val info: MediaCodec.CryptoInfo = MediaCodec.CryptoInfo())
