/*
 * Binds a layout with two Buttons and a CustomTextView. The view fields come from
 * DualButtonBinding, and this class adds only a one-bit dirty state. U sets the flag and calls X,
 * S tests it, and P clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TwoButtonBinding extends DualButtonBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363272, 1);
        sViewsWithIds.put(2131361949, 2);
        sViewsWithIds.put(2131361947, 3);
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
            // Stores exactly 1 and overwrites any earlier value; X is then called outside the
            // lock.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public TwoButtonBinding(Object obj, View view, Button button, Button button2, CustomTextView customTextView) {
        // All three views go straight to DualButtonBinding, and this class keeps no view
        // references of its own.
        super(obj, view, button, button2, customTextView);
    }
}
