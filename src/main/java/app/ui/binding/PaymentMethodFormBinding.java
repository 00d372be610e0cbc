/*
 * Abstract base for a payment-method form. It holds a submit button, a method picker, a switch,
 * three row groups, three table rows, label and value text views, and header and loading
 * sub-bindings. The constructor only stores its arguments: each view goes to one final field, and
 * each non-null sub-binding has its h pointed back at this binding. Since nothing else happens,
 * the order and types of the arguments alone decide which field holds which view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class PaymentMethodFormBinding
        extends androidx.databinding.ViewDataBinding {
    /**
     * DEFAULT_VALUE is assigned in the static block, so it is a static field read at run time
     * rather than a compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    public final CustomButton submitButton;
    public final LinearLayoutCompat sectionA;
    public final CardRowBinding header;
    public final CustomMethodPayment methodPayment;
    public final LinearLayoutCompat sectionB;
    public final CustomSwitch toggle;
    public final LinearLayoutCompat rowGroupA;
    public final LinearLayoutCompat rowGroupB;
    public final LinearLayoutCompat rowGroupC;
    public final TableRow rowA;
    public final TableRow rowB;
    public final TableRow rowC;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final CustomTextView valueA;
    public final TextView valueB;
    public final TextView valueC;
    public final CustomTextView valueD;
    public final TextView valueE;
    public final TextView valueF;
    public final TextView valueG;
    public final TextView valueH;
    public final CustomTextView valueI;
    public final CustomTextView valueJ;
    public final CustomTextView valueK;
    public final TextView valueL;
    public final TextView valueM;
    public final CustomTextView valueN;
    public final ProgressBinding3 loading;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The loading sub-binding is the sixth argument, ahead of the switch, while the field list
     * declares loading last; callers must follow this parameter order, not the field order.
     */
    public PaymentMethodFormBinding(Object paramObject, View paramView, CustomButton paramCustomButton, LinearLayoutCompat paramLinearLayoutCompat1, CardRowBinding paramCardRowBinding, CustomMethodPayment paramCustomMethodPayment, LinearLayoutCompat paramLinearLayoutCompat2, ProgressBinding3 paramProgressBinding3, CustomSwitch paramCustomSwitch, LinearLayoutCompat paramLinearLayoutCompat3, LinearLayoutCompat paramLinearLayoutCompat4, LinearLayoutCompat paramLinearLayoutCompat5, TableRow paramTableRow1, TableRow paramTableRow2, TableRow paramTableRow3, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, CustomTextView paramCustomTextView1, TextView paramTextView4, TextView paramTextView5, CustomTextView paramCustomTextView2, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, CustomTextView paramCustomTextView3, CustomTextView paramCustomTextView4, CustomTextView paramCustomTextView5, TextView paramTextView10, TextView paramTextView11, CustomTextView paramCustomTextView6) {
        // The 2 equals the two sub-bindings, header and loading, linked below.
        super(2, paramView, paramObject);
        this.submitButton = paramCustomButton;
        this.sectionA = paramLinearLayoutCompat1;
        this.header = paramCardRowBinding;
        // A null header or loading is stored as null without error; only a non-null one is linked
        // through h.
        if (paramCardRowBinding != null) {
            paramCardRowBinding.mContainingBinding = this;
        }
        this.methodPayment = paramCustomMethodPayment;
        this.sectionB = paramLinearLayoutCompat2;
        this.loading = paramProgressBinding3;
        if (paramProgressBinding3 != null) {
            paramProgressBinding3.mContainingBinding = this;
        }
        this.toggle = paramCustomSwitch;
        this.rowGroupA = paramLinearLayoutCompat3;
        this.rowGroupB = paramLinearLayoutCompat4;
        this.rowGroupC = paramLinearLayoutCompat5;
        this.rowA = paramTableRow1;
        this.rowB = paramTableRow2;
        this.rowC = paramTableRow3;
        // labelA to labelC take the first three plain TextView arguments, which come before any
        // value argument.
        this.labelA = paramTextView1;
        this.labelB = paramTextView2;
        this.labelC = paramTextView3;
        // The value fields follow argument order and mix two types: valueA, D, I, J, K and N are
        // CustomTextView, and the rest are TextView. Swapping two arguments of different types
        // will not compile.
        this.valueA = paramCustomTextView1;
        this.valueB = paramTextView4;
        this.valueC = paramTextView5;
        this.valueD = paramCustomTextView2;
        this.valueE = paramTextView6;
        this.valueF = paramTextView7;
        this.valueG = paramTextView8;
        this.valueH = paramTextView9;
        this.valueI = paramCustomTextView3;
        this.valueJ = paramCustomTextView4;
        this.valueK = paramCustomTextView5;
        this.valueL = paramTextView10;
        this.valueM = paramTextView11;
        this.valueN = paramCustomTextView6;
    }

    public static PaymentMethodFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_payment_new, root, attachToRoot);
    }

    // The names the screens give these views.
    public CustomMethodPayment getLayoutWallet() { return methodPayment; }
    public TextView getLabelAmountLimit() { return valueE; }
    public TextView getLimitWarning() { return labelC; }
    public CustomTextView getTvBalanceContent() { return valueN; }
    public LinearLayoutCompat getLayoutBalance() { return sectionB; }
    public LinearLayoutCompat getLayoutBalanceOption() { return rowGroupC; }
    public TextView getLabelD() { return valueF; }

    /** The discount amount shown in rowGroupC. */
    public TextView getDiscountText() { return valueG; }
}
