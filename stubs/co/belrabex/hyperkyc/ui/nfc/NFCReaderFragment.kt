/*
 * Stands in for the eKYC SDK's NFC chip reader screens (HyperKYC, not served): the native one and the
 * one inside the web workflow; each keeps whether the NFC permission it asked for was granted.
 */
package co.belrabex.hyperkyc.ui.nfc

import androidx.fragment.app.Fragment

class NFCReaderFragment : Fragment() {
    var permissionGranted: Boolean? = null
        private set

    companion object {
        @JvmStatic
        fun handlePermissionResult(fragment: NFCReaderFragment, granted: Boolean) { fragment.permissionGranted = granted }
    }
}

class WebCoreNFCReaderFragment : Fragment() {
    var permissionGranted: Boolean? = null
        private set

    companion object {
        @JvmStatic
        fun handlePermissionResult(fragment: WebCoreNFCReaderFragment, granted: Boolean) { fragment.permissionGranted = granted }
    }
}
