/*
 * A concrete ProgressImageBinding that adds only a dirty flag. U sets it to 1 and calls X, S
 * returns whether it is nonzero, and P resets it to 0. The image and progress views come from the
 * superclass and are never written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

public final class ProgressItemBinding extends ProgressImageBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362894, 1);
        sViewsWithIds.put(2131363256, 2);
        sViewsWithIds.put(2131362423, 3);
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

    public ProgressItemBinding(Object obj, View view, ImageView imageView, CustomProgressBar customProgressBar) {
        // Both views go to ProgressImageBinding. dirtyFlags keeps its default of 0 here, so S is
        // false until U runs.
        super(obj, view, imageView, customProgressBar);
    }
}
