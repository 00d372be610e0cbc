/*
 * Builds and drives a search screen: a white header, a search edit field, a divider line and two
 * lists for recent and full results. The public constructor maps the inflated root into a 12-slot
 * array using the include and id tables. The private constructor casts slots into the parent's
 * fields and its own lineBinding, clears the container tags and finishes with invalidateAll. From
 * then on, every pass sets the header title when bit 4 is dirty and runs the three included
 * bindings in header, footer, line order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class SearchBinding extends RecyclerBinding3 {

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 4.
     */
    public long mDirtyFlags = -1L;

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LineBinding lineBinding;

    static {
        sIncludes = new IncludedLayouts(12);
        // Slot 0 includes the header at slot 2 and the line at slot 4, and slot 1 includes the
        // search field at slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_header_white", "layout_line"}, new int[]{2, 4}, new int[]{R.layout.layout_header_white, R.layout.layout_line});
        sIncludes.setIncludes(1, new String[]{"layout_edittext_search"}, new int[]{3}, new int[]{R.layout.layout_edittext_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_search, 5);
        sViewsWithIds.put(R.id.image_search_icon, 6);
        sViewsWithIds.put(R.id.linear_recent, 7);
        sViewsWithIds.put(R.id.text_recent, 8);
        sViewsWithIds.put(R.id.text_bank, 9);
        sViewsWithIds.put(R.id.recycler_recent, 10);
        sViewsWithIds.put(R.id.recycler_list, 11);
    }


    public SearchBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 12, sIncludes, sViewsWithIds));
    }
    private SearchBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[6], (CardRowBinding) bindings[2], (AbstractEditBinding) bindings[3], (RecyclerView) bindings[11], (RecyclerView) bindings[10], (CustomTextViewButton) bindings[9]);
        LinearLayoutCompat linearSearch = (LinearLayoutCompat) bindings[5];
        LinearLayoutCompat linearRecent = (LinearLayoutCompat) bindings[7];
        CustomTextView textRecent = (CustomTextView) bindings[8];
        LinearLayoutCompat header = (LinearLayoutCompat) bindings[0];
        header.setTag(null);
        lineBinding = (LineBinding) bindings[4];
        if (lineBinding != null) {
            lineBinding.mContainingBinding = this;
        }
        LinearLayoutCompat maincontainer = (LinearLayoutCompat) bindings[1];
        maincontainer.setTag(null);
        setRootTag(root);
        // Must run after lineBinding is assigned, because invalidateAll cascades into it and into
        // the two children held by the parent.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4L) != 0) {
            ProviderHelper.setStringFromResource(getRoot(), 2131952801, this.headerBinding);
        }
        this.headerBinding.executePendingBindings();
        footerBinding.executePendingBindings();
        lineBinding.executePendingBindings();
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
        // The children are checked in turn, and the first one with pending work ends the scan.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.lineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.lineBinding.invalidateAll();
        requestRebind();
    }
}
