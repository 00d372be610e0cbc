/*
 * Concrete binding for ProgressBinding2's six views with no data to push. U sets bit 1, S reports
 * any nonzero flag, and P resets the flag without touching a view. ID_TO_INDEX places five view
 * ids at slots 1 to 5. The constructor only forwards views and does not call U, so the flag starts
 * at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ProgressItemBinding2 extends ProgressBinding2 {

    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        ID_TO_INDEX.put(2131362429, 1);
        ID_TO_INDEX.put(2131363515, 2);
        ID_TO_INDEX.put(2131363516, 3);
        ID_TO_INDEX.put(2131361907, 4);
        ID_TO_INDEX.put(2131362329, 5);
    }

    public ProgressItemBinding2(Object obj, View view, CustomProgressBar customProgressBar, ImageView imageView,
            ImageView imageView2, CustomTextView customTextView, CustomTextView customTextView2, LinearLayout linearLayout) {
        // Arguments pass through by position, as ProgressBinding2 assigns them.
        super(obj, view, customProgressBar, imageView, imageView2, customTextView, customTextView2, linearLayout);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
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
            // No views are updated here, only the flag is reset.
            this.mDirtyFlags = 0L;
        }
    }
}
