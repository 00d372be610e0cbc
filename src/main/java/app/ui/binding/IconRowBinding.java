/*
 * Concrete ActionHeaderBinding with a single dirty bit, guarded by a lock on this object. invalidateAll() sets
 * it to 1 and calls requestRebind(), hasPendingBindings() returns whether it is non-zero, and executeBindings() resets it to 0. The constructor
 * passes the two image views, the bar and the title straight to the base in the same order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class IconRowBinding extends ActionHeaderBinding {
    /**
     * Maps three keys to slots 1 to 3. Slot 0 does not appear in the table.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    public long mDirtyFlags;

    static {
        IDS.put(2131362305, 1);
        IDS.put(2131363421, 2);
        IDS.put(2131362317, 3);
    }

    public IconRowBinding(Object obj, View view, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, CustomTextView customTextView) {
        super(obj, view, imageView, imageView2, linearLayoutCompat, customTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
