/*
 * Concrete RefreshListBinding built from a 3-slot array with no included layouts: slot 0 is the
 * root, slot 1 the refresh layout and slot 2 the recycler view. It keeps one dirty bit under a
 * lock on this object. invalidateAll() sets it to 1 and calls requestRebind(), hasPendingBindings() tests it, and executeBindings() clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshLayoutBinding extends RefreshListBinding {
    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        IDS = new SparseIntArray();
        IDS.put(2131363053, 1);
        IDS.put(2131362913, 2);
    }

    public RefreshLayoutBinding(View view) {
        // Null is passed for the includes table, and 3 is one past the highest slot, 2.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 3, null, IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private RefreshLayoutBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // invalidateAll(), called at the end of this constructor, stores 1 over this value.
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
