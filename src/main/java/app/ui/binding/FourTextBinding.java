/*
 * Binding over the title, container and subtitle views of its base, with four keyed entries. U
 * sets dirtyFlags to 1, S reports whether it is nonzero, and P clears it without binding any
 * value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FourTextBinding
        extends HeaderTextBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // Four keys map to slots 1 to 4; no key maps to slot 0.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362562, 1);
        viewIndexes.put(2131362392, 2);
        viewIndexes.put(2131363132, 3);
        viewIndexes.put(2131362075, 4);
    }

    public FourTextBinding(Object paramObject, View paramView, CustomTextView paramCustomTextView1, LinearLayoutCompat paramLinearLayoutCompat, CustomTextView paramCustomTextView2) {
        super(paramObject, paramView, paramCustomTextView1, paramLinearLayoutCompat, paramCustomTextView2);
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
            // Because P only clears the word, marking it pending here leads to no view change
            // through this class's own code.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
