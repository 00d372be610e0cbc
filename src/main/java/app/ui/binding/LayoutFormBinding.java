/*
 * Binds a form layout with two included sub-layouts, a white header and a page-loading view, to
 * the fields declared by LoginBinding. The public constructor has androidx.databinding.ViewDataBinding.mapBindings gather the root's views
 * into a 17-slot array using the two static tables. The private constructor then casts the needed
 * slots into the superclass arguments. Dirty state lives in dirtyFlags: U marks it and cascades to
 * both included bindings, S reports whether this binding or either child is pending, and P clears
 * it and calls Q on each child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomBgButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutFormBinding extends LoginBinding {
    /**
     * Sized 17 to match the slot count passed to W, indices 0 to 16. Entry 0 pairs the two layout
     * names with slots 1 and 2, which the constructor casts to CardRowBinding and
     * ProgressBinding3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;

    /**
     * Set to -1, every bit on, during construction and zeroed only by P. Any nonzero value makes S
     * return true.
     */
    public long dirtyFlags;

    // Included layouts and the binding slots of the views with ids
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, new String[]{"layout_header_white", "layout_page_loading"}, new int[]{1, 2}, new int[]{2131558661, 2131558713});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362051, 3);
        viewIndexes.put(2131362786, 4);
        viewIndexes.put(2131362085, 5);
        viewIndexes.put(2131363428, 6);
        viewIndexes.put(2131363112, 7);
        viewIndexes.put(2131363359, 8);
        viewIndexes.put(2131363457, 9);
        viewIndexes.put(2131363375, 10);
        viewIndexes.put(2131363459, 11);
        viewIndexes.put(2131362190, 12);
        viewIndexes.put(2131363495, 13);
        viewIndexes.put(2131362003, 14);
        viewIndexes.put(2131362004, 15);
        viewIndexes.put(2131362052, 16);
    }

    public LayoutFormBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 17, includedLayouts, viewIndexes));
    }

    private LayoutFormBinding(View view, Object[] views) {
        // Slots come from viewIndexes or the include table. For example, id 2131362003 maps to
        // slot 14, which is passed first as the CustomButton. Slot 0 is the root ConstraintLayout.
        super(null, view, (CustomButton) views[14], (CustomBgButton) views[15], (ConstraintLayout) views[3], (LinearLayoutCompat) views[16], (EditText) views[12], (CardRowBinding) views[1], (ProgressBinding3) views[2], (TextView) views[13], (CustomTextView) views[8], (CustomTextView) views[10]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        // Runs last, after setRootTag(), replacing the initial -1 with 4 and cascading invalidateAll() to sdk_header and
        // sdk_progress.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock covers only the flag; the Q calls on the children run outside it.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.sdk_header.executePendingBindings();
        this.sdk_progress.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending source, in this order: own flags, then sdk_header, then
        // sdk_progress.
        if (this.sdk_header.hasPendingBindings()) {
            return true;
        }
        if (this.sdk_progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing it in, so any bits set earlier, including the -1 from
            // construction, are replaced.
            this.dirtyFlags = 4;
        }
        this.sdk_header.invalidateAll();
        this.sdk_progress.invalidateAll();
        super.requestRebind();
    }
}
