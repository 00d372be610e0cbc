/*
 * Binding for a layout with a button, a check box and an image whose only own state is the
 * dirtyFlags word: U marks it pending, S reports whether it is pending, and P clears it without
 * touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class CheckableItemBinding
        extends BaseCheckBinding {
    /**
     * Maps five numeric keys to slot indexes 1 to 5; no key maps to slot 0.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362374, 1);
        viewIndexes.put(2131363267, 2);
        viewIndexes.put(2131363307, 3);
        viewIndexes.put(2131362044, 4);
        viewIndexes.put(2131361996, 5);
    }

    public CheckableItemBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CheckBox paramCheckBox, ImageView paramImageView) {
        super(paramObject, paramView, paramCustomButton, paramCheckBox, paramImageView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before X is called, so S returns true from this point until the next
            // P.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
