/*
 * Base binding with two Object slots, leftView and rightView, which the constructors fill either
 * with plain views or with a pair of nested bindings, storing this binding in the h field of each
 * non-null nested binding.
 */
package app.ui.binding;

import android.view.View;

public abstract class WalletHeaderBinding extends androidx.databinding.ViewDataBinding
{
    public final Object leftView;
    public final Object rightView;

    /**
     * The parameter named leftView goes to the superclass; the fields themselves come from
     * leftView2 and rightView3.
     */
    public WalletHeaderBinding(Object leftView, View rightView, final View leftView2, final View rightView3) {
        super(0, rightView, leftView);
        this.leftView = leftView2;
        this.rightView = rightView3;
    }

    public WalletHeaderBinding(Object leftView, View rightView, CardRowBinding headerWhiteBinding, BaseSingleLayoutBinding baseSingleLayoutBinding) {
        super(2, rightView, leftView);

        // Header
        this.leftView = headerWhiteBinding;
        if (this.leftView != null) {
            headerWhiteBinding.mContainingBinding = this;
        }

        this.rightView = baseSingleLayoutBinding;
        if (this.rightView != null) {
            baseSingleLayoutBinding.mContainingBinding = this;
        }
    }

    /**
     * Same pairing as the constructor above, with the argument order reversed: the
     * page-loading binding lands in rightView and the CardRowBinding in leftView.
     */
    public WalletHeaderBinding(Object leftView, View rightView, ProgressBinding3 pageLoadingBinding, CardRowBinding headerWhiteBinding) {
        super(2, rightView, leftView);

        this.rightView = pageLoadingBinding;
        if (this.rightView != null) {
            pageLoadingBinding.mContainingBinding = this;
        }

        this.leftView = headerWhiteBinding;
        if (this.leftView != null) {
            headerWhiteBinding.mContainingBinding = this;
        }
    }
}
