/*
 * Holds one ConstraintLayout and tracks a single dirty value: U sets it to 1 and then calls X, S
 * reports whether it is non-zero, and P clears it to zero.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ConstraintLayoutBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(
            Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes S return true, and 1 is the only value this class writes.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public static ConstraintLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_layout_fragment, null, false);
    }
}
