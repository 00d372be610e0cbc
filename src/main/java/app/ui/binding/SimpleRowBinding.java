/*
 * Concrete SimpleBaseBinding that passes its int, view and object straight through and keeps a
 * single flag word with no child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleRowBinding extends SimpleBaseBinding
{
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;
    
    /**
     * Passes the caller's n to the superclass instead of a fixed value.
     */
    public SimpleRowBinding(final int n, final View view, final Object o) {
        super(n, view, o);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362374, 1);
        // Four ids map to slots 1 to 4, with no entry for slot 0.
        SimpleRowBinding.viewIdToIndex.put(2131363267, 2);
        SimpleRowBinding.viewIdToIndex.put(2131363307, 3);
        SimpleRowBinding.viewIdToIndex.put(2131361996, 4);
    }
}
