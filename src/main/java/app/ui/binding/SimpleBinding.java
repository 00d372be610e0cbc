/*
 * Minimal binding for a layout that is a single container with no ids, includes or bound values.
 * The root is mapped into a one-slot array and the container's tag is cleared. invalidateAll then
 * marks bit 1, so one rebind pass runs, and that pass only clears the flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class SimpleBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public SimpleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 1, null, null));
    }
    private SimpleBinding(View root, Object[] bindings) {
        super(0, root, null);
        LinearLayoutCompat container = (LinearLayoutCompat) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
