/*
 * The QR scanner screen of QrCodeActivity (layout fragment_qr_code). The camera preview decodes a
 * code, or one is read from an image picked from the device (startForResult); parseQrCode sends the
 * text to the server's QR parser and opens QrInfoFragment with the parsed QR info. The camera
 * starts once the camera permission is granted (permissionLauncher); the corner buttons open my
 * QR, close the screen, pick an image and show the scanning help through QrClickListener3.
 */
package app.payment.confirm

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.QrApi
import app.core2.ActionHolder
import app.http.logging.ServiceLocator
import app.ui.binding.CodeScannerBinding
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import retrofit2.Call
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrInfoResponseModel
import vn.bellano.gpaysdkmodule.data.model.qrCode.QrParseRequestModel
import vn.bellano.gpaysdkmodule.ui.customLayout.customScanner.CodeScanner
import vn.bellano.gpaysdkmodule.ui.view.activity.QrCodeActivity

class ScanQrFragment : BaseBellaNoFragment() {
    var binding: CodeScannerBinding? = null
    lateinit var codeScanner: CodeScanner
    /** Whether Android would still explain the camera permission; once false a refusal sends the user to the settings. */
    var scanEnabled = true
    val qrInfoLiveData = MutableLiveData<Any?>()
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { QrScanResultCallback(this, 0).onActivityResult(it) }
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { QrScanResultCallback(this, 1).onActivityResult(it) }

    override fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: CodeScannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code, container, false)
        this.binding = binding
        val root = binding.root
        codeScanner = CodeScanner(requireContext(), root.findViewById(R.id.scanner))
        codeScanner.setDecodeCallback { text -> if (isAdded) parseQrCode(text) }
        root.findViewById<View>(R.id.topRightIcon)!!.setOnClickListener(QrClickListener3(this, 0))
        root.findViewById<View>(R.id.backIcon)!!.setOnClickListener(QrClickListener3(this, 1))
        root.findViewById<View>(R.id.bottomBar)!!.setOnClickListener(QrClickListener3(this, 2))
        root.findViewById<View>(R.id.middleBar)!!.setOnClickListener(QrClickListener3(this, 3))
        qrInfoLiveData.observe(viewLifecycleOwner, Observer { value -> (value as? QrInfoResponseModel)?.let { openQrInfo(it) } })
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        // A QR text handed over by the host (QrCodeActivity's stringQR) is parsed as if scanned.
        (activity as? QrCodeActivity)?.qrString?.takeIf { it.isNotEmpty() }?.let { parseQrCode(it) }
        return root
    }

    override fun refreshData() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeScanner.startPreview()
        }
    }

    override fun onPause() {
        super.onPause()
        codeScanner.stopPreview()
    }

    override fun releaseResources() {
        codeScanner.releaseResources()
        binding = null
    }

    /** An empty text (nothing readable) shows an error and scanning goes on; any other text is parsed by the server. */
    fun parseQrCode(text: String) {
        log("scan qr: $text")
        scannedText = text
        if (text.isEmpty()) {
            showErrorDialog(i_2.c0(requireContext(), R.string.error_common, true))
            codeScanner.startPreview()
            return
        }
        if (!i_2.w0(requireActivity(), 6)) return
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ServiceLocator.create(QrApi::class.java).parseQr(QrParseRequestModel(text)) as Call<BaseResponseModel<*>>)
            .enqueue(ActionHolder(20, this, qrInfoLiveData))
    }

    /** The text last sent to the parser: the parsed info carries it on (qrInfor) to the check and the pay. */
    var scannedText = ""

    fun openQrInfo(qrInfo: QrInfoResponseModel) {
        qrInfo.qrInfor = scannedText
        qrInfo.isScanQRV2OFSkyJoy = (activity as? QrCodeActivity)?.isScanQrV2 ?: false
        val fragment = QrInfoFragment().apply { arguments = Bundle().apply { putSerializable("qrInfoResponseModel", qrInfo) } }
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.flow_container, fragment, null)
            .addToBackStack("qrInfoFragment")
            .commit()
    }
}
