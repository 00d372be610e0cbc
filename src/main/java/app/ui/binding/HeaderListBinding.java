/*
 * Concrete RecyclerPanelBinding whose U() sets bit 2 and calls U() on the included header before
 * X, so both become dirty together. S() is true if this object's flags are non-zero or the
 * header's S() is true. P() clears the flags and then calls Q on the header. The tables give slot
 * 1 to the named header layout and slot 2 to the IDS entry.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderListBinding extends RecyclerPanelBinding {
    public static final A1.d_2 INCLUDES;
    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        INCLUDES = new A1.d_2(3);
        INCLUDES.G(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        IDS = new SparseIntArray();
        IDS.put(2131362939, 2);
    }

    public HeaderListBinding(Object obj, View view, CardRowBinding cardRowBinding, RecyclerView recyclerView) {
        super(obj, view, cardRowBinding, recyclerView);
    }

    @Override
    public final void P() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.headerBinding.Q();
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.S()) {
            return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.headerBinding.U();
        X();
    }
}
