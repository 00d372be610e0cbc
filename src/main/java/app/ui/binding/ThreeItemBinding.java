/*
 * A concrete SimpleBaseBinding with a one-bit dirty state. U sets it to 1 and calls X, S reports
 * it, and P only clears it without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ThreeItemBinding extends SimpleBaseBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362775, 1);
        sViewsWithIds.put(2131362705, 2);
        sViewsWithIds.put(2131362070, 3);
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
            // Any nonzero value counts as pending, so only P makes this return false.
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

    /**
     * Unlike the other leaf bindings here, the first superclass argument comes from the caller and
     * is not fixed at 0.
     */
    public ThreeItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
