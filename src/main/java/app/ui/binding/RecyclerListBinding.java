/*
 * Binds a list layout with a header row and a RecyclerView. It has no variables or includes, so
 * its dirty tracking is a single flag that P clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding extends RecyclerBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    // Binding slots of the views with ids
    static {
        viewIndexes = new SparseIntArray();
        // Maps one view id to slot 1.
        viewIndexes.put(2131362947, 1);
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
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The constructor never calls this, so dirtyFlags starts at 0 and S returns false until U sets
     * it to 1. P then resets it to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    public RecyclerListBinding(final Object bindingComponent, final View root, final LinearLayoutCompat titleHeader, final RecyclerView rvList) {
        super(bindingComponent, root, titleHeader, rvList);
    }
}
