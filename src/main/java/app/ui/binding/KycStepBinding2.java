/*
 * Screen binding with an included white header, an included step layout and an add button. The
 * public constructor maps the root into five slots. The private one hands the button and header to
 * ButtonBaseBinding, keeps the step include in kycStepBinding and links it back, then clears the
 * two container tags and calls invalidateAll. Each pass writes a fixed header title when bit 2 is
 * dirty, then runs the header's and the step's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class KycStepBinding2 extends ButtonBaseBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set at creation, and the constructor's invalidateAll narrows them to 2.
     */
    public long mDirtyFlags = -1L;

    public final KycStepBinding kycStepBinding;

    static {
        sIncludes = new IncludedLayouts(5);
        // Slot 0 includes the header at slot 2, slot 1 includes the step layout at slot 3, and the
        // button sits at slot 4.
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{R.layout.layout_header_white});
        sIncludes.setIncludes(1, new String[]{"layout_kyc_step"}, new int[]{3}, new int[]{R.layout.layout_kyc_step});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_add, 4);
    }

    public KycStepBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, sIncludes, sViewsWithIds));
    }

    private KycStepBinding2(View root, Object[] bindings) {
        super(null, root, (CustomButton) bindings[4], (CardRowBinding) bindings[2]);
        LinearLayoutCompat header = (LinearLayoutCompat) bindings[0];
        header.setTag(null);
        LinearLayoutCompat maincontainer = (LinearLayoutCompat) bindings[1];
        maincontainer.setTag(null);
        kycStepBinding = (KycStepBinding) bindings[3];
        if (kycStepBinding != null) {
            kycStepBinding.mContainingBinding = this;
        }
        setRootTag(root);
        // Runs last because it cascades into headerBinding and kycStepBinding, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            ProviderHelper.setStringFromResource(getRoot(), R.string.title_kyc, this.headerBinding);
        }
        this.headerBinding.executePendingBindings();
        kycStepBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.kycStepBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        this.kycStepBinding.invalidateAll();
        requestRebind();
    }

}
