/*
 * Shows the signed-in user's own payment QR code together with their name, phone number and, when
 * one exists, their virtual bank account. onCreateView inflates the binding, sizes the QR to the
 * screen, wires the header and buttons, and then calls loadQrCode. loadQrCode tries three sources
 * in turn: the cached base64 qrImage, a bitmap drawn locally from the qrInfo text with a logo laid
 * over it, and a server request. Results from the view model reach the fragment through three
 * LiveData observers. Every method here dereferences mBinding, so it must run between onCreateView
 * and releaseResources.
 */
package app.payment.confirm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import api.QrApi
import app.bank.link.ClickDispatcher
import app.cache.AppDataCache
import androidx.lifecycle.MutableLiveData
import app.core2.ActionHolder
import vn.bellano.gpaysdkmodule.data.model.base.BaseResponseModel
import app.cache.SdkState
import enums.Language
import enums.PartnerType
import event.BaseEvent
import auth.AuthOperation
import app.ui.binding.BaseProgressBinding
import androidx.core.graphics.drawable.toBitmap
import app.viewmodel.KycPhotoListViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.sentry.hints.i_2
import passcode.BaseBellaNoFragment
import vn.bellano.gpaysdkmodule.R
import vn.bellano.gpaysdkmodule.data.model.base.BaseErrorModel
import java.util.Random

class MyQrFragment : BaseBellaNoFragment() {
    var mBinding: BaseProgressBinding? = null
    lateinit var myQrCodeViewModel: KycPhotoListViewModel
    /**
     * Starts at 500 but is replaced in onCreateView before any QR is drawn. It sets the image
     * view's size, the generated bitmap's size and the logo's size (15% of it).
     */
    var QR_SIZE = 500
    /**
     * Filled from the profile's virtual account in observeBankInfo. bankName is read only by
     * setupAccountNumber, and an empty value adds no bank suffix.
     */
    var bankId = ""
    var bankName = ""
    /**
     * Filled by setupViews and read by onCreateView, so icon2 gets an image only if setupViews ran
     * first.
     */
    val listImage = ArrayList<Drawable?>()

    companion object {
        // Draws the view onto a new bitmap of the same size, for example to save or share the QR
        // card. Bitmap.createBitmap rejects a zero width or height, so the view must already be
        // laid out.
        fun captureView(view: LinearLayoutCompat): Bitmap {
            val bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            val drawable: Drawable? = view.background
            if (drawable != null) {
                drawable.draw(c)
            } else {
                // With no background the bitmap would otherwise stay transparent, so white is
                // painted first.
                c.drawColor(Color.WHITE)
            }
            view.draw(c)
            return bitmap
        }
    }

    override fun setupViews() {
        listImage.add(requireActivity().getDrawable(R.drawable.ic_muscle))
        listImage.add(requireActivity().getDrawable(R.drawable.ic_supper_man_modify))
        listImage.add(requireActivity().getDrawable(R.drawable.ic_funny))
        listImage.add(requireActivity().getDrawable(R.drawable.ic_angry))
        listImage.add(requireActivity().getDrawable(R.drawable.ic_finger))
    }

    override fun refreshData() {

    }

    override fun releaseResources() {
        mBinding = null
    }

    override fun setBackgroundState(state: Boolean) {
        // Loading may be toggled after releaseResources has cleared the binding, so the call is
        // dropped in that case.
        if (!isBindingReady()) return

        setLoading(state)
    }

    fun setupAccountNumber() {
        val accountNumber = SdkState.userProfile.profileModel.virtualAccount.accNo
        if (accountNumber.isNotEmpty()) {

            // For example, a bankName of "ABC" gives " (ABC)", which goes in front of the
            // localized account label.
            val bankingString = if (bankName.isNotEmpty()) {
                " ($bankName)"
            } else {
                ""
            }

            mBinding!!.label8.text =
                bankingString + i_2.c0(requireContext(), R.string.label_banking_accout, true)

            mBinding!!.label1.text = accountNumber

            // The account number is captured here, so the listener keeps the value that was
            // current when this ran.
            mBinding!!.icon3.setOnClickListener(ClickDispatcher(1, this, accountNumber))

            mBinding!!.label8.visibility = View.VISIBLE
            // Label and panel are always shown or hidden together, depending on whether the
            // profile has an account number.
            mBinding!!.panelOne.visibility = View.VISIBLE
        } else {
            mBinding!!.label8.visibility = View.GONE
            mBinding!!.panelOne.visibility = View.GONE
        }
    }

    /**
     * Resets the background to layer_radius_2dp before styling, so calling this again replaces the
     * earlier look.
     */
    fun styleButton(buttonView: LinearLayoutCompat, labelText: TextView) {
        buttonView.background = requireContext().getDrawable(R.drawable.layer_radius_2dp)

        // Takes the gradient branch only when "&" appears after the first character of i_2.O(). An
        // "&" at index 0 or no "&" at all falls through to the i_2.J0 branch, which receives the
        // background set above.
        if (i_2.O().indexOf("&") > 0) {
            val gradientBackground = i_2.S(
                i_2.R(),
                i_2.O()
            )
            buttonView.background = gradientBackground
        } else {
            i_2.J0(
                buttonView.background,
                strokeColor = i_2.R(),
                backgroundColor = i_2.N()
            )
        }

        labelText.setTextColor(i_2.R())
    }

    fun loadQrCode() {
        if (SdkState.userProfile.profileModel.qrImage.isNotEmpty()) {
            try {
                log("set image myQr from profileModel.qrImage")
                // Base64.decode throws IllegalArgumentException on malformed input, and the catch
                // below handles that. BitmapFactory.decodeByteArray returns null on bytes it
                // cannot decode rather than throwing.
                val decodeString = Base64.decode(SdkState.userProfile.profileModel.qrImage, Base64.DEFAULT)
                val decodeImage = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
                mBinding!!.icon4.setImageBitmap(decodeImage)
                mBinding!!.icon4.layoutParams.height = QR_SIZE
                mBinding!!.icon4.layoutParams.width = QR_SIZE

                // The cached image has no logo drawn on it, so the logo is shown in icon1 instead.
                mBinding!!.icon1.setImageBitmap(getLogoBitmap())

                mBinding!!.label6.visibility = View.GONE
                mBinding!!.panelTwo.visibility = View.VISIBLE
            } catch (e: Exception) {
                log("error get image from profileModel.qrImage")
                // A failed qrImage falls back to drawing the code from qrInfo, and shows the error
                // text only when qrInfo is empty too.
                if (SdkState.userProfile.profileModel.qrInfo.isNotEmpty()) {
                    showQrInfoBitmap()
                    mBinding!!.label3.visibility = View.GONE
                } else {
                    val errorStr: String =
                        " qrImage" + if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"

                    mBinding!!.label6.text = errorStr

                    mBinding!!.label6.visibility = View.VISIBLE
                }
            }
            // These lines run after both the try and the catch, so they set the final visibility
            // for the qrImage branch either way.
            mBinding!!.label3.visibility = View.GONE
            mBinding!!.label6.visibility = View.GONE
            mBinding!!.panelTwo.visibility = View.VISIBLE
            //qrInfo
        } else if (SdkState.userProfile.profileModel.qrInfo.isNotEmpty()) {
            showQrInfoBitmap()
            mBinding!!.label3.visibility = View.GONE
            mBinding!!.label6.visibility = View.GONE
            mBinding!!.panelTwo.visibility = View.VISIBLE
        } else {
            // no QR data cached: request it from the server
            val viewModel = myQrCodeViewModel
            // The request is made only when i_2.w0 returns true for the activity with 6. The
            // loading indicator is turned on before the call is queued, and the AuthOperation
            // callback delivers the reply into qrLiveData, which is observed in onCreateView.
            if (i_2.w0(viewModel.activity, 6)) {
                val data = viewModel.qrLiveData
                val repository = viewModel.repository
                repository.event.showLoading(true)
                ((repository.qrApi as QrApi).getMyQrInfo() as retrofit2.Call<BaseResponseModel<*>>).enqueue(ActionHolder(19, repository, data))
            }
            // The QR panel stays hidden and the spinner shows until an observer handles the reply.
            mBinding!!.panelTwo.visibility = View.GONE
            mBinding!!.progressBar.visibility = View.VISIBLE
        }
    }

    fun showQrInfoBitmap() {
        try {
            log("set image myQr from profileModel.qrInfo")
            val bitmap = generateQrBitmap(SdkState.userProfile.profileModel.qrInfo)

            // A null result leaves icon4 with whatever image it had, while the panel is still made
            // visible.
            if (bitmap != null) {
                mBinding!!.icon4.setImageBitmap(bitmap)
            }

            mBinding!!.label6.visibility = View.GONE
            mBinding!!.panelTwo.visibility = View.VISIBLE
        } catch (e: Exception) {
            log("error gen image qr")
            val errorStr: String =
                " qrInfo" + if (SdkState.language == Language.En.value) "Something went wrong. Please try again later" else "\u0110\u00e3 c\u00f3 l\u1ed7i x\u1ea3y ra. Xin vui l\u00f2ng th\u1eed l\u1ea1i sau"
            mBinding!!.label6.text = errorStr

            mBinding!!.label6.visibility = View.VISIBLE
        }
    }

    /**
     * The logo is always square at 15% of QR_SIZE. For example, a QR_SIZE of 720 gives (720 *
     * 0.15).toInt() = 108 pixels.
     */
    fun getLogoBitmap(): Bitmap {
        val bitmapLogo: Bitmap
        if (SdkState.clientName == PartnerType.BELLANO.value) {
            bitmapLogo = requireContext().getDrawable(R.drawable.ic_launcher_logo_size_forground)!!.toBitmap(
                (QR_SIZE * 0.15).toInt(),
                (QR_SIZE * 0.15).toInt()
            )
        } else {
            bitmapLogo = requireContext().getDrawable(R.drawable.ic_bank_logo)!!.toBitmap(
                (QR_SIZE * 0.15).toInt(),
                (QR_SIZE * 0.15).toInt()
            )
        }
        return bitmapLogo
    }

    fun generateQrBitmap(qrInfo: String): Bitmap? {
        log("get bitmap from qrInfo")
        try {
            val hintMap = HashMap<EncodeHintType, Any>()
            // Keeps a quiet zone one module wide around the code instead of the larger default.
            hintMap[EncodeHintType.MARGIN] = 1

            val qrCodeWriter = QRCodeWriter()
            // QRCodeWriter scales the matrix up to QR_SIZE by QR_SIZE. A true cell is a dark
            // module.
            val encodeHints: BitMatrix = qrCodeWriter.encode(
                qrInfo,
                BarcodeFormat.QR_CODE,
                QR_SIZE,
                QR_SIZE,
                hintMap
            )

            val bitmapLogo = getLogoBitmap()
            val bitmap = Bitmap.createBitmap(
                QR_SIZE,
                QR_SIZE,
                Bitmap.Config.RGB_565
            )
            // One setPixel call per pixel, so a QR_SIZE of 720 means 518,400 calls on the calling
            // thread.
            for (x in 0 until QR_SIZE) {
                for (y in 0 until QR_SIZE) {
                    bitmap.setPixel(x, y, if (encodeHints.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }

            val newBitmap = overlayBitmap(bitmap, bitmapLogo)

            return newBitmap
        } catch (e: Exception) {
            log("error get bitmap from qrInfo")
            return null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = BaseProgressBinding.inflate(inflater, container, false)
        myQrCodeViewModel = KycPhotoListViewModel(this, requireActivity(), 2)

        // Screen width minus 30 dp on each side, then 80% of that. For example, 1080 px at density
        // 3 gives (1080 - 180) * 0.8 = 720.
        QR_SIZE = ((requireActivity().resources.displayMetrics.widthPixels - (30 * 2) * resources.displayMetrics.density) * 0.8).toInt()

        //set title header
        val title = i_2.c0(requireContext(), R.string.title_my_qr, true)
        mBinding!!.layoutHeader.setTitle(title)
        // One listener class serves all four buttons. The second argument (0 back, 1 header icon,
        // 2 download, 3 share) picks the action.
        mBinding!!.layoutHeader.btnBack.setOnClickListener(QrClickListener(this, 0))
        mBinding!!.layoutHeader.imgIconMenuRight.setImageDrawable(
            requireContext().getDrawable(
                R.drawable.ic_share_arrow_modify
            )
        )
        mBinding!!.layoutHeader.imgIconMenuRight.setOnClickListener(
            QrClickListener(this, 1)
        )
        i_2.K0(mBinding!!.layoutHeader.imgIconMenuRight, null)

        //icon muscle || superman
        if (SdkState.clientName == PartnerType.BELLANO.value) {
            mBinding!!.icon6.setImageResource(R.drawable.ic_superman)
        } else {
            mBinding!!.icon6.setImageResource(R.drawable.ic_muscle_modify)
        }

        if (listImage.isNotEmpty()) {
            // nextInt(4) returns 0 to 3, so the pick comes from the first four entries of
            // listImage.
            val index = Random().nextInt(4)
            val image = listImage[index]
            mBinding!!.icon2.setImageDrawable(image)
        }

        // Must come after the binding is inflated and QR_SIZE is computed, because loadQrCode uses
        // both.
        loadQrCode()


        mBinding!!.label4.setTextColor(i_2.h0())

        mBinding!!.label4.text = SdkState.userProfile.profileModel.kycInfo.fullName
        mBinding!!.label5.text = SdkState.userProfile.profileModel.phone

        //account bank
        setupAccountNumber()

        //download QR
        styleButton(mBinding!!.btnDownload, mBinding!!.tvDownload)
        i_2.K0(mBinding!!.imgDownLoad, null)
        mBinding!!.btnDownload.setOnClickListener(
            QrClickListener(this, 2)
        )

        //share QR
        styleButton(mBinding!!.btnShareMyQR, mBinding!!.tvShare)
        i_2.K0(mBinding!!.imgShare, null)
        mBinding!!.btnShareMyQR.setOnClickListener(
            QrClickListener(this, 3)
        )

        // Applied again here so the view is sized even on the branches of loadQrCode that do not
        // set it.
        mBinding!!.icon4.layoutParams.width = QR_SIZE
        mBinding!!.icon4.layoutParams.height = QR_SIZE

        // Observers are tied to viewLifecycleOwner, so they stop once the view is destroyed. The
        // integer passed to QrObserver tells the three streams apart.
        myQrCodeViewModel.qrLiveData.observe(viewLifecycleOwner, QrObserver(this,0))
        myQrCodeViewModel.bankInfoLiveData.observe(viewLifecycleOwner, QrObserver(this, 1))
        myQrCodeViewModel.statusLiveData.observe(viewLifecycleOwner, QrObserver(this, 2))

        if (arguments != null) {
            requireArguments().getBoolean("isFlowFromTopup",false)
        }

        observeBankInfo()

        return mBinding!!.root

    }

    //watermark
    fun overlayBitmap(bitmap: Bitmap, logo: Bitmap): Bitmap {
        val bmOverlaySize = bitmap.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // The logo's top-left corner goes at half the size minus the full logo size. For example,
        // 720 and 108 give (252, 252).
        val centreX = (QR_SIZE / 2 - logoWidth).toFloat()
        val centreY = (bmOverlaySize / 2 - logoHeight).toFloat()
        val bmOverlay = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            bitmap.config!!
        )
        val canvas = Canvas(bmOverlay)
        // An identity Matrix copies the QR bitmap unscaled, and the logo is then drawn on top of
        // it.
        canvas.drawBitmap(bitmap, Matrix(), null)
        canvas.drawBitmap(logo, centreX, centreY, null)
        return bmOverlay
    }

    fun observeBankInfo() {
        // Reads bankId before the request is made, from the same profile that setupAccountNumber
        // uses.
        bankId = SdkState.userProfile.profileModel.virtualAccount.bankId
        val viewModel = myQrCodeViewModel
        val callback = this
        val activity = viewModel.activity
        // The same i_2.w0 check as in loadQrCode decides whether the bank info request is made.
        // Results go to bankInfoLiveData, which is observed with QrObserver(this, 1).
        if (i_2.w0(activity, 6)) {
            AppDataCache.loadBankInfo(activity, callback, viewModel.bankInfoLiveData as MutableLiveData<Any>)
        }
    }

    override fun showError(errorModel: BaseErrorModel) {
        if (!isBindingReady()) return

        // The server's message replaces any earlier error text, and the QR panel is hidden so that
        // only the error shows.
        mBinding!!.label6.text = errorModel.getErrorMessage

        mBinding!!.label6.visibility = View.VISIBLE
        mBinding!!.label3.visibility = View.GONE
        mBinding!!.panelTwo.visibility = View.GONE
    }

    fun isBindingReady(): Boolean {
        return mBinding != null
    }
}
