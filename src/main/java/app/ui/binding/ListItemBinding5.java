/*
 * Concrete list-section binding that maps its title and row container by id and binds no values.
 * invalidateAll sets bit 1 and requests a rebind, while executeBindings only clears the flags. As
 * a result, hasPendingBindings is true from an invalidation until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ListItemBinding5 extends ListBinding3 {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_list_title, 1);
        sViewsWithIds.put(R.id.linear_row, 2);
    }

    /**
     * The arguments are forwarded in ListBinding3's own order, with the root first and the
     * component fourth.
     */
    public ListItemBinding5(View root, LinearLayoutCompat container, RecyclerView recyclerView, Object sdkComponent, CustomTextView titleView) {
        super(root, container, recyclerView, sdkComponent, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
