/*
 * Binds a single root view: the constructor asks androidx.databinding.ViewDataBinding.mapBindings for a one-slot array with no include
 * table or id map, clears the root's tag, and then runs Y and U, so S returns true for a new
 * binding until P zeroes the flag.
 */
package app.ui.binding;

import android.view.View;

public final class RootOnlyBinding extends androidx.databinding.ViewDataBinding
{
    public long dirtyFlags;
    public final View rootView;
    
    public RootOnlyBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 1, null, null));
    }

    private RootOnlyBinding(View view, Object[] views) {
        super(0, view, null);

        this.dirtyFlags = -1L;
        (this.rootView = (View)views[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
}
