/*
 * Concrete binding around a single CardView, which it passes to CardImageBinding. It binds
 * nothing, so its only state is a dirty bit that U sets to 1, S reports while nonzero and P
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardOneBinding
extends CardImageBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        // One view id mapped to slot 1.
        sparseIntArray.put(2131363062, 1);
    }

    public CardOneBinding(Object object, View view, CardView cardView) {
        super(object, view, cardView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
