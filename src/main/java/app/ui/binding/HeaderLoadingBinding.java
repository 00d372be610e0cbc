/*
 * A concrete HeaderPageBinding for a RelativeLayout root with two includes, a layout_header_white
 * header and a layout_page_loading footer, plus a RecyclerView. Construction maps the views once
 * and marks everything dirty through U. The next P reads the flags under the lock and clears them.
 * It sets the header title when bit 4 is set and then calls Q on both included bindings. S and U
 * pass on to the header and footer in the same order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderLoadingBinding extends HeaderPageBinding {
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slots 1 and 2 get the two includes in the order listed, matching the casts to
        // CardRowBinding and ProgressBinding3 in the constructor; slot 3 comes from the table
        // below and is cast to RecyclerView.
        sIncludes.setIncludes(0, new String[]{"layout_header_white", "layout_page_loading"}, new int[]{1, 2}, new int[]{2131558661, 2131558713});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362951, 3);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A U that arrives during the
            // rest of P then sets new bits instead of being wiped out.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // U stores exactly 4, so the title is set on the first P after each U and skipped on any
        // later P that has no new U. The constructor's -1 also has bit 4 set, but U replaces it
        // before any P can run.
        if ((j & 4) != 0) {
            CardRowBinding header = this.includedLayout;
            ProviderHelper.setStringFromResource(getRoot(), 2131952564, header);
        }
        includedLayout.executePendingBindings();
        footerLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        includedLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    public HeaderLoadingBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the root so every field reads the same array.
    private HeaderLoadingBinding(View view, Object[] bindings) {
        super(null, view, (CardRowBinding) bindings[1], (ProgressBinding3) bindings[2], (RecyclerView) bindings[3]);
        // This -1 is overwritten by the U call at the end of the constructor.
        dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
