/*
 * Concrete ButtonIconBinding with a single dirty bit, guarded by a lock on this object. invalidateAll() sets
 * it to 1 and calls requestRebind(), hasPendingBindings() returns whether it is non-zero, and executeBindings() sets it back to 0. The
 * constructor only forwards its arguments to the base.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class ButtonIconBindingImpl extends ButtonIconBinding {
    /**
     * Values 1 to 5 are slot indices. Slot 0 does not appear in the table.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    public long mDirtyFlags;

    static {
        IDS.put(2131362375, 1);
        IDS.put(2131362425, 2);
        IDS.put(2131363514, 3);
        IDS.put(2131363509, 4);
        IDS.put(2131362002, 5);
    }

    public ButtonIconBindingImpl(Object obj, View view, CustomButton customButton, ImageView imageView) {
        super(obj, view, customButton, imageView);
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
