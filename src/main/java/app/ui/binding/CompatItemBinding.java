/*
 * Concrete binding over AbstractLinearBinding's single LinearLayoutCompat, with two ids mapped to
 * slots 1 and 2. It tracks only whether U ran since the last P, and P clears that without touching
 * any view. The constructor does not call U, so the flag starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompatItemBinding extends AbstractLinearBinding {

    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        ID_TO_INDEX.put(2131363438, 1);
        ID_TO_INDEX.put(2131362367, 2);
    }

    public CompatItemBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat) {
        super(obj, view, linearLayoutCompat);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        // Bit 1 is the only value set; S treats any nonzero value as dirty.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether this binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
