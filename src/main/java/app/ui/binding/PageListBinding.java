/*
 * Binds a paged list screen. The header-white include at slot 1 is held as footer, the page
 * loading include at slot 2 is held as header, and four ids fill slots 3 to 6. U marks this
 * binding and both includes dirty. P clears the flag, passes a fixed string resource id with the
 * footer binding only when bit 4 was set, then calls Q on both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class PageListBinding extends RecyclerPagerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    /**
     * Starts at 0 because the constructor never calls U, so P skips the string step until U has
     * run.
     */
    public long mDirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_header_white", "layout_page_loading"}, new int[]{1, 2}, new int[]{2131558661, 2131558713});
        ID_TO_INDEX.put(2131362289, 3);
        ID_TO_INDEX.put(2131363393, 4);
        ID_TO_INDEX.put(2131362950, 5);
        ID_TO_INDEX.put(2131362272, 6);
    }

    public PageListBinding(Object obj, View view, RecyclerView recyclerView, ProgressBinding3 pageLoadingBinding,
            CardRowBinding headerWhiteBinding, RecyclerView recyclerView2,
            CustomTextViewButton customTextViewButton) {
        super(obj, view, recyclerView, pageLoadingBinding, headerWhiteBinding, recyclerView2, customTextViewButton);
    }

    // Marks this binding and both included layouts dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit U sets and the one P tests.
            this.mDirtyFlags = 4L;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }

    // Whether this binding or an included layout is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings() || this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags, sets the header string on a full rebind and runs the included layouts.
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After U the flag is 4, so 4 & 4 = 4 and the string step runs. A second P with no U in
        // between sees 0 and skips it.
        if ((j & 4) != 0) {
            CardRowBinding footer = this.footer;
            ProviderHelper.setStringFromResource(getRoot(), 2131952564, footer);
        }
        // The includes run on every P, whether or not this binding's own flag was set.
        this.footer.executePendingBindings();
        this.header.executePendingBindings();
    }
}
