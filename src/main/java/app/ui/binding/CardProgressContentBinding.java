/*
 * Leaf binding for a card with two images, a card view, a progress bar and three text views. It
 * links no included bindings, so its whole lifecycle is one flag. U sets the flag to 1 and calls
 * X, S reports whether it is non-zero, and P clears it without touching any view. ID_VIEW_MAP
 * assigns six view ids to slots 1 to 6.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class CardProgressContentBinding extends BaseCardBinding {
    /**
     * Holds 0 when nothing is pending and 1 after U. This constructor does not set it, so it
     * starts at 0.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362403, 1);
        sparseIntArray.put(2131363518, 2);
        sparseIntArray.put(2131363517, 3);
        sparseIntArray.put(2131362467, 4);
        sparseIntArray.put(2131362404, 5);
        sparseIntArray.put(2131362894, 6);
    }


    public CardProgressContentBinding(View view, ImageView imageView, ImageView imageView2, CardView cardView, Object bindingComponent, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(view, imageView, imageView2, cardView, bindingComponent, customProgressBar, customTextView, customTextView2, customTextView3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so execution only uses up the pending flag. Example: U
            // followed by P leaves dirtyFlags at 0 and S false.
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


    public static final SparseIntArray ID_VIEW_MAP;

}
