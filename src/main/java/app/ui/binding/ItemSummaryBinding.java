/*
 * Binds a summary item made of an image, an icon container, a title and a value label. With no
 * variables or includes, its dirty methods only set, test or clear one flag under the object's
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ItemSummaryBinding extends ItemBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Binding slots of the views with ids
    static {
        // Maps four view ids to slots 1 through 4.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363203, 1);
        viewIndexes.put(2131362854, 2);
        viewIndexes.put(2131363370, 3);
        viewIndexes.put(2131363344, 4);
    }

    /**
     * Sets the flag to 1 under the lock, then calls X on the superclass. The constructor does not
     * call U, so dirtyFlags stays 0 until U runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that P and U use when writing, so it never sees a
        // half-finished update.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public ItemSummaryBinding(final Object bindingComponent, final View root, final ImageView descImage, final LinearLayoutCompat iconLayout, final TextView txtTitle, final CustomTextView value) {
        super(bindingComponent, root, descImage, iconLayout, txtTitle, value);
    }
}
