/*
 * Stands in for a PDF viewer library's document source (not served): opens a document with the
 * renderer core. Written from the caller TaggedDelegate.
 */
package pdf

import android.content.Context
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

interface PdfSource {
    fun openDocument(version: Context?, hash: PdfiumCore, s: String?): PdfDocument
}
