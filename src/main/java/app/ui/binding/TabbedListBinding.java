/*
 * Drives a tabbed list screen with two included bindings, header and toolbar, plus a bit-flag word
 * that gates one string assignment. U stores 4, cascades U to both includes and calls X. P
 * snapshots and clears the word under the lock, runs the string step only when bit 4 was in the
 * snapshot, then calls Q on header and toolbar. S is true when this word or either include reports
 * pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TabbedListBinding extends TabbedPagerBinding
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing happen in one synchronized block, so a U racing with P either
            // lands before the snapshot or survives for the next P. The work that follows runs
            // outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after U the word is 4, so 4 & 4 is nonzero and c, the warning_header_message
        // string id and header go to ProviderHelper.setStringFromResource. A second P with no U in
        // between sees 0 and skips it.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            ProviderHelper.setStringFromResource(getRoot(), R.string.warning_header_message, TabbedListBinding.this.header);
        }
        TabbedListBinding.this.header.executePendingBindings();
        TabbedListBinding.this.toolbar.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (TabbedListBinding.this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (TabbedListBinding.this.header.hasPendingBindings()) {
            return true;
        }
        if (TabbedListBinding.this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        TabbedListBinding.this.header.invalidateAll();
        TabbedListBinding.this.toolbar.invalidateAll();
        TabbedListBinding.this.requestRebind();
    }
    
    public TabbedListBinding(final Object o, final View view, final FrameLayout frameLayout, final RecyclerView recyclerView, final CardRowBinding cardRowBinding, final RelativeLayout relativeLayout, final ConstraintEditTextBinding constraintEditTextBinding, final TabLayout tabLayout, final ViewPager2 viewPager2, final CustomTextView customTextView) {
        super(o, view, frameLayout, recyclerView, cardRowBinding, relativeLayout, constraintEditTextBinding, tabLayout, viewPager2, customTextView);
    }
    
    static {
        (includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[] { "layout_header_white", "layout_edittext_search_stroke" }, new int[] { 1, 2 }, new int[] { R.layout.layout_header_white, R.layout.layout_edittext_search_stroke });
        (viewIndexes = new SparseIntArray()).put(R.id.subtab_container, 3);
        TabbedListBinding.viewIndexes.put(R.id.tab_search, 4);
        TabbedListBinding.viewIndexes.put(R.id.subtab_view, 5);
        TabbedListBinding.viewIndexes.put(R.id.list_container, 6);
        TabbedListBinding.viewIndexes.put(R.id.loadingView, 7);
        TabbedListBinding.viewIndexes.put(R.id.txt_message_search_empty, 8);
    }
}
