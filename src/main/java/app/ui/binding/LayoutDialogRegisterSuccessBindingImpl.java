/*
 * Wraps a submit button and loading image together with one included KycStepBinding, built from a
 * 5-slot view array. U sets the flag to 1, invalidates the child and calls X. S is true if this
 * flag or the child's flag is set. P clears the flag and calls Q on the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class LayoutDialogRegisterSuccessBindingImpl extends ButtonImageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Group 1 puts layout_kyc_step in slot 2, which the constructor casts to KycStepBinding.
        includedLayouts.setIncludes(1, new String[]{"layout_kyc_step"}, new int[]{2}, new int[]{2131558703});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131361998, 3);
        viewsWithIds.put(2131362367, 4);
    }
    
    public final KycStepBinding kycStepBinding;
    /**
     * -1 makes S report dirty from construction until the first P pass.
     */
    public long dirtyFlags = -1L;

    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        this.kycStepBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.kycStepBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.kycStepBinding.invalidateAll();
        this.requestRebind();
    }

    public LayoutDialogRegisterSuccessBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, includedLayouts, viewsWithIds));
    }

    /**
     * Slots 3 and 4 are the button and the image, slots 0 and 1 are the containers whose tags are
     * cleared, and slot 2 is the child. U runs last, after the child is linked.
     */
    private LayoutDialogRegisterSuccessBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (CustomButton) bindings[3],
                (ImageView) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        kycStepBinding = (KycStepBinding) bindings[2];
        if (kycStepBinding != null) {
            kycStepBinding.mContainingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }
}
