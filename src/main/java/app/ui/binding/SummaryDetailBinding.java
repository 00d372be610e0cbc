/*
 * Concrete binding for SummaryBinding's eleven views with no data to push. U sets bit 1, S reports
 * any nonzero flag, and P resets the flag to 0 without touching a view. ID_TO_INDEX places ten
 * view ids at slots 1 to 10, with the root at slot 0. The constructor only forwards views and does
 * not call U, so the flag starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class SummaryDetailBinding extends SummaryBinding {

    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        ID_TO_INDEX.put(2131362392, 1);
        ID_TO_INDEX.put(2131363461, 2);
        ID_TO_INDEX.put(2131363284, 3);
        ID_TO_INDEX.put(2131363281, 4);
        ID_TO_INDEX.put(2131362558, 5);
        ID_TO_INDEX.put(2131363225, 6);
        ID_TO_INDEX.put(2131361972, 7);
        ID_TO_INDEX.put(2131362559, 8);
        ID_TO_INDEX.put(2131363374, 9);
        ID_TO_INDEX.put(2131362410, 10);
    }

    public SummaryDetailBinding(Object obj, View view, CustomTextButton customTextButton, ImageView imageView,
            ImageView imageView2, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2,
            LinearLayoutCompat linearLayoutCompat3, CustomTextView customTextView,
            CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, CustomTextView customTextView5) {
        // Arguments pass through in the order SummaryBinding assigns them. Swapping two of the
        // same type compiles but binds the wrong view.
        super(obj, view, customTextButton, imageView, imageView2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, customTextView, customTextView2, customTextView3, customTextView4, customTextView5);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // S treats this value, or any nonzero value, as dirty until the next P.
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
            // Nothing is read before the reset, so P pushes nothing into the views.
            this.mDirtyFlags = 0L;
        }
    }
}
