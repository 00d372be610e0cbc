/*
 * Concrete icon-and-text row binding whose lifecycle is a single flag. U sets it to 1 and calls X,
 * S tells whether it is non-zero, and P clears it without changing any view. ID_VIEW_MAP assigns
 * four view ids to slots 1 to 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ImageTextCardBinding extends AbstractIconTextRowBinding {

    public static final SparseIntArray ID_VIEW_MAP;
    /**
     * Starts at 0 because this constructor does not set it. U is the only method here that makes
     * it non-zero.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362417, 1);
        sparseIntArray.put(2131363460, 2);
        sparseIntArray.put(2131363274, 3);
        sparseIntArray.put(2131362404, 4);
    }


    public ImageTextCardBinding(Object bindingComponent, View view, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, view, imageView, imageView2, linearLayoutCompat, customTextView, customTextView2);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: U sets the flag to 1, S then returns true, and a following P brings it back
            // to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
