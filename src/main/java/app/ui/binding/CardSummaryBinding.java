/*
 * Binding for a card with two images, a progress bar and three text views. Its only own state is
 * dirtyFlags, which U sets to 1, S tests and P resets to 0 without binding any value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class CardSummaryBinding
        extends BaseProgressCardBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // Six keys map to slots 1 to 6; no key maps to slot 0.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362413, 1);
        viewIndexes.put(2131363518, 2);
        viewIndexes.put(2131363517, 3);
        viewIndexes.put(2131362610, 4);
        viewIndexes.put(2131362404, 5);
        viewIndexes.put(2131362894, 6);
    }

    public CardSummaryBinding(View paramView, ImageView paramImageView1, ImageView paramImageView2, CardView paramCardView, Object paramObject, CustomProgressBar paramCustomProgressBar, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3) {
        super(paramView, paramImageView1, paramImageView2, paramCardView, paramObject, paramCustomProgressBar, paramCustomTextView1, paramCustomTextView2, paramCustomTextView3);
    }

    @Override
    public void executeBindings() {
        // U, S and P all lock on this, so a flag written by U on one thread is seen by S on
        // another.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means nothing is pending. Any other value makes S return true, and here that
            // value can only be the 1 written by U.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
