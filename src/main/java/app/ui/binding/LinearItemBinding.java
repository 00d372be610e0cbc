/*
 * A concrete LinearLayoutBinding2 that wraps one LinearLayout and keeps a single dirty flag. U
 * sets it to 1 and then calls X, S returns true while it is nonzero, and P resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearItemBinding extends LinearLayoutBinding2 {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362390, 1);
        sViewsWithIds.put(2131363237, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public LinearItemBinding(Object obj, View view, LinearLayout linearLayout) {
        // LinearLayoutBinding2 stores the LinearLayout; dirtyFlags stays at 0 until U is called.
        super(obj, view, linearLayout);
    }
}
