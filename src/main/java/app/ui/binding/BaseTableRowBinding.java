/*
 * Binding of layout_info_transaction_payment, the table of a payment's figures included in the
 * result and detail screens: the fee row, the value layout and the four value texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public abstract class BaseTableRowBinding extends androidx.databinding.ViewDataBinding {
    public final TableRow feeRow;
    public final LinearLayout valueLayout;
    public final TextView firstValue;
    public final TextView fourthValue;
    public final TextView secondValue;
    public final TextView thirdValue;

    public BaseTableRowBinding(Object component, View root, TableRow feeRow, LinearLayout valueLayout, TextView firstValue, TextView fourthValue, TextView secondValue, TextView thirdValue) {
        super(0, root, component);
        this.feeRow = feeRow;
        this.valueLayout = valueLayout;
        this.firstValue = firstValue;
        this.fourthValue = fourthValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    // The names the screens give these views.
    public TextView getValueText() { return firstValue; }
    public TextView getFeeText() { return secondValue; }
    public TextView getTransactionIdText() { return thirdValue; }
    public LinearLayout getCopyButton() { return valueLayout; }
    public TableRow getCopyRow() { return feeRow; }
    public TextView getSourceText() { return fourthValue; }
}
