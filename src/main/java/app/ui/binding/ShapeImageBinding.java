/*
 * Avatar binding over a ShapeableImageView that adds only a dirty-flag word: U sets it to 1, S
 * reports whether it is non-zero, and P clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageBinding extends AvatarBinding {
    /**
     * Two view ids mapped to slots 1 and 2.
     */
    public static final SparseIntArray viewIds;
    /**
     * Left at 0 by the constructor, which calls neither Y nor U, so nothing is pending until U is
     * called.
     */
    public long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(2131362407, 1);
        ShapeImageBinding.viewIds.put(2131362410, 2);
    }

    public ShapeImageBinding(final Object o, final View view, final ShapeableImageView shapeableImageView, final LinearLayoutCompat linearLayoutCompat, final FrameLayout frameLayout) {
        super(o, view, shapeableImageView, linearLayoutCompat, frameLayout);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
