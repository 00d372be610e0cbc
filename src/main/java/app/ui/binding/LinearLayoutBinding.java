/*
 * Keeps one LinearLayoutCompat under a root view and tracks a single dirty flag. U raises the flag
 * to 1 and then calls X, S reports whether it is nonzero, and P clears it; none of them touch the
 * layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LinearLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat layout;
    public long dirtyFlags;

    public LinearLayoutBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat) {
        super(0, view, obj);
        this.layout = linearLayoutCompat;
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
}
