/*
 * Binding for a layout with an included white header sub-binding. Every dirty-tracking call is
 * forwarded to that header, so marking, checking and flushing pending bindings always cover both
 * together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class ScreenBindingImpl extends HeaderBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts =
                new IncludedLayouts(4);
        // Slot 0 records one included layout, "layout_header_white", at binding index 1, and
        // viewIds below fill indexes 2 and 3.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        viewIds.put(2131363290, 2);
        viewIds.put(2131363331, 3);
    }

    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Marking the header as well means its pending work is flushed by clearDirtyFlags and
        // reported by hasPendingBindings.
        this.header.invalidateAll();

        this.requestRebind();
    }

    public ScreenBindingImpl(Object bindingComponent,
                             View root, CardRowBinding header,
                             int index) {
        super(bindingComponent, root, header, index);
    }

}
