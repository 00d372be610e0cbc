/*
 * Wraps a layout that includes one layout_line_height_1 binding and passes its lifecycle down to
 * that child. U sets this level's flag to 2, calls U on the included binding and then calls X. P
 * clears the flag and runs Q on the child. S is true if either level has pending work. The static
 * tables assign the include to slot 1 and fifteen view ids to slots 2 to 16.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.R;

public final class LineHeightLayoutBinding extends IncludedLayoutBinding {
    /**
     * Pending-work bits for this level. This constructor leaves the field at 0, so until U runs
     * only the child can make S true.
     */
    public long dirtyFlags;

    static {
        // The 17 here matches slots 0 to 16, which are used by the include entry and the id map
        // below.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"layout_line_height_1"}, new int[]{1}, new int[]{R.layout.layout_line_height_1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362681, 2);
        sparseIntArray.put(2131363433, 3);
        sparseIntArray.put(2131362311, 4);
        sparseIntArray.put(2131363255, 5);
        sparseIntArray.put(2131362628, 6);
        sparseIntArray.put(2131363242, 7);
        sparseIntArray.put(2131362629, 8);
        sparseIntArray.put(2131363243, 9);
        sparseIntArray.put(2131362630, 10);
        sparseIntArray.put(2131363244, 11);
        sparseIntArray.put(2131362631, 12);
        sparseIntArray.put(2131363245, 13);
        sparseIntArray.put(2131362632, 14);
        sparseIntArray.put(2131363246, 15);
        sparseIntArray.put(2131361986, 16);
    }


    public LineHeightLayoutBinding(Object bindingComponent, View view, LineHeightBinding lineHeightBinding) {
        super(bindingComponent, view, lineHeightBinding);
    }

    @Override
    public final void executeBindings() {
        // Cleared under the same instance lock that S and U use, so the flag is never read
        // half-updated.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ((LineHeightBinding) this.line).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This level has nothing pending, so the answer comes from the included binding. The cast
        // assumes line always holds a LineHeightBinding.
        return ((LineHeightBinding) this.line).hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit U sets at this level. Example: right after U, S returns true
            // because 2 != 0.
            this.dirtyFlags = 2L;
        }
        ((LineHeightBinding) this.line).invalidateAll();
        // X runs only after the child has also been marked, so both levels are dirty by the time
        // it is called.
        requestRebind();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_VIEW_MAP;

}
