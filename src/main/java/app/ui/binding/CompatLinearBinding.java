/*
 * Holds one LinearLayoutCompat and tracks a single pending bit: U sets 0x1 and calls X, S reports
 * whether any bit is set, and P clears the bits without touching the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompatLinearBinding extends androidx.databinding.ViewDataBinding {
    public long mDirtyFlags;
    public final LinearLayoutCompat container;

    public CompatLinearBinding(Object component, View root, LinearLayoutCompat container) {
        super(0, root, component);
        this.container = container;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    // The names the screens give these views.
    public LinearLayoutCompat getListRow() { return container; }
    public android.view.View getArrowIcon() { return getRoot(); }
    public LinearLayoutCompat getBtnAction() { return container; }
}
