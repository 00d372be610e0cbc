/*
 * Wraps one FrameLayout: U sets the flag to 1 and calls X, S reports whether the flag is nonzero,
 * and P zeroes it, with every access to the flag made under the object's monitor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameBinding extends androidx.databinding.ViewDataBinding
{
    public static final int noId;
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    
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
    
    public FrameBinding(final Object o, final View view, final FrameLayout frameLayout) {
        super(0, view, o);
        this.frameLayout = frameLayout;
    }
    
    static {
        noId = 0;
    }
}
