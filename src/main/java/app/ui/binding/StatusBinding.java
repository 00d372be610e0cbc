/*
 * Keeps a single dirty-flag word for a linear-layout binding that has no bound expressions: U
 * marks the word dirty and calls X, S reports whether it is still dirty, and P simply clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class StatusBinding extends AbstractLinearBinding {

    /**
     * Built once in the static block; each key maps to a slot index from 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362392, 1);
        sViewsWithIds.put(2131363494, 2);
        sViewsWithIds.put(2131363230, 3);
        sViewsWithIds.put(2131362543, 4);
        sViewsWithIds.put(2131361907, 5);
        sViewsWithIds.put(2131363256, 6);
        sViewsWithIds.put(2131362247, 7);
        sViewsWithIds.put(2131363241, 8);
        sViewsWithIds.put(2131361960, 9);
        sViewsWithIds.put(2131362414, 10);
    }

    public StatusBinding(Object bindingComponent, View root, LinearLayoutCompat layout) {
        super(bindingComponent, root, layout);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets only bit 1, so S returns true until the next P call resets the word to zero.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
