/*
 * Concrete WalletHeaderBinding that holds a CardRowBinding in leftView and a
 * BaseSingleLayoutBinding in rightView and forwards P, S and U to both, with its own flag word
 * checked first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class FragmentMethodPaymentBindingImpl extends WalletHeaderBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{2131558661});
        FragmentMethodPaymentBindingImpl.sIncludes.setIncludes(1, new String[]{"layout_item_wallet"}, new int[]{3}, new int[]{2131558701});
        (sViewsWithIds = new SparseIntArray()).put(2131362955, 4);
    }
    
    public FragmentMethodPaymentBindingImpl(final Object o, final View view, final CardRowBinding headerWhiteBinding, final BaseSingleLayoutBinding baseSingleLayoutBinding) {
        // Resolves to the WalletHeaderBinding overload taking CardRowBinding then
        // BaseSingleLayoutBinding, which is what makes the casts in P, S and U hold.
        super(o, view, headerWhiteBinding, baseSingleLayoutBinding);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ((CardRowBinding)leftView).executePendingBindings();
        ((BaseSingleLayoutBinding)rightView).executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only once the own flags are zero; the header is asked first, then the right-hand
        // layout.
        if (((CardRowBinding)leftView).hasPendingBindings()) {
            return true;
        }
        if (((BaseSingleLayoutBinding)rightView).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 replaces any existing bits, and both nested bindings are marked before X is
            // called.
            this.mDirtyFlags = 4L;
        }
        ((CardRowBinding)leftView).invalidateAll();
        ((BaseSingleLayoutBinding)rightView).invalidateAll();
        this.requestRebind();
    }
}
