/*
 * Concrete RecyclerPanelBinding whose invalidateAll() sets bit 2 and calls invalidateAll() on the included header before
 * requestRebind(), so both become dirty together. hasPendingBindings() is true if this object's flags are non-zero or the
 * header's hasPendingBindings() is true. executeBindings() clears the flags and then calls executePendingBindings() on the header. The tables give slot
 * 1 to the named header layout and slot 2 to the IDS entry.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderListBinding extends RecyclerPanelBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        IDS = new SparseIntArray();
        IDS.put(2131362939, 2);
    }

    public HeaderListBinding(Object obj, View view, CardRowBinding cardRowBinding, RecyclerView recyclerView) {
        super(obj, view, cardRowBinding, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
