/*
 * Passes a bottom layout and a bottom view to WalletHeaderBinding and keeps a table mapping five
 * keys to slots 1 through 5. It tracks one dirty value, guarded by the lock on this, that U sets
 * to 1, S tests and P clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ThreeViewBinding extends WalletHeaderBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362586, 1);
        viewIds.put(2131362313, 2);
        viewIds.put(2131362501, 3);
        viewIds.put(2131363533, 4);
        viewIds.put(2131363332, 5);
    }

    public ThreeViewBinding(
            Object bindingComponent, View root, View bottomLayout, View viewBottom) {
        super(bindingComponent, root, bottomLayout, viewBottom);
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
            // The value is written inside the lock, while X is called only after the lock is
            // released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
