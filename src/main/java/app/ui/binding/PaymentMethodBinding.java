/*
 * Base binding for a payment method screen. It holds a confirm button, a method picker, six text
 * views, a subTitle view and two included bindings. It passes 2 as the first argument to androidx.databinding.ViewDataBinding,
 * and the constructor copies its arguments into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class PaymentMethodBinding extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final CardRowBinding headerBinding;
    public final CustomTextView amountView;
    public final CustomButton confirmButton;
    public final CustomTextView feeView;
    public final CustomTextView hintView;
    public final CustomMethodPayment methodPaymentView;
    public final CustomTextView noteView;
    public final ProgressBinding3 pageLoadingBinding;
    public final View subTitle;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public PaymentMethodBinding(final Object o, final View view, final CustomButton confirmButton, final CardRowBinding headerBinding, final CustomMethodPayment methodPaymentView, final ProgressBinding3 pageLoadingBinding, final CustomTextView amountView, final CustomTextView titleView, final CustomTextView subtitleView, final CustomTextView feeView, final CustomTextView noteView, final CustomTextView hintView, final View subTitle) {
        super(2, view, o);
        this.confirmButton = confirmButton;
        this.headerBinding = headerBinding;
        // Each include's h is pointed back at this binding. The null checks let a caller pass an
        // empty slot for either include without failing here.
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        this.methodPaymentView = methodPaymentView;
        this.pageLoadingBinding = pageLoadingBinding;
        if (this.pageLoadingBinding != null) {
            this.pageLoadingBinding.mContainingBinding = this;
        }
        this.amountView = amountView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.feeView = feeView;
        this.noteView = noteView;
        this.hintView = hintView;
        // subTitle is typed as View rather than CustomTextView, so any view at that position is
        // accepted.
        this.subTitle = subTitle;
    }

    public static PaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_transaction, root, attachToRoot);
    }
}
