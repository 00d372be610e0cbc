/*
 * Builds on ButtonStrokeBinding3 with a table mapping four keys to slots 1 to 4 and one dirty
 * value: U writes 1 under the lock and then calls X, S tests it for non-zero, and P resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

public final class ButtonStrokeSimpleBinding extends ButtonStrokeBinding3 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131363267, 1);
        viewIds.put(2131363307, 2);
        viewIds.put(2131361947, 3);
        viewIds.put(2131361938, 4);
    }

    public ButtonStrokeSimpleBinding(Object bindingComponent, View root, CustomButton actionContinue, CustomButtonStroke actionCancel) {
        super(bindingComponent, root, actionContinue, actionCancel);
    }

    @Override
    public final void executeBindings() {
        // There are no included bindings, so clearing this value is all P does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
