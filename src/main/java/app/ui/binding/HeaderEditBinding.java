/*
 * Concrete search-list screen with an included white header, an edit field and a result list. The
 * public constructor maps the root into a 4-slot array. The private one passes slots 2, 1 and 3 to
 * the parent as edit field, header and list, then clears the container tag and calls
 * invalidateAll. Each pass writes a fixed title into the header when bit 2 is dirty, then lets the
 * header flush its own changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;

public final class HeaderEditBinding extends EditTextBinding2 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * With all bits set at creation, work is pending until the first executeBindings clears them.
     */
    public long mDirtyFlags = -1L;

    public HeaderEditBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderEditBinding(View root, Object[] bindings) {
        super(null, root, (CustomEdittext) bindings[2], (CardRowBinding) bindings[1], (RecyclerView) bindings[3]);
        LinearLayoutCompat header = (LinearLayoutCompat) bindings[0];
        header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{R.layout.layout_header_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 2);
        sViewsWithIds.put(R.id.recycler_search_result, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            ProviderHelper.setStringFromResource(getRoot(), 2131951693, this.headerBinding);
        }
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 2L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

}
