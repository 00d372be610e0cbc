/*
 * Base for a table row that shows a title and a value. The text field holds the value that a
 * subclass writes into valueLabel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseRowBinding extends androidx.databinding.ViewDataBinding {
    public String text;
    public final TableRow rowTable;
    public final TextView titleLabel;
    public final CustomTextView valueLabel;

    public BaseRowBinding(Object obj, View view, TableRow tableRow, TextView textView, CustomTextView customTextView) {
        super(0, view, obj);
        this.rowTable = tableRow;
        this.titleLabel = textView;
        this.valueLabel = customTextView;
    }

    /**
     * RowBinding implements this by storing the string and setting bit 1 of its dirtyFlags, so its
     * next P call writes the text.
     */
    public abstract void setText(String text);
}
