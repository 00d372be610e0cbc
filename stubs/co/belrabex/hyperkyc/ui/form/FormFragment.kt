/*
 * Stands in for the eKYC SDK's dynamic form step (HyperKYC, not served): a scrolling column of
 * components (checkbox, radio, date, dropdown, text, chip button, lists, file upload), each keeping
 * its value under its id in the form's values; handlers raise the component's workflow event
 * (recorded in events), and the submit button marks the form submitted.
 */
package co.belrabex.hyperkyc.ui.form

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.databinding.HkFragmentFormBinding
import co.belrabex.hyperkyc.ui.form.models.PickedFile
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar
import java.util.Locale
import kycform.DynamicListItem

class FormFragment : Fragment() {
    val values = LinkedHashMap<String, Any?>()
    val events = ArrayList<String>()
    var listResult: List<*> = emptyList<Any?>()
    var submitted = false
    var binding: HkFragmentFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HkFragmentFormBinding.inflate(inflater).also { binding = it }.root

    open class Component(val form: FormFragment, val id: String) {
        fun raise(handler: WorkflowModule.Properties.Section.Component.Handler) { form.events.add(handler.onClick) }
    }

    class Checkbox(form: FormFragment, id: String) : Component(form, id), CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) { form.values[id] = isChecked }
    }

    class Radio(form: FormFragment, id: String) : Component(form, id), CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) { if (isChecked) form.values[id] = buttonView.text.toString() }

        companion object {
            @JvmStatic fun onRadioClicked(radio: Radio, handler: WorkflowModule.Properties.Section.Component.Handler, view: View?) = radio.raise(handler)
        }
    }

    class Date(form: FormFragment, id: String) : Component(form, id) {
        fun pick(field: TextView) {
            val today = Calendar.getInstance()
            DatePickerDialog(field.context, { _, y, m, d ->
                val text = String.format(Locale.US, "%02d/%02d/%04d", d, m + 1, y)
                field.text = text
                form.values[id] = text
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }

        companion object {
            @JvmStatic fun b(field: TextInputEditText, form: FormFragment, date: Date, view: View?) = date.pick(field)
            @JvmStatic fun c(date: Date, view: View?, hasFocus: Boolean) { if (hasFocus && view is TextView) date.pick(view) }
        }
    }

    class Dropdown(form: FormFragment, id: String) : Component(form, id) {
        companion object {
            @JvmStatic fun b(dropdown: Dropdown, view: View?, hasFocus: Boolean) {
                if (hasFocus) (view as? AutoCompleteTextView)?.showDropDown()
                else dropdown.form.values[dropdown.id] = (view as? TextView)?.text?.toString()
            }
        }
    }

    class Text(form: FormFragment, id: String) : Component(form, id) {
        companion object {
            @JvmStatic fun b(text: Text, view: View?, hasFocus: Boolean) {
                if (!hasFocus) text.form.values[text.id] = (view as? TextView)?.text?.toString()
            }
        }
    }

    class ChipButton(form: FormFragment, id: String) : Component(form, id) {
        companion object {
            @JvmStatic fun onChipClicked(chip: ChipButton, handler: WorkflowModule.Properties.Section.Component.Handler, view: View?) = chip.raise(handler)
        }
    }

    class DynamicList(form: FormFragment, id: String) : Component(form, id) {
        companion object {
            @JvmStatic fun onItemClicked(list: DynamicList, item: Any?, view: View?) { list.form.values[list.id] = item }
        }
    }

    class DynamicListV2 {
        class ItemVH(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                @JvmStatic fun onItemClicked(item: DynamicListItem, arg: Any?, view: View?) { item.selected = !item.selected }
            }
        }
    }

    class FileUpload(form: FormFragment, id: String) : Component(form, id) {
        val files = ArrayList<PickedFile>()
        var pickRequested = false

        class AddFileVH(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                @JvmStatic fun a(upload: FileUpload, view: View?) { upload.pickRequested = true }
            }
        }

        class PickedFileVH(view: View) : RecyclerView.ViewHolder(view) {
            companion object {
                @JvmStatic fun onPickedFileClicked(upload: FileUpload, file: PickedFile, view: View?) { upload.files.remove(file); upload.store() }
                @JvmStatic fun b(upload: FileUpload, holder: PickedFileVH, form: FormFragment, view: View?) {
                    val position = holder.bindingAdapterPosition
                    if (position in upload.files.indices) { upload.files.removeAt(position); upload.store() }
                }
            }
        }

        fun store() { form.values[id] = files.map { it.uri.toString() } }

        companion object {
            /** Posted after a pick: the picked files become the component's value. */
            @JvmStatic fun b(upload: FileUpload) { upload.pickRequested = false; upload.store() }
        }
    }

    companion object {
        /** The form's window-insets listener: the system bars' space becomes the form's padding. */
        @JvmStatic
        fun G(form: FormFragment?, binding: HkFragmentFormBinding?, view: View?, insets: WindowInsetsCompat?): WindowInsetsCompat {
            val bars = insets?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
            binding?.root?.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return insets ?: WindowInsetsCompat.CONSUMED
        }

        @JvmStatic fun I(form: FormFragment, view: View?) { form.submitted = true }

        @JvmStatic fun onListResult(form: FormFragment, result: List<*>) { form.listResult = result }
    }
}
