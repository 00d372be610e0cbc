/*
 * Minimal concrete I0.d_2 that binds nothing. It forwards its three constructor arguments to the
 * superclass and only tracks a dirty bit, which U sets to 1, S reports while nonzero and P clears.
 */
package app.ui.binding;

import android.view.View;

public final class ViewBindingHolder
extends I0.d_2 {
    public long dirtyFlags;

    public ViewBindingHolder(int n, View view, Object object) {
        super(n, view, object);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.X();
    }
}
