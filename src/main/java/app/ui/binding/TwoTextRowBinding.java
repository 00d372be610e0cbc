/*
 * Concrete binding of layout_info_merchant_payment, a row of two texts; its views carry
 * binding_N tags, so it has no id table, and it binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TwoTextRowBinding extends TwoLineBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public TwoTextRowBinding(Object component, View root, LinearLayout container, CustomTextView titleText, CustomTextView valueText) {
        super(component, root, container, titleText, valueText);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
