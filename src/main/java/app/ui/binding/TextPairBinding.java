/*
 * Concrete holder for a title and value text pair that binds no values: U sets bit 0x1 and calls
 * X, S reports any set bit, and P only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TextPairBinding extends AbstractTextBinding {
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Maps two view ids to slots 1 and 2.
        TextPairBinding.VIEW_IDS.put(2131363349, 1);
        TextPairBinding.VIEW_IDS.put(2131361949, 2);
    }

    public TextPairBinding(Object component, View root, TextView titleView, CustomTextView valueView) {
        super(component, root, titleView, valueView);
    }

    @Override
    public final void executeBindings() {
        // No view is updated; the flags are zeroed under the lock, so S reports false until the
        // next U.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
