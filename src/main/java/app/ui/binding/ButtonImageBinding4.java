/*
 * Wraps the CustomButton and ImageView held by ButtonImageBinding3. It adds a static table giving
 * two keys the slots 1 and 2, and a dirty value that U sets to 1, S tests and P clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class ButtonImageBinding4 extends ButtonImageBinding3 {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362367, 1);
        viewIds.put(2131361947, 2);
    }

    public ButtonImageBinding4(
            Object bindingComponent, View root, CustomButton button, ImageView imageView) {
        super(bindingComponent, root, button, imageView);
    }

    @Override
    public final void executeBindings() {
        // P only resets the value and writes nothing to any view.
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
