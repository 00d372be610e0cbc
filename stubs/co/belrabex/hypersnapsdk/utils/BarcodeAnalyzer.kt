/*
 * Stands in for the eKYC SDK's barcode analyzer and UI config helper (HyperSnap, not served): the
 * analyzer keeps the barcodes last detected; the config helper is marked applied (a).
 */
package co.belrabex.hypersnapsdk.utils

class BarcodeAnalyzer {
    var barcodes: List<*> = emptyList<Any>()
        private set

    companion object {
        @JvmStatic
        fun onBarcodesDetected(analyzer: BarcodeAnalyzer, barcodes: List<*>) { analyzer.barcodes = barcodes }
    }
}

class HyperSnapUIConfigUtil {
    var applied = false
        private set

    companion object {
        @JvmStatic
        fun a(util: HyperSnapUIConfigUtil) { util.applied = true }
    }
}
