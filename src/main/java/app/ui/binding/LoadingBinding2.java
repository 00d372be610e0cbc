/*
 * Binds a single root view: the constructor asks I0.d_2.W for a one-slot array with no include
 * table or id map, clears the root's tag, and then runs Y and U, so S returns true for a new
 * binding until P zeroes the flag.
 */
package app.ui.binding;

import android.view.View;

public final class LoadingBinding2 extends I0.d_2
{
    public long dirtyFlags;
    public final View rootView;
    
    public LoadingBinding2(final View view) {
        final Object[] views = I0.d_2.W(view, 1, null, null);
        super(0, view, null);
        this.dirtyFlags = -1L;
        (this.rootView = (View)views[0]).setTag((Object)null);
        this.Y(view);
        this.U();
    }
    
    @Override
    public final void P() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean S() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.X();
    }
}
