/*
 * Concrete progress card binding whose lifecycle is a single flag. U sets it to 1 and calls X, S
 * reports a non-zero flag, and P clears it with no view work. ID_VIEW_MAP assigns four view ids to
 * slots 1 to 4. Three of these ids are also mapped in CardProgressContentBinding, two of them at
 * the same slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ProgressCardBinding extends AbstractProgressCardBinding {

    public static final SparseIntArray ID_VIEW_MAP;
    /**
     * Stays at 0 until U runs, since this constructor does not set it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362389, 1);
        sparseIntArray.put(2131363518, 2);
        sparseIntArray.put(2131363517, 3);
        sparseIntArray.put(2131362894, 4);
    }


    public ProgressCardBinding(Object bindingComponent, View view, ImageView imageView, CardView cardView, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, view, imageView, cardView, customProgressBar, customTextView, customTextView2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that execution does here. Example: U followed by P leaves S
            // false.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
