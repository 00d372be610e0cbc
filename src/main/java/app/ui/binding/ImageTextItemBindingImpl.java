/*
 * Tracks whether an image-and-text item needs updating through a single dirtyFlags word guarded by
 * this object's monitor. U sets it to 1, S reports any nonzero value, and P resets it to 0 without
 * writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ImageTextItemBindingImpl extends ImageTitleBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0 because the constructor never calls U, so S returns false until U runs.
     */
    public long dirtyFlags;

    public ImageTextItemBindingImpl(Object _bindingComponent, View _root, ImageView icon, CustomTextView title, CustomTextView subtitle) {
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

    static {
        viewIdMap.put(2131362367, 1);
        viewIdMap.put(2131363345, 2);
        viewIdMap.put(2131363319, 3);
    }

}
