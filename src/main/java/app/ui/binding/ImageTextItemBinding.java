/*
 * A concrete ImageTextBinding that adds a dirty flag over the inherited ImageView and
 * CustomTextView. U stores 1 and calls X, S tests for nonzero, and P stores 0; no method reads or
 * writes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ImageTextItemBinding extends ImageTextBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362320, 1);
        sViewsWithIds.put(2131363273, 2);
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

    public ImageTextItemBinding(Object obj, View view, ImageView imageView, CustomTextView customTextView) {
        // ImageTextBinding keeps both views; this class only adds the flag, which starts at 0.
        super(obj, view, imageView, customTextView);
    }
}
