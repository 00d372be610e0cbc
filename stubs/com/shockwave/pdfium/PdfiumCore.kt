/*
 * Stands in for the PDF renderer core (Pdfium bindings, not served): a document opened from its
 * bytes and password, whose pages a viewer draws. No native renderer is part of this build, so a
 * document keeps its bytes and page count 0. Written from the caller TaggedDelegate.
 */
package com.shockwave.pdfium

class PdfDocument(@JvmField val bytes: ByteArray?, @JvmField val password: String?) {
    @JvmField var pageCount = 0
}

class PdfiumCore {
    /** Opens the document held in [bytes] with [password]. */
    fun newDocument(data: ByteArray?, password: String?): PdfDocument = PdfDocument(data, password)

    /** Opens the document read from the open file [fd] with [password]. */
    fun newDocument(fd: android.os.ParcelFileDescriptor?, password: String?): PdfDocument =
        newDocument(fd?.let { java.io.FileInputStream(it.fileDescriptor).readBytes() }, password)
}

