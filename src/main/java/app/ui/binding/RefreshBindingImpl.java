/*
 * Concrete RefreshBinding built from a root view: mapBindings fills a 16-slot array, and the
 * private constructor casts the slots into the parent's fields, links two included line
 * sub-bindings and marks everything dirty. Every dirty-tracking call covers this binding and its
 * three sub-bindings, the header and both lines, so one rebind reruns them all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import androidx.databinding.ViewDataBinding;

public final class RefreshBindingImpl extends RefreshBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts =
                new IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{2131558661});
        // Slot 1 lists the same layout twice, at indexes 3 and 4, giving two separate
        // LineHeightBinding instances.
        includedLayouts.setIncludes(1, new String[]{"layout_line_height_1", "layout_line_height_1"}, new int[]{3, 4}, new int[]{2131558705, 2131558705});
        viewIds.put(2131363052, 5);
        viewIds.put(2131363490, 6);
        viewIds.put(2131362550, 7);
        viewIds.put(2131362939, 8);
        viewIds.put(2131362563, 9);
        viewIds.put(2131362408, 10);
        viewIds.put(2131362382, 11);
        viewIds.put(2131363290, 12);
        viewIds.put(2131362406, 13);
        viewIds.put(2131363331, 14);
        viewIds.put(2131361955, 15);
    }

    public final LineHeightBinding sdk_line_1;
    public final LineHeightBinding sdk_line_2;

    /**
     * Starts at -1 until the constructor's markDirty sets it to 2; any nonzero value counts as
     * pending.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Clearing binds no data of its own; it resets the flag and flushes the three sub-bindings
        // in a fixed order.
        this.sdk_header.executePendingBindings();
        this.sdk_line_1.executePendingBindings();
        this.sdk_line_2.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sdk_header.hasPendingBindings()) {
            return true;
        }
        if (this.sdk_line_1.hasPendingBindings()) {
            return true;
        }
        if (this.sdk_line_2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.sdk_header.invalidateAll();
        this.sdk_line_1.invalidateAll();
        this.sdk_line_2.invalidateAll();
        this.requestRebind();
    }

    public RefreshBindingImpl(View root) {
        // 16 is the slot count; the indexes used run 0 to 15.
        this(root, ViewDataBinding.mapBindings(root, 16, includedLayouts, viewIds));
    }

    // Receives the views resolved from the layout, indexed as in viewIds and includedLayouts
    private RefreshBindingImpl(View root, Object[] bindings) {
        // The slot mapping must match viewIds and includedLayouts, e.g. slot 2 is the header and
        // slot 5 the SwipeRefreshLayout; slots 0 and 1 are not stored and only have their tags
        // cleared.
        super(null, root, (CustomButton) bindings[15], (ImageView) bindings[11], (ImageView) bindings[13],
                (ImageView) bindings[10], (CardRowBinding) bindings[2], (LinearLayoutCompat) bindings[7],
                (LinearLayoutCompat) bindings[9], (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[5],
                (CustomTextView) bindings[12], (TextView) bindings[14], (CustomTextViewButton) bindings[6]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.sdk_line_1 = (LineHeightBinding) bindings[3];
        if (this.sdk_line_1 != null) {
            this.sdk_line_1.mContainingBinding = this;
        }
        this.sdk_line_2 = (LineHeightBinding) bindings[4];
        if (this.sdk_line_2 != null) {
            this.sdk_line_2.mContainingBinding = this;
        }
        // Marking dirty last ensures both line sub-bindings are assigned before markDirty forwards
        // to them.
        setRootTag(root);
        invalidateAll();
    }

}
