/*
 * A screen of the transfer flow (TransferActivity) that opens the QR scanner; the scanner's answer
 * (CallbackDispatcher2 kind 2) opens the bank transfer form or the flow's result.
 */
package transfer

import androidx.fragment.app.Fragment

open class TransferFragment : Fragment()
