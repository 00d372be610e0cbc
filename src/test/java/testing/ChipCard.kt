/*
 * Test helper: an ID card's chip as the phone's NFC reader (IsoDep) meets it, made from the card's own data. It answers
 * the eMRTD applet's SELECT, basic access control keyed with the card's document number, birth and expiry dates
 * (yyMMdd), and then, under secure messaging, SELECT and READ BINARY of its files: DG1 (tag 61, the MRZ under 5F1F)
 * and SOD, DG2, DG13, DG14 (each a short TLV of its file's tag). A reader holding another key is refused (6300). A test
 * registers ChipCard.Reader with @Config(shadows = [...]) and sets ChipCard.present to the card held to the phone.
 */
package testing

import android.nfc.tech.IsoDep
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlin.random.Random
import org.jmrtd.BACKey
import org.jmrtd.Util
import org.jmrtd.protocol.BACProtocol
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

class ChipCard(documentNumber: String, dateOfBirth: String, dateOfExpiry: String, mrz: String) {
    private val seed = BACProtocol.computeKeySeedForBAC(BACKey(documentNumber, dateOfBirth, dateOfExpiry))
    private val kEnc = Util.deriveKey(seed, Util.ENC_MODE)
    private val kMac = Util.deriveKey(seed, Util.MAC_MODE)
    private val files = mapOf(
        0x0101 to tlv(0x61, tlv(0x5F1F, mrz.toByteArray())), 0x011D to tlv(0x77, byteArrayOf(2, 1, 1)),
        0x0102 to tlv(0x75, byteArrayOf(2, 1, 2)), 0x010D to tlv(0x6D, byteArrayOf(2, 1, 13)), 0x010E to tlv(0x6E, byteArrayOf(2, 1, 14))
    )
    private var rndIcc = ByteArray(8)
    private var session: Pair<SecretKey, SecretKey>? = null
    private var ssc = 0L
    private var selected: ByteArray? = null
    /** The files selected under secure messaging, by id. */
    val read = mutableSetOf<Int>()

    /** The card's answer to one command APDU. */
    fun answer(apdu: ByteArray): ByteArray {
        session?.let { return secure(apdu, it.first, it.second) }
        return when (apdu[1].toInt() and 0xff) {
            0xA4 -> OK
            0x84 -> Random.nextBytes(8).also { rndIcc = it } + OK
            0x82 -> mutualAuthenticate(apdu.copyOfRange(5, 45))
            else -> byteArrayOf(0x6D, 0)
        }
    }

    private fun mutualAuthenticate(data: ByteArray): ByteArray {
        val eIfd = data.copyOf(32)
        if (!mac(kMac, eIfd).contentEquals(data.copyOfRange(32, 40))) return byteArrayOf(0x63, 0)
        val s = des(Cipher.DECRYPT_MODE, kEnc, eIfd)
        if (!s.copyOfRange(8, 16).contentEquals(rndIcc)) return byteArrayOf(0x63, 0)
        val rndIfd = s.copyOf(8)
        val kIcc = Random.nextBytes(16)
        val sessionSeed = ByteArray(16) { (s[16 + it].toInt() xor kIcc[it].toInt()).toByte() }
        session = Util.deriveKey(sessionSeed, Util.ENC_MODE) to Util.deriveKey(sessionSeed, Util.MAC_MODE)
        ssc = BACProtocol.computeSendSequenceCounter(rndIcc, rndIfd)
        val eIcc = des(Cipher.ENCRYPT_MODE, kEnc, rndIcc + rndIfd + kIcc)
        return eIcc + mac(kMac, eIcc) + OK
    }

    /** A command under secure messaging: its objects 87 (enciphered data), 97 (Le) and 8E (MAC); the answer likewise. */
    private fun secure(apdu: ByteArray, enc: SecretKey, macKey: SecretKey): ByteArray {
        ssc++
        val body = if (apdu.size > 5) apdu.copyOfRange(5, 5 + (apdu[4].toInt() and 0xff)) else ByteArray(0)
        var data = ByteArray(0)
        var le = 256
        var macked = ByteArray(0)
        var given = ByteArray(0)
        var i = 0
        while (i < body.size) {
            val (length, size) = length(body, i + 1)
            val end = i + 1 + size + length
            val value = body.copyOfRange(i + 1 + size, end)
            when (body[i].toInt() and 0xff) {
                0x87 -> data = Util.unpad(des(Cipher.DECRYPT_MODE, enc, value.copyOfRange(1, value.size)))
                0x97 -> le = (value[0].toInt() and 0xff).takeIf { it != 0 } ?: 256
                0x8E -> given = value
            }
            if (body[i].toInt() and 0xff != 0x8E) macked += body.copyOfRange(i, end)
            i = end
        }
        if (!mac(macKey, counter() + Util.pad(apdu.copyOf(4), 8) + macked).contentEquals(given)) {
            session = null
            return byteArrayOf(0x69, 0x88.toByte())
        }
        var out = ByteArray(0)
        var status = OK
        when (apdu[1].toInt() and 0xff) {
            0xA4 -> {
                val id = ((data[0].toInt() and 0xff) shl 8) or (data[1].toInt() and 0xff)
                selected = files[id]?.also { read += id }
                if (selected == null) status = byteArrayOf(0x6A, 0x82.toByte())
            }
            0xB0 -> {
                val file = selected ?: ByteArray(0)
                val offset = minOf(((apdu[2].toInt() and 0x7f) shl 8) or (apdu[3].toInt() and 0xff), file.size)
                out = file.copyOfRange(offset, minOf(offset + le, file.size))
            }
            else -> status = byteArrayOf(0x6D, 0)
        }
        ssc++
        val do87 = if (out.isEmpty()) ByteArray(0) else tlv(0x87, byteArrayOf(1) + des(Cipher.ENCRYPT_MODE, enc, Util.pad(out, 8)))
        val do99 = byteArrayOf(0x99.toByte(), 2) + status
        return do87 + do99 + byteArrayOf(0x8E.toByte(), 8) + mac(macKey, counter() + do87 + do99) + OK
    }

    private fun counter() = ByteArray(8) { (ssc shr (56 - 8 * it)).toByte() }

    private fun des(mode: Int, key: SecretKey, data: ByteArray): ByteArray =
        Util.getCipher("DESede/CBC/NoPadding").apply { init(mode, key, IvParameterSpec(ByteArray(8))) }.doFinal(data)

    private fun mac(key: SecretKey, data: ByteArray): ByteArray =
        Util.getMac("ISO9797Alg3Mac").apply { init(key) }.doFinal(Util.pad(data, 8))

    /** The reader's IsoDep connection, talking to the card held to the phone. */
    @Implements(IsoDep::class)
    class Reader : ShadowIsoDep() {
        @Implementation
        override fun transceive(data: ByteArray): ByteArray = present!!.answer(data)
    }

    companion object {
        private val OK = byteArrayOf(0x90.toByte(), 0)
        /** The card held to the phone's reader. */
        var present: ChipCard? = null

        private fun tlv(tag: Int, value: ByteArray): ByteArray {
            val t = if (tag > 0xff) byteArrayOf((tag shr 8).toByte(), tag.toByte()) else byteArrayOf(tag.toByte())
            val l = when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
            }
            return t + l + value
        }

        /** A BER length at [at]: its value and how many bytes it takes. */
        private fun length(b: ByteArray, at: Int): Pair<Int, Int> = when (b[at].toInt() and 0xff) {
            0x81 -> (b[at + 1].toInt() and 0xff) to 2
            0x82 -> (((b[at + 1].toInt() and 0xff) shl 8) or (b[at + 2].toInt() and 0xff)) to 3
            else -> (b[at].toInt() and 0xff) to 1
        }
    }
}
