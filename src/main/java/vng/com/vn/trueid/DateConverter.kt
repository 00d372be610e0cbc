/*
 * Date forms of the chip-ID QR scan: the QR's ddMMyyyy birth date as the MRZ's yyMMdd, and the
 * card's expiry date derived from that birth date (the next of the 25th, 40th and 60th birthdays).
 */
package vng.com.vn.trueid

object DateConverter {
    fun toMrzDate(date: String): String = toYyMmdd(date)

    fun toExpiryDate(mrzBirthDate: String): String = getCardExpiryDate(mrzBirthDate)
}
