/*
 * Holds an email edit field, seven table rows and six label views as final references that the
 * constructor assigns once. The class adds no flag handling of its own and passes 0 as the first
 * super argument, so any dirty tracking is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class EditRowsBinding extends androidx.databinding.ViewDataBinding {

    public final EditText emailEdit;
    public final TableRow row1;
    public final TableRow row2;
    public final TableRow row3;
    public final TableRow row4;
    public final TableRow row5;
    public final TableRow row6;
    public final TableRow row7;
    public final CustomTextView labelText1;
    public final CustomTextView labelText2;
    public final CustomTextView labelText3;
    public final CustomTextView labelText4;
    public final CustomTextView labelText5;
    public final CustomTextView labelText6;

    /**
     * Arguments are stored by position with no null checks, so a caller that passes the row or
     * label views in a different order silently swaps the fields.
     */
    public EditRowsBinding(Object bindingComponent, View root, EditText emailEdit,
                              TableRow row1, TableRow row2,
                              TableRow row3, TableRow row4,
                              TableRow row5, TableRow row6,
                              TableRow row7,
                              CustomTextView labelText1, CustomTextView labelText2,
                              CustomTextView labelText3, CustomTextView labelText4,
                              CustomTextView labelText5, CustomTextView labelText6) {
        super(0, root, bindingComponent);
        this.emailEdit = emailEdit;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;

        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
    }

    // The names the screens give these views.
    public TableRow getFixedAmountRow() { return row1; }
    public CustomTextView getAmountText() { return labelText1; }
    public TableRow getEditableAmountRow() { return row2; }
    public EditText getAmountInput() { return emailEdit; }
    public TableRow getAdditionalRow() { return row3; }
    public CustomTextView getAdditionalInfoText() { return labelText3; }
    public TableRow getOrderRow() { return row4; }
    public CustomTextView getOrderIdText() { return labelText4; }
    public TableRow getMerchantRow() { return row5; }
    public CustomTextView getMerchantNameText() { return labelText5; }
    public TableRow getPurposeRow() { return row6; }
    public CustomTextView getPurposeText() { return labelText6; }
    public TableRow getConsumerRow() { return row7; }
    public CustomTextView getConsumerText() { return labelText2; }
    public EditText getAmountField() { return emailEdit; }
}
