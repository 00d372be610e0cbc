/*
 * Implements the list item binding's dirty tracking over one flags word and its nested line-height
 * binding. The views arrive ready-made through the constructor rather than from a slot array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ListItemBindingImpl extends ListItemBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"layout_line_height_1"}, new int[]{1}, new int[]{2131558705});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at 0 because the constructor does not call U; S stays false until U sets 2 or the
     * nested binding reports dirty.
     */
    public long dirtyFlags;

    public ListItemBindingImpl(Object _bindingComponent, View _root, RecyclerView list, ImageView icon, LineHeightBinding lineHeightInclude, CustomTextView label) {
        super(_bindingComponent, _root, list, icon, lineHeightInclude, label);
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
        // A clean item still counts as dirty when its line-height binding does, so S is the OR of
        // both.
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

    static {
        viewIdMap.put(2131363326, 2);
        viewIdMap.put(2131362356, 3);
        viewIdMap.put(2131362367, 4);
        viewIdMap.put(2131362271, 5);
    }
}
