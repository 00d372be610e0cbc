/*
 * Concrete binding for TabPagerBinding2 with nothing to push. Its flag only records that U ran
 * since the last P, and P clears it without touching the TabLayout or the ViewPager2. The
 * constructor does not call U, so the flag starts at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerDataBinding extends TabPagerBinding2 {

    /**
     * Places the two views at slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        ID_TO_INDEX.put(2131363557, 1);
        ID_TO_INDEX.put(2131363058, 2);
    }

    public TabPagerDataBinding(Object obj, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, tabLayout, viewPager2);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only value set; S treats any nonzero value as dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Whether this binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
