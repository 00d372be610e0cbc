/*
 * Passes one included view to IncludedLayoutBinding and adds a table mapping six keys to slots 1
 * through 6. It also keeps a lock-guarded dirty value that U sets to 1 before calling X, S tests
 * and P resets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class ViewPairBinding extends IncludedLayoutBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363547, 1);
        viewIds.put(2131362513, 2);
        viewIds.put(2131362384, 3);
        viewIds.put(2131363428, 4);
        viewIds.put(2131362386, 5);
        viewIds.put(2131363391, 6);
    }

    public ViewPairBinding(Object bindingComponent, View root, View includedLayout) {
        super(bindingComponent, root, includedLayout);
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
            // Only this binding's own value is read here, and no other binding is consulted.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
