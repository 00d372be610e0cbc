/*
 * Binds a root layout holding a tab strip, a pager and an included header row, built from a 4-slot
 * array. The constructor maps the slots and ends with invalidateAll(), which sets bit 2 and also dirties the
 * header. executeBindings() takes and clears the flags under the lock, runs the header step when bit 2 was set,
 * then calls executePendingBindings() on the header. hasPendingBindings() is true if either this object or the header is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding extends TabsBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray IDS;

    public long mDirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        IDS = new SparseIntArray();
        IDS.put(2131362797, 2);
        IDS.put(2131362798, 3);
    }

    public TabPagerBinding(View view) {
        // 4 slots: 0 is the root, 1 the included header, and 2 and 3 the tab strip and pager
        // listed in IDS.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, INCLUDES, IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private TabPagerBinding(View view, Object[] bindings) {
        super(null, view, (TabLayout) bindings[2], (ViewPager2) bindings[3], (CardRowBinding) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        CardRowBinding cardRowBinding;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a invalidateAll() that runs after this block
            // keeps its bit for the next pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // invalidateAll() stores exactly 2, so the first pass after invalidateAll() always takes this branch.
        if ((flags & 2) != 0) {
            cardRowBinding = this.cardRowBinding;
            ProviderHelper.setStringFromResource(getRoot(), 2131952529, cardRowBinding);
        }
        this.cardRowBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.cardRowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.cardRowBinding.invalidateAll();
        requestRebind();
    }
}
