/*
 * Concrete binding for ButtonStrokeLayoutBinding with no data variables. Its id table maps seven
 * views to slots 1 to 7. executeBindings(), hasPendingBindings() and invalidateAll() only manage mDirtyFlags: executeBindings() clears it, hasPendingBindings() tests it for
 * a nonzero value, and invalidateAll() sets it to 1 and calls requestRebind().
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonStrokeBindingImpl extends ButtonStrokeLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;

    static {
        // The first three entries use raw resource numbers rather than R constants and must track
        // the resources by hand; confirmButton and strokeButton take slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362367, 1);
        sViewsWithIds.put(2131362376, 2);
        sViewsWithIds.put(2131363426, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.extraContainer, 5);
        sViewsWithIds.put(R.id.confirmButton, 6);
        sViewsWithIds.put(R.id.strokeButton, 7);
    }

    /**
     * The seven views are forwarded in the superclass's order: confirm button, stroke button, the
     * two images, the content layout, then title and subtitle.
     */
    public ButtonStrokeBindingImpl(Object binding, View view, CustomButton customButton, CustomButtonStroke customButtonStroke, ImageView imageView, ImageView imageView1, LinearLayoutCompat layoutCompat, CustomTextView textView, CustomTextView textView1) {
        super(binding, view, customButton, customButtonStroke, imageView, imageView1, layoutCompat, textView, textView1);
    }

    /**
     * There are no variables to bind, so a pass is only the flag reset under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Once invalidateAll() sets the flag to 1, hasPendingBindings() stays true until executeBindings() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
