/*
 * Binding with no data variables, built around a single LinearLayoutCompat root whose id table
 * maps seventeen views to slots 1 to 17. Its methods only manage the dirty flag and never copy
 * values into views.
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LayoutWithCompatBindingImpl extends AbstractLinearBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // One entry uses a raw resource number instead of an R constant, so it has to be kept in
        // step with the resources by hand; slot 0 has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWaterNotice, 1);
        sViewsWithIds.put(R.id.tvHintToolbar, 2);
        sViewsWithIds.put(R.id.tvGradientToolbar, 3);
        sViewsWithIds.put(2131362634, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.viewTop, 6);
        sViewsWithIds.put(R.id.imgTop, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.viewBottom, 10);
        sViewsWithIds.put(R.id.imgBottom, 11);
        sViewsWithIds.put(R.id.tvTitleBottom, 12);
        sViewsWithIds.put(R.id.tvSubtitle, 13);
        sViewsWithIds.put(R.id.tvNote, 14);
        sViewsWithIds.put(R.id.tvTestNetwork, 15);
        sViewsWithIds.put(R.id.buttonLayout, 16);
        sViewsWithIds.put(R.id.layoutExtraBottom, 17);
    }

    /**
     * Only the root layout goes on to the superclass; the id-mapped views are not stored as fields
     * here.
     */
    public LayoutWithCompatBindingImpl(Object binding, View view, LinearLayoutCompat layoutCompat) {
        super(binding, view, layoutCompat);
    }

    /**
     * With nothing to bind, a pass amounts to resetting the flag under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings() and invalidateAll() use to write it, so the answer is true
     * from a invalidateAll() call until the next executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Sets the flag to 2 and then calls requestRebind(). hasPendingBindings() only checks for a nonzero value, so the exact bit
     * has no further use in this class.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
