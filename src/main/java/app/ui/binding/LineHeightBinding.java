/*
 * Keeps one extra view and a single dirty bit, guarded by a lock on this object. invalidateAll() sets it to 1
 * and calls requestRebind(), hasPendingBindings() reports whether it is non-zero, and executeBindings() sets it back to 0.
 */
package app.ui.binding;

import android.view.View;

public final class LineHeightBinding extends androidx.databinding.ViewDataBinding {
    public long mDirtyFlags;

    public final View lineView;

    public LineHeightBinding(Object obj, View view, View view2) {
        super(0, view, obj);
        this.lineView = view2;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // The names the screens give these views.
    public android.view.View getToggleRow() { return getRoot(); }
}
