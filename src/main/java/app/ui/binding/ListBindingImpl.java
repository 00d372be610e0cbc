/*
 * Concrete ListBinding that builds itself from a root view: mapBindings resolves the views into a
 * 20-slot array, and the private constructor casts each slot into the parent's fields, links the
 * included line sub-binding and marks everything dirty. In dirtyFlags, bit 0x10 is set by setTitle
 * and 0x20 by markDirty; clearDirtyFlags pushes headerTitle into the header label when either bit
 * is set, then flushes the header, search and line sub-bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

import androidx.databinding.ViewDataBinding;

public final class ListBindingImpl extends ListBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts =
                new IncludedLayouts(20);
        // Slot 0 lists two included layouts at binding indexes 2 and 3, which the constructor
        // casts to CardRowBinding and AbstractEditBinding; slot 1 below adds index 4 for sdk_line.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white", "layout_edittext_search"}, new int[]{2, 3}, new int[]{2131558661, 2131558658});
        includedLayouts.setIncludes(1, new String[]{"layout_line"}, new int[]{4}, new int[]{2131558704});
        viewIds.put(2131362954, 5);
        viewIds.put(2131362675, 6);
        viewIds.put(2131362624, 7);
        viewIds.put(2131362785, 8);
        viewIds.put(2131363534, 9);
        viewIds.put(2131362664, 10);
        viewIds.put(2131363447, 11);
        viewIds.put(2131363261, 12);
        viewIds.put(2131363449, 13);
        viewIds.put(2131362949, 14);
        viewIds.put(2131363448, 15);
        viewIds.put(2131362948, 16);
        viewIds.put(2131362651, 17);
        viewIds.put(2131363535, 18);
        viewIds.put(2131362941, 19);
    }

    public final LineBinding sdk_line;

    /**
     * Starts at -1, all bits set, but the constructor's markDirty overwrites it with 0x20 before
     * the constructor returns.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Flags are copied and reset under the lock, then acted on outside it. Example: after
        // setTitle("A") on a clean binding the copy is 0x10, 0x10 & 0x30 is nonzero, so the header
        // label becomes "A".
        String headFormat = this.headerTitle;
        // Rebind the header label when the title changed or everything was invalidated
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            this.sdk_header.setLabel(headFormat);
        }

        // Sub-bindings are flushed on every call, even when no own bit was set, because their
        // pending state is tracked separately.
        this.sdk_header.executePendingBindings();
        this.sdk_search_view.executePendingBindings();
        this.sdk_line.executePendingBindings();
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
        if (this.sdk_search_view.hasPendingBindings()) {
            return true;
        }
        if (this.sdk_line.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which drops a pending 0x10, but the 0x20 bit alone still
            // makes clearDirtyFlags rebind the label.
            this.dirtyFlags = 32L;
        }
        this.sdk_header.invalidateAll();
        this.sdk_search_view.invalidateAll();
        this.sdk_line.invalidateAll();
        this.requestRebind();
    }

    public ListBindingImpl(View root) {
        // 20 is the slot count; the largest index used below is 19.
        this(root, ViewDataBinding.mapBindings(root, 20, includedLayouts, viewIds));
    }

    // Receives the views resolved from the layout, indexed as in viewIds and includedLayouts
    private ListBindingImpl(View root, Object[] bindings) {
        // bindingComponent is always null on this path, and the slot-to-field mapping must stay in
        // step with viewIds and includedLayouts, e.g. slot 2 is the header and slot 3 the search
        // view.
        super(null, root, (CardRowBinding) bindings[2], (LinearLayoutCompat) bindings[1],
                (AbstractEditBinding) bindings[3], (LinearLayoutCompat) bindings[17],
                (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[6],
                (LinearLayoutCompat) bindings[8], (RecyclerView) bindings[19], (RecyclerView) bindings[16],
                (RecyclerView) bindings[14], (RecyclerView) bindings[5], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[15], (View) bindings[9],
                (View) bindings[18]);
        this.rowSearch.setTag(null);
        this.linkCardContent.setTag(null);
        this.sdk_line = (LineBinding) bindings[4];
        if (this.sdk_line != null) {
            this.sdk_line.mContainingBinding = this;
        }
        // markDirty comes last so that sdk_line is already assigned when it is marked, and the
        // first rebind sees every field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        // Stored before the flag is raised, so the rebind that follows reads the new title.
        this.headerTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyChange();
        requestRebind();
    }

}
