/*
 * Binds the payment-method screen to BaseMethodPaymentBinding. The public constructor has W
 * collect 15 slots using the include table and the id map. The private constructor casts the
 * needed slots into the superclass fields. U marks 4 and cascades to the header and page-loading
 * includes, S reports whether this binding or either include is pending, and P clears the flags
 * and calls Q on both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class MethodPaymentBinding extends BaseMethodPaymentBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;

    // Included layouts and the binding slots of the views with ids
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Places the white header in slot 1 and the page-loading layout in slot 2. The constructor
        // casts these to CardRowBinding and ProgressBinding3.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white", "layout_page_loading"}, new int[]{1, 2}, new int[]{2131558661, 2131558713});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362525, 3);
        viewIndexes.put(2131363436, 4);
        viewIndexes.put(2131363484, 5);
        viewIndexes.put(2131363424, 6);
        viewIndexes.put(2131363482, 7);
        viewIndexes.put(2131363434, 8);
        viewIndexes.put(2131363483, 9);
        viewIndexes.put(2131363533, 10);
        viewIndexes.put(2131363466, 11);
        viewIndexes.put(2131363487, 12);
        viewIndexes.put(2131362588, 13);
        viewIndexes.put(2131362497, 14);
    }

    public MethodPaymentBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 15, includedLayouts, viewIndexes));
    }

    private MethodPaymentBinding(View view, Object[] views) {
        // Slot mapping: 14 is the confirm button and 13 is the method picker. Slots 7, 9, 5 and 12
        // are the payment, amount, fee and total labels, and slot 10 is the divider. Slot 0 is the
        // root ConstraintLayout.
        super(null, view, (CustomButton) views[14], (CardRowBinding) views[1], (CustomMethodPayment) views[13], (ProgressBinding3) views[2], (CustomTextView) views[7], (CustomTextView) views[9], (CustomTextView) views[5], (CustomTextView) views[12], (View) views[10]);
        // Starts at -1, every bit on, until U below replaces it with 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.headerBinding.executePendingBindings();
        this.pageBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then each include outside the lock,
            // headerBinding before pageBinding.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.pageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.pageBinding.invalidateAll();
        super.requestRebind();
    }
}
