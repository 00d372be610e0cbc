/*
 * A concrete CardImageBinding that keeps a single dirty flag around the inherited CardView. U sets
 * the flag to 1 before calling X, S is true while it is nonzero, and P clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardBinding2 extends CardImageBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363518, 1);
        sViewsWithIds.put(2131363517, 2);
        sViewsWithIds.put(2131363222, 3);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public CardBinding2(Object obj, View view, CardView cardView) {
        // dirtyFlags starts at 0, the default for a long field, so a new instance reports clean
        // until U is called.
        super(obj, view, cardView);
    }
}
