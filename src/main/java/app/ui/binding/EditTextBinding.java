/*
 * Binds an edit field and a text view from pending bits. P takes and zeroes mDirtyFlags under the
 * lock, then sets the field's hint to null when bit 0x4 or 0x2 is set. It passes the text view
 * with null to TextViewBindingAdapter.setText when bit 0x4 or 0x1 is set, and invalidateAll() sets 0x4 and calls requestRebind().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class EditTextBinding extends WalletHeaderBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        EditTextBinding.VIEW_IDS.put(2131363292, 3);
    }

    public EditTextBinding(Object component, View root, View leftView, View rightView) {
        super(component, root, leftView, rightView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long textMask = 0x5;
        // After U the flags are 0x4; 0x4 & 0x6 and 0x4 & 0x5 are both 4, so both updates run on
        // the first P.
        if ((dirtyFlags & 0x6) != 0) {
            ((CustomEdittext) this.leftView).setHint(null);
        }
        if ((textMask & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(((CustomTextView) this.rightView), null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }
}
