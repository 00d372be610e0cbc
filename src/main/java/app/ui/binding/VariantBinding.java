/*
 * One binding class serves several single-view layouts, chosen by layoutId. W resolves one slot
 * with no include or id tables, and the root is a TextView for variant 1 and a ConstraintLayout
 * otherwise. S and P switch on layoutId, but every value takes the default branch, so all variants
 * share the same flag logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VariantBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once in the constructor and read by every switch in the class.
     */
    public final int layoutId;
    public long mDirtyFlags;

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether this binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        switch (this.layoutId) {
            default:
                synchronized (this) {
                    if (this.mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
        }
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        switch (this.layoutId) {
            default:
                synchronized (this) {
                    this.mDirtyFlags = 0;
                }
                return;
        }
    }

    public VariantBinding(View view, int i) {
        // The super call runs before layoutId is set, so nothing it does can depend on the
        // variant.
        super(0, view, null);
        this.layoutId = i;
        // Only slot 0, the root, is requested.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(view, 1, null, null);
        // All bits are set first, so the binding counts as dirty during construction; U then
        // lowers the flag to 1.
        this.mDirtyFlags = -1;
        // Layout variant 1 has a TextView root, the others a ConstraintLayout root.
        switch (this.layoutId) {
            case 1:
                ((TextView) bindings[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                return;
            default:
                ((ConstraintLayout) bindings[0]).setTag(null);
                setRootTag(view);
                invalidateAll();
                return;
        }
    }
}
