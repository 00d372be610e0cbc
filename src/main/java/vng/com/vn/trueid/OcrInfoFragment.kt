/*
 * Shows the identity data read by OCR in an editable form, checks that the required fields are
 * filled, and stores the edited person in SessionState.person before moving on. onCreateView looks
 * up every view into a FragmentOcrInfoBinding, and onViewCreated wires listeners, styles and
 * fonts. It then fills the form from a copy of the stored person, or shows progress and calls
 * TrueIdApi.helper.requestOcr when none is stored; showPerson is the public way to fill it. Dates travel
 * as dd/MM/yyyy text between parseDate, the date picker and updateDayText. Gender is kept in
 * selectedGender until submitForm builds the new Person.
 */
package vng.com.vn.trueid

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import views.ViewLookup
import vng.com.vn.trueid.models.Person

/**
 * Overrides BaseFragment's applyTheme and bindListeners hooks. Its helpers are OcrInfoFragment
 * extension functions, including those in the companion object, so they run with a fragment as
 * receiver and reach its private state.
 */
open class OcrInfoFragment : BaseFragment() {

    /**
     * Working copy of the person on the form, assigned in onViewCreated only when SessionState
     * already holds one. submitForm reads its gender fallback, origin and ward, district and
     * province fields, so it must be assigned before Continue is pressed or the lateinit access
     * throws.
     */
    lateinit var personLocal: Person
    /**
     * Holds every looked-up view. It is set in onCreateView and read with !! elsewhere, so any use
     * before onCreateView throws a NullPointerException.
     */
    protected var binding: FragmentOcrInfoBinding? = null
    /**
     * Characters that the full-name filter compares typed text against.
     */
    private val allowedSymbols = "~#^|$%&*!@-+_();,."

    // Drops typed text that is found in allowedSymbols
    private val symbolFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val sourceStr = source?.toString() ?: ""
        // contains checks whether the whole typed chunk is a substring of allowedSymbols. Typing
        // "#" or pasting "#^" matches and is replaced by "", while "^#" or "a#" does not match and
        // is kept. A null source goes to the keep branch.
        if (source != null && allowedSymbols.contains(sourceStr, false)) {
            ""
        } else {
            // Returning null tells InputFilter to accept the source text unchanged.
            null
        }
    }

    /**
     * Continue button handler; validation and saving happen in submitForm.
     */
    private fun OcrInfoFragment.onContinueClick(fragmentView: View) {
        submitForm()
    }

    /**
     * Gender chosen on the form: -1 means none yet, 0 male and 1 female. fillForm also uses the
     * value as an item index into the sex menu.
     */
    private var selectedGender = -1

    /**
     * The listener sits on the whole ocrViewSex container, but the menu is anchored to and updates
     * the ocrSex text.
     */
    private fun OcrInfoFragment.onSexClick(fragmentView: View) {
        val viewBinding = binding!!
        showSexMenu(viewBinding.ocrSex)
    }

    private fun OcrInfoFragment.onBirthDayClick(fragmentView: View) {
        val viewBinding = binding!!
        // The current text seeds the picker, and true selects the birthday limit in
        // showDatePicker.
        showDatePicker(viewBinding.ocrBirthDay, viewBinding.ocrBirthDay.text.toString(), true)
    }

    private fun OcrInfoFragment.onDayOfIssueClick(v: View) {
        val viewBinding = binding!!
        showDatePicker(viewBinding.ocrDayOfIssue, viewBinding.ocrDayOfIssue.text.toString(), false)
    }

    private fun OcrInfoFragment.onDayOfExpiryClick(v: View) {
        val viewBinding = binding!!
        showDatePicker(viewBinding.ocrDayOfExpiry, viewBinding.ocrDayOfExpiry.text.toString(), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        val view = inflater.inflate(AppResources.layout.trueid_fragment_ocr_info, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup casts to the expected widget type and throws the named NullPointerException
        // when the ID is absent. A view of another type throws ClassCastException from the cast
        // instead.
        val btnBack = ViewLookup.findChildViewById(AppResources.id.btnBack, view) as ImageView?
            ?: throw missingView(AppResources.id.btnBack)
        val btnContinue = ViewLookup.findChildViewById(AppResources.id.btnContinue, view) as AppCompatButton?
            ?: throw missingView(AppResources.id.btnContinue)
        val ocrBirthDay = ViewLookup.findChildViewById(AppResources.id.ocrBirthDay, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrBirthDay)
        val ocrBirthDaySex = ViewLookup.findChildViewById(AppResources.id.ocrBirthDaySex, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrBirthDaySex)
        val ocrBirthDayTitle = ViewLookup.findChildViewById(AppResources.id.ocrBirthDayTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrBirthDayTitle)
        val ocrDayOfExpiry = ViewLookup.findChildViewById(AppResources.id.ocrDayOfExpiry, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrDayOfExpiry)
        val ocrDayOfExpiryTitle = ViewLookup.findChildViewById(AppResources.id.ocrDayOfExpiryTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrDayOfExpiryTitle)
        val ocrDayOfIssue = ViewLookup.findChildViewById(AppResources.id.ocrDayOfIssue, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrDayOfIssue)
        val ocrDayOfIssueTitle = ViewLookup.findChildViewById(AppResources.id.ocrDayOfIssueTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrDayOfIssueTitle)
        val ocrFullName = ViewLookup.findChildViewById(AppResources.id.ocrFullName, view) as AppCompatEditText?
            ?: throw missingView(AppResources.id.ocrFullName)
        val ocrFullNameTitle = ViewLookup.findChildViewById(AppResources.id.ocrFullNameTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrFullNameTitle)
        val ocrIDAddress = ViewLookup.findChildViewById(AppResources.id.ocrIDAddress, view) as AppCompatEditText?
            ?: throw missingView(AppResources.id.ocrIDAddress)
        val ocrIDAddressTitle = ViewLookup.findChildViewById(AppResources.id.ocrIDAddressTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrIDAddressTitle)
        val ocrIDNumber = ViewLookup.findChildViewById(AppResources.id.ocrIDNumber, view) as AppCompatEditText?
            ?: throw missingView(AppResources.id.ocrIDNumber)
        val ocrIDNumberDate = ViewLookup.findChildViewById(AppResources.id.ocrIDNumberDate, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrIDNumberDate)
        val ocrIDNumberTitle = ViewLookup.findChildViewById(AppResources.id.ocrIDNumberTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrIDNumberTitle)
        val ocrIdType = ViewLookup.findChildViewById(AppResources.id.ocrIdType, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrIdType)
        val ocrIdTypeTitle = ViewLookup.findChildViewById(AppResources.id.ocrIdTypeTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrIdTypeTitle)
        val ocrPlaceOfIssue = ViewLookup.findChildViewById(AppResources.id.ocrPlaceOfIssue, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrPlaceOfIssue)
        val ocrPlaceOfIssueTitle = ViewLookup.findChildViewById(AppResources.id.ocrPlaceOfIssueTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrPlaceOfIssueTitle)
        val ocrSex = ViewLookup.findChildViewById(AppResources.id.ocrSex, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrSex)
        val ocrSexTitle = ViewLookup.findChildViewById(AppResources.id.ocrSexTitle, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.ocrSexTitle)
        val ocrViewBirthday = ViewLookup.findChildViewById(AppResources.id.ocrViewBirthday, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewBirthday)
        val ocrViewDayOfExpiry = ViewLookup.findChildViewById(AppResources.id.ocrViewDayOfExpiry, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewDayOfExpiry)
        val ocrViewDayOfIssue = ViewLookup.findChildViewById(AppResources.id.ocrViewDayOfIssue, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewDayOfIssue)
        val ocrViewFullName = ViewLookup.findChildViewById(AppResources.id.ocrViewFullName, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewFullName)
        val ocrViewIDAddress = ViewLookup.findChildViewById(AppResources.id.ocrViewIDAddress, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewIDAddress)
        val ocrViewIDNumber = ViewLookup.findChildViewById(AppResources.id.ocrViewIDNumber, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewIDNumber)
        val ocrViewIDType = ViewLookup.findChildViewById(AppResources.id.ocrViewIDType, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewIDType)
        val ocrViewPlaceOfIssue = ViewLookup.findChildViewById(AppResources.id.ocrViewPlaceOfIssue, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewPlaceOfIssue)
        val ocrViewSex = ViewLookup.findChildViewById(AppResources.id.ocrViewSex, view) as LinearLayout?
            ?: throw missingView(AppResources.id.ocrViewSex)
        val progressBarLayout = ViewLookup.findChildViewById(AppResources.id.progressBarLayout, view) as LinearLayout?
            ?: throw missingView(AppResources.id.progressBarLayout)
        val titleTop = ViewLookup.findChildViewById(AppResources.id.titleTop, view) as AppCompatTextView?
            ?: throw missingView(AppResources.id.titleTop)
        val viewOCR = ViewLookup.findChildViewById(AppResources.id.viewOCR, view) as LinearLayout?
            ?: throw missingView(AppResources.id.viewOCR)

        // The layout root must be a RelativeLayout, otherwise this cast throws.
        val root = view as RelativeLayout
        // The arguments are positional, so their order must follow FragmentOcrInfoBinding's
        // constructor parameters.
        binding = FragmentOcrInfoBinding(
            root,
            btnBack, btnContinue, ocrBirthDay, ocrBirthDaySex, ocrBirthDayTitle,
            ocrDayOfExpiry, ocrDayOfExpiryTitle, ocrDayOfIssue, ocrDayOfIssueTitle, ocrFullName, ocrFullNameTitle,
            ocrIDAddress, ocrIDAddressTitle, ocrIDNumber, ocrIDNumberDate, ocrIDNumberTitle,
            ocrIdType, ocrIdTypeTitle, ocrPlaceOfIssue, ocrPlaceOfIssueTitle, ocrSex,
            ocrSexTitle, ocrViewBirthday, ocrViewDayOfExpiry, ocrViewDayOfIssue,
            ocrViewFullName, ocrViewIDAddress, ocrViewIDNumber, ocrViewIDType,
            ocrViewPlaceOfIssue, ocrViewSex, progressBarLayout, titleTop,
            viewOCR
        )
        // Android uses the returned root as the fragment's view and passes it on to onViewCreated.
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and styles go first; both read binding, which onCreateView has already set.
        bindListeners()
        applyTheme()
        val viewBinding = binding!!
        viewBinding.titleTop.applyCustomFont()
        viewBinding.ocrIdTypeTitle.applyCustomFont()
        viewBinding.ocrIdType.applyCustomFont()
        viewBinding.ocrFullName.applyCustomFont()
        viewBinding.ocrFullNameTitle.applyCustomFont()
        viewBinding.ocrSexTitle.applyCustomFont()
        viewBinding.ocrSex.applyCustomFont()
        viewBinding.ocrBirthDay.applyCustomFont()
        viewBinding.ocrBirthDayTitle.applyCustomFont()
        viewBinding.ocrIDNumber.applyCustomFont()
        viewBinding.ocrIDNumberTitle.applyCustomFont()
        viewBinding.ocrIDAddressTitle.applyCustomFont()
        viewBinding.ocrIDAddress.applyCustomFont()
        viewBinding.ocrIdTypeTitle.applyCustomFont()
        viewBinding.ocrDayOfIssue.applyCustomFont()
        viewBinding.ocrDayOfIssueTitle.applyCustomFont()
        viewBinding.ocrPlaceOfIssue.applyCustomFont()
        viewBinding.ocrPlaceOfIssueTitle.applyCustomFont()
        viewBinding.btnContinue.applyCustomFont()
        viewBinding.ocrDayOfExpiry.applyCustomFont()
        // With no stored person the form stays empty while the fetch runs.
        val currentPerson = SessionState.person
        if (currentPerson == null) {
            // Shows the progress dialog and asks TrueIdApi for the person, handing this fragment
            // to OcrResultCallback. personLocal is not assigned on this path.
            ProgressDialogManager.shower.show(hostActivity)
            TrueIdApi.helper.requestOcr(OcrResultCallback(this))
        } else {
            // copy() gives the form its own Person instance, separate from the one held in
            // SessionState.
            this.personLocal = currentPerson.copy()
            showPerson(personLocal)
        }
    }

    /**
     * Back button handler; navigation is left to viewModel.
     */
    private fun OcrInfoFragment.onBackClick(fragmentView: View) {
        viewModel.onBack()
    }

    /**
     * Fills the form from any thread. runOnUiThread runs fillForm at once when already on the UI
     * thread and queues it otherwise, so a callback on a background thread can call this.
     */
    fun showPerson(person: Person) {
        val viewBinding = binding!!
        hostActivity.runOnUiThread { fillForm(viewBinding, person) }
    }

    /**
     * Private OcrInfoFragment extensions kept in the companion object. They still run with a
     * fragment as receiver, so they read and write that fragment's binding, selectedGender and
     * hostActivity.
     */
    companion object {
        /**
         * Copies the picked title into the text and records 0 or 1 in selectedGender. Item ids
         * other than the two known ones change nothing. Returning false reports the click as not
         * consumed.
         */
        private fun OcrInfoFragment.onSexMenuItemClick(textView: AppCompatTextView, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == AppResources.id.sort_male) {
                textView.text = item.title
                item.isChecked = !item.isChecked
                this.selectedGender = 0
            } else if (itemId == AppResources.id.sort_female) {
                textView.text = item.title
                item.isChecked = !item.isChecked
                this.selectedGender = 1
            }
            return false
        }

        /**
         * The error helpers share one pattern. Each sets the error marker on its field with the
         * empty-field string and, except for sex, shows the same text as a long toast. The
         * editable fields also take focus so the keyboard can open on them.
         */
        private fun OcrInfoFragment.showBirthDayError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrBirthDay.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
            Toast.makeText(
                this.hostActivity,
                this.hostActivity.getString(AppResources.string.true_ocr_empty_field),
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Sex gets only the error marker, with no toast and no focus change.
         */
        private fun OcrInfoFragment.showSexError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrSex.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
        }

        private fun OcrInfoFragment.showIdAddressError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrIDAddress.requestFocus()
            viewBinding.ocrIDAddress.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
            Toast.makeText(
                this.hostActivity,
                this.hostActivity.getString(AppResources.string.true_ocr_empty_field),
                Toast.LENGTH_LONG
            ).show()
        }

        private fun OcrInfoFragment.showIdNumberError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrIDNumber.requestFocus()
            viewBinding.ocrIDNumber.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
            Toast.makeText(
                this.hostActivity,
                this.hostActivity.getString(AppResources.string.true_ocr_empty_field),
                Toast.LENGTH_LONG
            ).show()
        }

        private fun OcrInfoFragment.showDayOfIssueError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrDayOfIssue.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
            Toast.makeText(
                this.hostActivity,
                this.hostActivity.getString(AppResources.string.true_ocr_empty_field),
                Toast.LENGTH_LONG
            ).show()
        }

        private fun OcrInfoFragment.showFullNameError(viewBinding: FragmentOcrInfoBinding) {
            viewBinding.ocrFullName.error = this.hostActivity.getString(AppResources.string.true_ocr_empty_field)
            viewBinding.ocrFullName.requestFocus()
            Toast.makeText(
                this.hostActivity,
                this.hostActivity.getString(AppResources.string.true_ocr_empty_field),
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Touch listener for viewOCR. On a drag (ACTION_MOVE) it hides the soft keyboard if an
         * editor currently accepts text. Returning false leaves the event unconsumed, so scrolling
         * and child views still receive it; a null event never matches.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun OcrInfoFragment.onTouchHideKeyboard(v: View, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_MOVE) {
                val inputMethodManager =
                    this.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (inputMethodManager.isAcceptingText) {
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            return false
        }

        /**
         * Applies ThemeColors and Helpers2.dpToPx sizes to every field container, title and
         * value. applyTheme runs it on the UI thread.
         */
        private fun OcrInfoFragment.applyStyles(viewBinding: FragmentOcrInfoBinding) {
            val colors = ThemeColors.colors
            val helper = Helpers2

            viewBinding.btnBack.setColorFilter(colors.getCloseColor(), PorterDuff.Mode.SRC_IN)
            viewBinding.titleTop.setTextColor(colors.getTitleColor())
            viewBinding.viewOCR.setTopMargin(helper.dpToPx(20))
            viewBinding.viewOCR.setPadding(helper.dpToPx(20), 0, helper.dpToPx(20), helper.dpToPx(20))

            // ID Type
            viewBinding.ocrViewIDType.setBackground(this.createInputBorder())
            // ID type is dimmed to 40% opacity. bindListeners gives it no click listener, and its
            // text comes from SessionState.
            viewBinding.ocrViewIDType.alpha = 0.4f
            viewBinding.ocrViewIDType.setTopMargin(helper.dpToPx(8))
            viewBinding.ocrIdTypeTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrIdType.setTextColor(colors.getTextColor())

            // Full Name
            viewBinding.ocrFullNameTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrViewFullName.setBackground(this.createInputBorder())
            viewBinding.ocrFullName.setTextColor(colors.getTextColor())
            viewBinding.ocrViewFullName.setTopMargin(helper.dpToPx(8))

            // Birthday & Sex
            viewBinding.ocrViewBirthday.setBackground(this.createInputBorder())
            viewBinding.ocrBirthDayTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrBirthDay.setTextColor(colors.getTextColor())
            viewBinding.ocrViewSex.setBackground(this.createInputBorder())
            viewBinding.ocrSexTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrSex.setTextColor(colors.getTextColor())
            viewBinding.ocrBirthDaySex.setTopMargin(helper.dpToPx(8))

            // ID Address
            viewBinding.ocrViewIDAddress.setBackground(this.createInputBorder())
            viewBinding.ocrIDAddressTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrIDAddress.setTextColor(colors.getTextColor())
            viewBinding.ocrViewIDAddress.setTopMargin(helper.dpToPx(8))

            // ID Number
            viewBinding.ocrViewIDNumber.setBackground(this.createInputBorder())
            viewBinding.ocrIDNumberTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrIDNumber.setTextColor(colors.getTextColor())

            // Date of Expiry (Ngày hết hạn)
            viewBinding.ocrViewDayOfExpiry.setBackground(this.createInputBorder())
            viewBinding.ocrDayOfExpiryTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrDayOfExpiry.setTextColor(colors.getTextColor())

            // Date of Issue & Place
            viewBinding.ocrViewDayOfIssue.setBackground(this.createInputBorder())
            viewBinding.ocrDayOfIssueTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrDayOfIssue.setTextColor(colors.getTextColor())
            viewBinding.ocrIDNumberDate.setTopMargin(helper.dpToPx(8))
            viewBinding.ocrViewPlaceOfIssue.setBackground(this.createInputBorder())
            viewBinding.ocrPlaceOfIssueTitle.setTextColor(colors.getTextTitleColor())
            viewBinding.ocrPlaceOfIssue.setTextColor(colors.getTextColor())
            // Place of issue gets the same dimmed look; fillForm fills it from person.givenPlace.
            viewBinding.ocrViewPlaceOfIssue.alpha = 0.4f
            viewBinding.ocrViewPlaceOfIssue.setTopMargin(helper.dpToPx(8))

            // Nút Continue & Background
            viewBinding.btnContinue.setBackground(this.createButtonBackground())
            viewBinding.btnContinue.setTextColor(colors.getTextButtonColor())
            // The start and end margins come from getDefaultSpacing and go to setMargins as
            // pixels. The bottom margin comes from a dimension resource, truncated to whole pixels
            // by toInt.
            val btnContinue: View = viewBinding.btnContinue
            val marginStart = colors.getDefaultSpacing()
            val marginEnd = colors.getDefaultSpacing()
            val marginBottom = helper.getResources().getDimension(AppResources.dimen.true_button_margin_bottom).toInt()
            // The cast requires the parent layout to give the button margin layout params.
            // Reassigning layoutParams afterwards makes the view apply the new margins.
            val params = btnContinue.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(marginStart, 0, marginEnd, marginBottom)
            btnContinue.layoutParams = params
            viewBinding.root.setBackgroundColor(colors.getBackgroundColor())
        }

        /**
         * Copies a Person into the form. A popup menu is inflated only to read the sex labels, so
         * the label shown matches what showSexMenu later offers.
         */
        private fun OcrInfoFragment.fillForm(viewBinding: FragmentOcrInfoBinding, person: Person) {
            val popupMenu = PopupMenu(hostActivity, viewBinding.ocrSex)
            val menu = popupMenu.menu as MenuBuilder
            popupMenu.menuInflater.inflate(AppResources.menu.true_list_sex, menu)
            val gender = person.gender
            // UNKNOWN in any case leaves gender unset. Otherwise "male" in any case maps to 0 and
            // every other value, such as "Female" or "OTHER", maps to 1. That index picks the menu
            // label, so the menu must list male first and female second.
            if (gender.uppercase(Locale.getDefault()) != "UNKNOWN") {
                selectedGender = if (gender.lowercase(Locale.getDefault()) == "male") 0 else 1
                viewBinding.ocrSex.text = menu.getItem(selectedGender).toString()
            }
            viewBinding.ocrFullName.setText(person.fullname)
            viewBinding.ocrIDNumber.setText(person.idNumber)
            // Empty dates are skipped. Non-empty ones are parsed and rewritten with a two-digit
            // day and month, so "1/2/1990" shows as "01/02/1990".
            if (person.dob.length>0){
                setDateText(viewBinding.ocrBirthDay, person.dob)
            }
            if (person.doi.length>0) {
                setDateText(viewBinding.ocrDayOfIssue, person.doi)
            }
            if (person.dueDate.length>0) {
                setDateText(viewBinding.ocrDayOfExpiry, person.dueDate)
            }
            viewBinding.ocrIDAddress.setText(person.address)
            // ID type and place of issue have no editor on the form; they come from SessionState
            // and from the person.
            viewBinding.ocrIdType.text = SessionState.idTypeName
            viewBinding.ocrPlaceOfIssue.text = person.givenPlace
        }

        /** fillForm as the UI-thread task of showPerson (app.tasks2.TaskRunnable 17) calls it. */
        @JvmStatic @JvmName("fillFormTask")
        fun fillForm(fragment: OcrInfoFragment?, viewBinding: FragmentOcrInfoBinding?, person: Person?) =
            fragment!!.fillForm(viewBinding!!, person!!)
    }

    /**
     * Posts applyStyles to the UI thread with the binding captured now.
     */
    override fun applyTheme() {
        val viewBinding = binding!!
        hostActivity.runOnUiThread { applyStyles(viewBinding) }
    }

    /**
     * Wires clicks for back, continue, the gender container and the three date fields, the
     * keyboard-hiding touch listener and the full-name filter, then builds the step bar for the
     * EDITOCR step.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun bindListeners() {
        val viewBinding = binding!!
        viewBinding.btnBack.setOnClickListener { onBackClick(it) }
        viewBinding.btnContinue.setOnClickListener { onContinueClick(it) }
        viewBinding.viewOCR.setOnTouchListener { v, event -> onTouchHideKeyboard(v, event) }
        // Assigning filters replaces any filters the layout set on ocrFullName, leaving
        // symbolFilter as the only one.
        viewBinding.ocrFullName.filters = arrayOf(symbolFilter)
        viewBinding.ocrViewSex.setOnClickListener { onSexClick(it) }
        viewBinding.ocrBirthDay.setOnClickListener { onBirthDayClick(it) }
        viewBinding.ocrDayOfIssue.setOnClickListener { onDayOfIssueClick(it) }
        viewBinding.ocrDayOfExpiry.setOnClickListener { onDayOfExpiryClick(it) }
        buildStepBar(viewBinding.progressBarLayout, "EDITOCR")
    }

    private fun OcrInfoFragment.submitForm() {
        // A true result from guardClick drops the click.
        if (guardClick()) return
        val viewBinding = binding!!
        // Checks run in form order: full name, birthday, sex, address, ID number, issue date. The
        // first empty or whitespace-only field shows its error and stops the submit. The expiry
        // date is not required.
        if (viewBinding.ocrFullName.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showFullNameError(viewBinding) }
            // Only the editable fields also ask for the soft keyboard; the date and sex fields
            // open pickers instead.
            val inputMethodManager =
                hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(viewBinding.ocrFullName, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        if (viewBinding.ocrBirthDay.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showBirthDayError(viewBinding) }
            return
        }
        if (viewBinding.ocrSex.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showSexError(viewBinding) }
            return
        }
        if (viewBinding.ocrIDAddress.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showIdAddressError(viewBinding) }
            val inputMethodManager =
                hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(viewBinding.ocrIDAddress, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        if (viewBinding.ocrIDNumber.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showIdNumberError(viewBinding) }
            val inputMethodManager =
                hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(viewBinding.ocrIDNumber, InputMethodManager.SHOW_IMPLICIT)
            return
        }
        if (viewBinding.ocrDayOfIssue.text.toString().trim().isEmpty()) {
            hostActivity.runOnUiThread { showDayOfIssueError(viewBinding) }
            return
        }
        // Every value is re-read from the views. The birth and issue dates keep their text
        // untrimmed, while the other texts are trimmed.
        val idNumberValue = viewBinding.ocrIDNumber.text.toString().trim()
        val idTypeValue = SessionState.idType
        // A selectedGender of -1 means the user never chose, so the person's original gender
        // string is kept as it is, including UNKNOWN.
        val genderValue =
            if (selectedGender == -1) personLocal.gender else if (selectedGender == 0) "MALE" else "FEMALE"
        val dobValue = viewBinding.ocrBirthDay.text.toString()
        val fullNameValue = viewBinding.ocrFullName.text.toString().trim()
        val idAddressValue = viewBinding.ocrIDAddress.text.toString().trim()
        val doiValue = viewBinding.ocrDayOfIssue.text.toString()
        val givenPlaceValue = viewBinding.ocrPlaceOfIssue.text.toString().trim()
        // Fields with no editor on this form are carried over from personLocal.
        val originValue = personLocal.origin
        val dueDateValue = viewBinding.ocrDayOfExpiry.text.toString().trim()
        val idOriginDistrictValue = personLocal.idOriginDistrict
        val idOriginProvinceValue = personLocal.idOriginProvince
        val idOriginWardValue = personLocal.idOriginWard
        val idAddressDistrictValue = personLocal.idAddressDistrict
        val idAddressProvinceValue = personLocal.idAddressProvince
        val idAddressWardValue = personLocal.idAddressWard
        val cardHolderValue = SessionState.cardHolder
        // Person takes these arguments by position, so their order must track its constructor. A
        // null cardHolder becomes an empty string.
        val newPerson = Person(
            idNumberValue,
            idTypeValue,
            genderValue,
            dobValue,
            fullNameValue,
            idAddressValue,
            doiValue,
            givenPlaceValue,
            originValue,
            dueDateValue,
            idOriginWardValue,
            idOriginDistrictValue,
            idOriginProvinceValue,
            idAddressProvinceValue,
            idAddressDistrictValue,
            idAddressWardValue,
            cardHolderValue ?: ""
        )
        // Stores the edited person for later steps before advancing; personLocal itself is left
        // untouched.
        SessionState.person = newPerson
        viewModel.onNext()
    }

    /**
     * Builds a fresh popup for each tap and checks the item whose title equals the current text,
     * ignoring case. It stops at the first match, and empty text checks none.
     */
    private fun OcrInfoFragment.showSexMenu(textView: AppCompatTextView) {
        val popupMenu = PopupMenu(hostActivity, textView)
        val menu = popupMenu.menu as MenuBuilder
        popupMenu.menuInflater.inflate(AppResources.menu.true_list_sex, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.title.toString().equals(textView.text.toString(), true)) {
                menu.findItem(item.itemId).isChecked = true
                break
            }
        }
        // A selection goes through onSexMenuItemClick, which writes both the label and
        // selectedGender.
        popupMenu.setOnMenuItemClickListener { item -> onSexMenuItemClick(textView, item) }
        popupMenu.show()
    }

    /**
     * Rewrites a stored date string as dd/MM/yyyy with zero padding. parseDate runs before the
     * try, so a string it cannot parse throws out of this method.
     */
    @SuppressLint("SetTextI18n")
    private fun OcrInfoFragment.setDateText(view: TextView, date: String) {
        val newDate = parseDate(date)
        try {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = Calendar.getInstance().get(Calendar.MONTH)
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            if (newDate.get(Calendar.YEAR) > 100) {
                val year2 = newDate.get(Calendar.YEAR)
                val month2 = newDate.get(Calendar.MONTH)
                val day2 = newDate.get(Calendar.DAY_OF_MONTH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Calendar.MONTH is zero-based, hence the +1: a parsed "05/03/2001" gives MONTH 2 and
        // prints 03.
        view.text = 
            String.format("%02d", newDate.get(Calendar.DAY_OF_MONTH)) + "/" +
                     String.format("%02d", newDate.get(Calendar.MONTH) + 1) + "/" +
                     newDate.get(Calendar.YEAR).toString()
    }

    /**
     * Opens a Holo date picker seeded from the field's text and writes the chosen date back
     * through updateDayText.
     */
    @SuppressLint("SetTextI18n")
    private fun OcrInfoFragment.showDatePicker(
        view: TextView,
        date: String,
        isAdult: Boolean
    ) {
        // Today's date is the fallback start. It is replaced only when the text parses to a year
        // above 100. Empty or unparseable text makes parseDate throw, and the picker then opens on
        // today.
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var month = Calendar.getInstance().get(Calendar.MONTH)
        var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        try {
            val newDate = parseDate(date)
            if (newDate.get(Calendar.YEAR) > 100) {
                year = newDate.get(Calendar.YEAR)
                month = newDate.get(Calendar.MONTH)
                day = newDate.get(Calendar.DAY_OF_MONTH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val datePickerDialog = DatePickerDialog(
            hostActivity,
            android.R.style.Theme_Holo_Dialog,
            { picker, pickedYear, pickedMonth, pickedDay ->
                updateDayText(view, picker, pickedYear, pickedMonth, pickedDay)
            },
            year, month, day
        )
        // No picker allows a date after the current moment.
        datePickerDialog.datePicker.maxDate = Date().time
        if (isAdult) {
            // Birthday must be at least 14 years ago
            val calendar = Calendar.getInstance().apply {
                time = Date()
                add(Calendar.YEAR, -14)
            }
            // For birthdays this stricter limit replaces the one above: if today is day D of year
            // Y, the latest choice is day D of year Y minus 14.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }
        datePickerDialog.show()
    }

    /**
     * DatePicker months are zero-based like Calendar's, so the values go straight into set. The
     * result uses setDateText's format: a pick of (2000, 0, 5) becomes "05/01/2000", which
     * parseDate can read back when the picker reopens.
     */
    private fun OcrInfoFragment.updateDayText(
        dayText: TextView,
        datePicker: DatePicker?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth, 0, 0)
        }.also { calendar ->
            dayText.text = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)) + "/" +
                    String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "/" +
                    calendar.get(Calendar.YEAR).toString()
        }
    }

    /**
     * Parses dd/MM/yyyy text in the default locale. SimpleDateFormat is lenient by default, so
     * "32/01/2000" rolls over to the first of February. Text that fails to parse throws
     * ParseException to the caller.
     */
    private fun parseDate(date: String): Calendar {
        val secsDate = SimpleDateFormat("dd/MM/yyyy").parse(date)
        return Calendar.getInstance().apply {
            time = secsDate
        }
    }

}
