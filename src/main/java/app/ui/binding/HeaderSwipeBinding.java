/*
 * A concrete SwipeListBinding whose included header comes from layout_header_white. It adds a
 * dirty flag and passes each operation on to that included binding. S reports dirty if either this
 * object or the header is dirty. P and U handle this object first and then the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class HeaderSwipeBinding extends SwipeListBinding {
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1 gets the layout_header_white include. The size 6 given above is one more than the
        // highest slot used, which is 5 in the table below.
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363052, 2);
        sViewsWithIds.put(2131362550, 3);
        sViewsWithIds.put(2131362939, 4);
        sViewsWithIds.put(2131362568, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The header's Q runs only after this object's own flags are cleared.
        this.includedLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Stores 2 where the other leaf bindings store 1. S only tests for nonzero and P
            // zeroes the whole value, so the exact bit makes no difference to either.
            this.dirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    public HeaderSwipeBinding(Object obj, View view, CardRowBinding cardRowBinding, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, cardRowBinding, linearLayout, recyclerView, swipeRefreshLayout);
    }
}
