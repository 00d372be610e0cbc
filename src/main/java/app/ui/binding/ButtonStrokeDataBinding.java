/*
 * Concrete binding for the ButtonStrokeBinding2 views with no data to push. U sets the flag, S
 * reports it and P clears it, so a rebind changes no view. ID_TO_INDEX ties six view ids to slots
 * 1 to 6.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonStrokeDataBinding extends ButtonStrokeBinding2 {

    /**
     * Six entries, one per view field in ButtonStrokeBinding2.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        ID_TO_INDEX.put(2131362369, 1);
        ID_TO_INDEX.put(2131362377, 2);
        ID_TO_INDEX.put(2131363423, 3);
        ID_TO_INDEX.put(2131363250, 4);
        ID_TO_INDEX.put(2131362000, 5);
        ID_TO_INDEX.put(2131361953, 6);
    }

    public ButtonStrokeDataBinding(Object obj, View view, CustomButton customButton, CustomButtonStroke customButtonStroke,
            ImageView imageView, ImageView imageView2, TextView textView, CustomTextView customTextView) {
        // Arguments pass through in the order ButtonStrokeBinding2 assigns them.
        super(obj, view, customButton, customButtonStroke, imageView, imageView2, textView, customTextView);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes S return true until the next P. X is called only after the
            // lock is released.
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
            this.mDirtyFlags = 0L;
        }
    }
}
