/*
 * Abstract holder for a table row with a container, four labels and a value text, storing each
 * view passed in and handing 0, the root view and component to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractTableRowBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout containerLayout;
    public final TextView labelBottom;
    public final TextView labelExtra;
    public final TextView labelMiddle;
    public final TextView labelTop;
    public final TableRow rowLayout;
    public final CustomTextView valueText;

    /**
     * Parameter order differs from field order: labelTop comes before valueText, with labelMiddle,
     * labelBottom and labelExtra after it, so callers must pass views in this sequence.
     */
    public AbstractTableRowBinding(Object component, View root, TableRow rowLayout, LinearLayout containerLayout, TextView labelTop, CustomTextView valueText, TextView labelMiddle, TextView labelBottom, TextView labelExtra) {
        super(0, root, component);
        this.rowLayout = rowLayout;
        this.containerLayout = containerLayout;
        this.labelTop = labelTop;
        this.valueText = valueText;
        this.labelMiddle = labelMiddle;
        this.labelBottom = labelBottom;
        this.labelExtra = labelExtra;
    }

    // The names the screens give these views.
    public TextView getTvTraceNumber() { return labelTop; }
    public TableRow getBtnTraceNumber() { return rowLayout; }
    public TextView getTvDate() { return labelMiddle; }
    public TextView getTvFee() { return labelBottom; }
    public LinearLayout getFeeExtra() { return containerLayout; }
    public TextView getTvSourceLabel() { return labelExtra; }
    public CustomTextView getTvSource() { return valueText; }
}
