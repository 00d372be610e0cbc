/*
 * Concrete card-row binding that passes a card view, two images, a progress bar, a layout and
 * three text views to CardListBinding unchanged. It adds only a dirty-flag cycle and binds no
 * values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class CardItemBinding
extends CardListBinding {
    /**
     * Seven view ids mapped to slots 1 through 7; the constructor receives its views as arguments
     * rather than from these slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362411, 1);
        sViewsWithIds.put(2131363518, 2);
        sViewsWithIds.put(2131363517, 3);
        sViewsWithIds.put(2131362620, 4);
        sViewsWithIds.put(2131362610, 5);
        sViewsWithIds.put(2131362404, 6);
        sViewsWithIds.put(2131362894, 7);
    }

    public CardItemBinding(Object object, View view, CardView cardView, ImageView imageView, ImageView imageView2, CustomTextView customTextView, LinearLayoutCompat linearLayoutCompat, CustomProgressBar customProgressBar, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(object, view, cardView, imageView, imageView2, customTextView, linearLayoutCompat, customProgressBar, customTextView2, customTextView3);
    }

    @Override
    public final void executeBindings() {
        // With no variables to apply, P only resets the flags to 0.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from a U call until the following P clears the flag.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is stored inside the lock, then X is called outside it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
