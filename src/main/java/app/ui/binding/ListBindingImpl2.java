/*
 * Adds dirty tracking to the list screen binding: one flags word under this object's monitor, plus
 * the nested header binding, which P, S and U each forward to.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingImpl2 extends ListBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1 holds the header include under slot 0, and viewIdMap continues with slots 2 to 4.
        includes.setIncludes(0,
                new String[]{"layout_header_white"},
                new int[]{1},
                new int[]{2131558661});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363332, 2);
        viewIdMap.put(2131362491, 3);
        viewIdMap.put(2131362932, 4);
    }

    /**
     * Starts at 0; the constructor does not call U, so the binding reads clean until U sets 2.
     */
    public long dirtyFlags;

    public ListBindingImpl2(Object _bindingComponent, View _root, LinearLayoutCompat container, CardRowBinding headerInclude, RecyclerView list, TextView emptyText) {
        super(_bindingComponent, _root, container, headerInclude, list, emptyText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // headerInclude is dereferenced without a null check here and in S and U, so it must be
        // present.
        headerInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

}
