/*
 * Concrete button card binding whose lifecycle is a single flag. U sets it to 1 and calls X, S
 * reports whether it is non-zero, and P clears it without writing to any view. ID_VIEW_MAP assigns
 * seven view ids to slots 1 to 7, which is more than the four views this constructor receives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonImageCardBinding extends AbstractButtonCardBinding {

    public static final SparseIntArray ID_VIEW_MAP;

    /**
     * Left at 0 by this constructor, so S stays false until U runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362367, 1);
        sparseIntArray.put(2131362377, 2);
        sparseIntArray.put(2131363423, 3);
        sparseIntArray.put(2131363506, 4);
        sparseIntArray.put(2131363250, 5);
        sparseIntArray.put(2131362000, 6);
        sparseIntArray.put(2131361953, 7);
    }


    public ButtonImageCardBinding(Object bindingComponent, View view, CustomButton customButton, ImageView imageView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, view, customButton, imageView, customTextView, customTextView2);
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
            // Example: U sets the flag to 1, S returns true, and P returns it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
