/*
 * Concrete binding of layout_item_wallet: its views carry binding_N tags, so it has no id table,
 * and it binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class SimpleLinearBinding extends BaseSingleLayoutBinding {
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public SimpleLinearBinding(Object component, View root, LinearLayoutCompat rootLayout) {
        super(component, root, rootLayout);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
