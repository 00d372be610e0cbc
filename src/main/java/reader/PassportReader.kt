/*
 * Reads an ID card's chip over NFC (ISO 14443 IsoDep) with jmrtd: basic access control from the
 * document number, birth date and expiry date (yyMMdd), then the files chosen in ReadOptions, each
 * returned as the base64 of its raw bytes. progress gets the share of the chosen files read so
 * far, 0 to 100. A failed access or read throws.
 */
package reader

import android.app.Activity
import android.nfc.tech.IsoDep
import android.util.Base64
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.CommandAPDU
import net.sf.scuba.smartcards.ResponseAPDU
import options.ReadOptions
import org.jmrtd.BACKey
import org.jmrtd.PassportService

class PassportReader(private val activity: Activity) {

    class PassportData(
        val sod: String?,
        val dg1: String?,
        val dg2: String?,
        val dg13: String?,
        val dg14: String?
    )

    fun readPassport(
        isoDep: IsoDep,
        documentNumber: String,
        dateOfBirth: String,
        dateOfExpiry: String,
        progress: (Int) -> Unit,
        options: ReadOptions
    ): PassportData {
        isoDep.timeout = 10000
        val service = PassportService(
            IsoDepCardService(isoDep), PassportService.NORMAL_MAX_TRANCEIVE_LENGTH,
            PassportService.DEFAULT_MAX_BLOCKSIZE, false, false
        )
        try {
            service.open()
            service.sendSelectApplet(false)
            service.doBAC(BACKey(documentNumber, dateOfBirth, dateOfExpiry))
            val wanted = listOf(
                options.readSod to PassportService.EF_SOD, options.readDg1 to PassportService.EF_DG1,
                options.readDg2 to PassportService.EF_DG2, options.readDg13 to PassportService.EF_DG13,
                options.readDg14 to PassportService.EF_DG14
            )
            val total = wanted.count { it.first }
            var done = 0
            val files = wanted.map { (read, fileId) ->
                if (!read) null else {
                    val bytes = service.getInputStream(fileId, PassportService.DEFAULT_MAX_BLOCKSIZE).use { it.readBytes() }
                    done++
                    progress(done * 100 / total)
                    Base64.encodeToString(bytes, Base64.NO_WRAP)
                }
            }
            return PassportData(files[0], files[1], files[2], files[3], files[4])
        } finally {
            service.close()
        }
    }

    /** scuba's card service over Android's IsoDep connection. */
    private class IsoDepCardService(private val isoDep: IsoDep) : CardService() {
        override fun open() {
            if (!isoDep.isConnected) isoDep.connect()
        }

        override fun isOpen(): Boolean = isoDep.isConnected

        override fun transmit(command: CommandAPDU): ResponseAPDU {
            try {
                return ResponseAPDU(isoDep.transceive(command.bytes))
            } catch (e: Exception) {
                throw CardServiceException("Could not transmit to the chip", e)
            }
        }

        override fun getATR(): ByteArray? = isoDep.historicalBytes ?: isoDep.hiLayerResponse

        override fun close() {
            try {
                isoDep.close()
            } catch (_: Exception) {
            }
        }

        override fun isConnectionLost(e: Exception?): Boolean = !isoDep.isConnected
    }
}
