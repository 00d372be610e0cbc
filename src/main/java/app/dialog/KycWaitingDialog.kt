/*
 * The notice shown while the user's KYC is under review (layout_home_kyc_waiting); cancelable says
 * whether back and outside taps close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import vn.bellano.gpaysdkmodule.R

class KycWaitingDialog(context: Context, private val cancelable: Boolean) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_home_kyc_waiting)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }
}
