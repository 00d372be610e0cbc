/*
 * Leaf binding for a single spacer view with a one-bit dirty word: U stores 1 and calls X, and S
 * returns true until P zeroes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.R;

public final class SpacerBinding extends SimpleBaseBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    /**
     * Unlike most bindings here, the caller picks the first argument, which SimpleBaseBinding
     * forwards unchanged.
     */
    public SpacerBinding(final int n, final View view, final Object o) {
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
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
        (viewIndexes = new SparseIntArray()).put(R.id.spacer_view, 1);
    }
}
