/*
 * Provides dirty tracking for the image-and-text binding with a single flags word under this
 * object's monitor; no view is written when P runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ImageTextBindingImpl extends ImageTextBinding2 {

    /**
     * Starts at 0 because the constructor does not call U, so S reports clean until U sets 1.
     */
    public long dirtyFlags;

    public ImageTextBindingImpl(Object _bindingComponent, View _root, ImageView icon, CustomTextView title, CustomTextView subtitle) {
        super(_bindingComponent, _root, icon, title, subtitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Declared before the static block that fills it, because the block reads the field by its
     * simple name.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362384, 1);
        viewIdMap.put(2131362355, 2);
        viewIdMap.put(2131363428, 3);
        viewIdMap.put(2131363253, 4);
    }
}
