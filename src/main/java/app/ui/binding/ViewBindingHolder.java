/*
 * Minimal concrete androidx.databinding.ViewDataBinding that binds nothing. It forwards its three constructor arguments to the
 * superclass and only tracks a dirty bit, which U sets to 1, S reports while nonzero and P clears.
 */
package app.ui.binding;

import android.view.View;

public final class ViewBindingHolder
extends androidx.databinding.ViewDataBinding {
    public long dirtyFlags;

    public ViewBindingHolder(int n, View view, Object object) {
        super(n, view, object);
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
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
