/*
 * Abstract base holding an action button and three included bindings, header, merchantInfo and
 * paymentInput. Each non-null include is given a reference to this binding through its h field.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonHeaderBinding2 extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public final CustomButton button;

    public final CardRowBinding header;

    public final TwoLineBinding merchantInfo;

    public final EditRowsBinding paymentInput;

    /**
     * ButtonIncludeBinding2 fills these from slots 6, 2, 3 and 4 of its array and keeps a fourth
     * include, shadowLine, in its own field.
     */
    public ButtonHeaderBinding2(Object bindingComponent, View root, CustomButton button, CardRowBinding header, TwoLineBinding merchantInfo, EditRowsBinding paymentInput) {
        super(3, root, bindingComponent);
        this.button = button;
        this.header = header;
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.merchantInfo = merchantInfo;
        if (merchantInfo != null) {
            merchantInfo.mContainingBinding = this;
        }
        this.paymentInput = paymentInput;
        if (paymentInput != null) {
            paymentInput.mContainingBinding = this;
        }
    }
}
