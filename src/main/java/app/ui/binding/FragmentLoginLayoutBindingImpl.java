/*
 * Leaf binding for a single message view with one dirty word: U stores 1 and calls X, S is true
 * while the word is nonzero, and P clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.R;

public final class FragmentLoginLayoutBindingImpl extends SimpleBaseBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    /**
     * The first argument passes through SimpleBaseBinding to androidx.databinding.ViewDataBinding unchanged, so the caller
     * chooses it instead of this class fixing it.
     */
    public FragmentLoginLayoutBindingImpl(final int n, final View view, final Object o) {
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
        (viewIndexes = new SparseIntArray()).put(R.id.message_view, 1);
    }
}
