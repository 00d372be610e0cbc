/*
 * Concrete loading-screen binding that maps five views by id and binds no model values.
 * invalidateAll sets bit 2 and requests a rebind, and executeBindings just clears the flags.
 * hasPendingBindings reports true until that clear happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ProgressBinding5 extends LoadingBinding4 {

    /**
     * Starts at 0, so nothing is pending until invalidateAll is called.
     */
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_visa, 1);
        sViewsWithIds.put(R.id.linear_logo, 2);
        sViewsWithIds.put(R.id.image_progress_start, 3);
        sViewsWithIds.put(R.id.image_progress_end, 4);
        sViewsWithIds.put(R.id.button_execute, 5);
    }

    /**
     * The second and third view arguments are handed to the parent's firstImage and secondImage,
     * in that order.
     */
    public ProgressBinding5(Object sdkComponent, View root, CustomProgressBar progressVisa, ImageView imageTwo, ImageView imageOne, CustomTextView textTitle, LinearLayoutCompat linearLogo) {
        super(sdkComponent, root, progressVisa, imageTwo, imageOne, textTitle, linearLogo);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
