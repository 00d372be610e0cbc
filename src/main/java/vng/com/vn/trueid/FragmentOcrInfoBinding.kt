/*
 * View binding of trueid_fragment_ocr_info, the OCR result form. OcrInfoFragment looks every view
 * up and passes them in layout order. OcrExpiryFragment reads some under other spellings
 * (ocrViewIdNumber, ocrViewIdAddress) and the sex row's title and the id-type row through ocrViewSexTitle
 * and ocrViewHint.
 */
package vng.com.vn.trueid

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding

/**
 * Constructor parameters are positional, and many share a type (AppCompatTextView, LinearLayout,
 * AppCompatEditText). A caller that passes two same-typed views in the wrong order still compiles,
 * and the binding then hands back the wrong view under each name. Only rootView is private, and it
 * is reached through getRoot.
 */
class FragmentOcrInfoBinding(
    private val rootView: RelativeLayout,
    val btnBack: ImageView,
    val btnContinue: AppCompatButton,
    val ocrBirthDay: AppCompatTextView,
    val ocrBirthDaySex: LinearLayout,
    val ocrBirthDayTitle: AppCompatTextView,
    val ocrDayOfExpiry: AppCompatTextView,
    val ocrDayOfExpiryTitle: AppCompatTextView,
    val ocrDayOfIssue: AppCompatTextView,
    val ocrDayOfIssueTitle: AppCompatTextView,
    val ocrFullName: AppCompatEditText,
    val ocrFullNameTitle: AppCompatTextView,
    val ocrIDAddress: AppCompatEditText,
    val ocrIDAddressTitle: AppCompatTextView,
    val ocrIDNumber: AppCompatEditText,
    val ocrIDNumberDate: LinearLayout,
    val ocrIDNumberTitle: AppCompatTextView,
    val ocrIdType: AppCompatTextView,
    val ocrIdTypeTitle: AppCompatTextView,
    val ocrPlaceOfIssue: AppCompatTextView,
    val ocrPlaceOfIssueTitle: AppCompatTextView,
    val ocrSex: AppCompatTextView,
    val ocrSexTitle: AppCompatTextView,
    val ocrViewBirthday: LinearLayout,
    val ocrViewDayOfExpiry: LinearLayout,
    val ocrViewDayOfIssue: LinearLayout,
    val ocrViewFullName: LinearLayout,
    val ocrViewIDAddress: LinearLayout,
    val ocrViewIDNumber: LinearLayout,
    val ocrViewIDType: LinearLayout,
    val ocrViewPlaceOfIssue: LinearLayout,
    val ocrViewSex: LinearLayout,
    val progressBarLayout: LinearLayout,
    val titleTop: AppCompatTextView,
    val viewOCR: LinearLayout
) : ViewBinding {
    /**
     * Each alias below is a getter rather than a stored field, so it returns the very view held by
     * the property it reads. Changing text or visibility through either name changes that one
     * view.
     */
    val ocrViewIdNumber: LinearLayout get() = ocrViewIDNumber
    val ocrViewIdAddress: LinearLayout get() = ocrViewIDAddress
    val ocrViewSexTitle: AppCompatTextView get() = ocrSexTitle
    /**
     * ocrViewHint returns the id-type row's LinearLayout, not a separate hint view, so hiding it
     * hides the whole id-type row.
     */
    val ocrViewHint: LinearLayout get() = ocrViewIDType

    /**
     * The override narrows ViewBinding.getRoot's View return type to RelativeLayout, so callers
     * get the root's own type without a cast.
     */
    override fun getRoot(): RelativeLayout = rootView
}
