/*
 * Concrete binding over a stroke button, two images and three text views, all stored by
 * StrokeButtonBinding2; it binds no values, so its cycle only sets and clears a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutDialogKycBindingImpl
extends StrokeButtonBinding2 {
    /**
     * Maps six view ids to slots 1 through 6; the constructor shown takes its views as ready-made
     * arguments instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362375, 1);
        sViewsWithIds.put(2131362425, 2);
        sViewsWithIds.put(2131363514, 3);
        sViewsWithIds.put(2131363509, 4);
        sViewsWithIds.put(2131363510, 5);
        sViewsWithIds.put(2131362002, 6);
    }

    public LayoutDialogKycBindingImpl(Object object, View view, CustomButtonStroke customButtonStroke, ImageView imageView, ImageView imageView2, CustomTextView customTextView, TextView textView2, CustomTextView customTextView2) {
        super(object, view, customButtonStroke, imageView, imageView2, customTextView, textView2, customTextView2);
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, P only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work from a U call until the next P clears the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only nonzero value this class stores; it is set inside the lock and X is
            // called outside it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
