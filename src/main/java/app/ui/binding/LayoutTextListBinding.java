/*
 * Builds on LayoutTextBinding and adds a table mapping three keys to slots 1 to 3, plus a dirty
 * value guarded by the lock on this. U sets it to 1 and calls X, S reports whether it is non-zero,
 * and P sets it back to zero without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutTextListBinding extends LayoutTextBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363453, 1);
        viewIds.put(2131362545, 2);
        viewIds.put(2131363344, 3);
    }

    public LayoutTextListBinding(
            Object bindingComponent, View root, LinearLayoutCompat actionButton, FrameLayout actionButtonIcon, TextView balanceTax,
            CustomTextView balanceTaxValue) {
        super(bindingComponent, root, actionButton, actionButtonIcon, balanceTax, balanceTaxValue);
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
            // Once U has written 1, S returns true until P runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
