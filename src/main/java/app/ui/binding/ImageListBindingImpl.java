/*
 * Adds dirty tracking to the image list binding: one flags word under this object's monitor,
 * combined with the nested line-height binding that P, S and U forward to.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBindingImpl extends ImageListBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits in slot 1 under slot 0, and viewIdMap below continues from slot 2 to
        // slot 5.
        includes.setIncludes(0,
                new String[]{"layout_line_height_1"},
                new int[]{1},
                new int[]{2131558705});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363326, 2);
        viewIdMap.put(2131362356, 3);
        viewIdMap.put(2131362367, 4);
        viewIdMap.put(2131362957, 5);
    }

    /**
     * Starts at 0 because the constructor does not call U; U sets it to 2 and then calls X.
     */
    public long dirtyFlags;

    public ImageListBindingImpl(Object _bindingComponent, View _root, ImageView icon, LineHeightBinding lineHeightInclude, RecyclerView list) {
        super(_bindingComponent, _root, icon, lineHeightInclude, list);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        lineHeightInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is dirty if either its own flags or the line-height binding's S say so.
        if (lineHeightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        lineHeightInclude.invalidateAll();
        requestRebind();
    }
}
