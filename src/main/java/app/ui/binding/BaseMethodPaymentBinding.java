/*
 * Holds the views of a payment-method screen for its subclasses. These are a confirm button, a
 * header include, a page-loading include, the method picker, four title labels and a divider view.
 * The constructor stores each argument and links both includes back to this binding.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseMethodPaymentBinding extends androidx.databinding.ViewDataBinding {
    public final CustomTextView amountTitleLabel;
    public final CustomButton confirmButton;
    public final View divide;
    public final CustomMethodPayment methodPayment;
    public final CardRowBinding headerBinding;
    public final CustomTextView paymentTitleLabel;
    public final ProgressBinding3 pageBinding;
    public final CustomTextView serviceFeeTitleLabel;
    public final CustomTextView totalAmountTitleLabel;

    /**
     * The four CustomTextViews map in order to paymentTitleLabel, amountTitleLabel,
     * serviceFeeTitleLabel and totalAmountTitleLabel. The trailing View becomes divide.
     */
    public BaseMethodPaymentBinding(Object obj, View view, CustomButton customButton, CardRowBinding cardRowBinding,
                                    CustomMethodPayment customMethodPayment, ProgressBinding3 progressBinding,
                                    CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3,
                                    CustomTextView customTextView4, View view2) {
        super(2, view, obj);
        this.confirmButton = customButton;
        this.headerBinding = cardRowBinding;
        // Both includes get this parent in their h field, the header first and the page binding
        // second. A null include is stored as null and skipped.
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.methodPayment = customMethodPayment;
        this.pageBinding = progressBinding;
        if (progressBinding != null) {
            progressBinding.mContainingBinding = this;
        }
        this.paymentTitleLabel = customTextView;
        this.amountTitleLabel = customTextView2;
        this.serviceFeeTitleLabel = customTextView3;
        this.totalAmountTitleLabel = customTextView4;
        this.divide = view2;
    }
}
