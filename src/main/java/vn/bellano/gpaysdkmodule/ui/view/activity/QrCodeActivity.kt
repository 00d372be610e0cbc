/*
 * Hosts the QR flow in a single container, choosing at start from intent extras whether to show
 * MyQrFragment or ScanQrFragment, each pushed onto the back stack. qrString and isScanQrAutoBack
 * keep extras as public fields. isScanQrV2 changes back handling so the activity closes at once
 * instead of popping fragments.
 */
package vn.bellano.gpaysdkmodule.ui.view.activity

import app.base.BaseFlowActivity
import enums.NotificationType
import app.payment.confirm.MyQrFragment
import app.payment.confirm.ScanQrFragment
import vn.bellano.gpaysdkmodule.R

class QrCodeActivity : BaseFlowActivity() {

    var qrString: String = ""
    var isScanQrAutoBack = false
    var isScanQrV2 = false
    /**
     * With the V2 flag set, back finishes the whole activity even while fragments remain on the
     * back stack; otherwise the base class handles it.
     */
    override fun onBackPressed() {
        if(isScanQrV2){
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun getLayoutId() = R.layout.activity_layout

    override fun observeLiveData() {}

    override fun initViews() {
        isScanQrV2 = intent.getBooleanExtra("isScanQRV2", false)
        qrString = intent.getStringExtra("stringQR") ?: ""
        // Only a type extra equal to NotificationType.MyQR's value selects MyQrFragment. A missing
        // type becomes an empty string and falls to the scanner, and any exception while reading
        // extras also gives false.
        val isMyQrFlag: Boolean = try {
            intent.getStringExtra("Phone")
            val type = intent.getStringExtra("type") ?: ""
            type == NotificationType.MyQR.value
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (isMyQrFlag) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.flow_container, MyQrFragment())
                addToBackStack("MyQRFragment")
                commit()
            }
            isScanQrAutoBack = intent.getBooleanExtra("isScanQrAutoBack", false)
        } else {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.flow_container, ScanQrFragment())
                addToBackStack("qrCodeFragment")
                commit()
            }
            isScanQrAutoBack = intent.getBooleanExtra("isScanQrAutoBack", false)

        }
    }

}
