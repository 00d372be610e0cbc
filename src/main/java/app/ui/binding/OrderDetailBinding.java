/*
 * Keeps a single dirty word for a pager form screen and forwards each step to the included header
 * binding. invalidateAll() stores 2, calls header.invalidateAll() and then calls requestRebind(). hasPendingBindings() reports pending work if either this
 * word or header.hasPendingBindings() is set. executeBindings() clears the word and then calls header.executePendingBindings(). The static tables record
 * one include, layout_header_white at slot 2, and six view ids at slots 3 to 8, with a table size
 * of 9.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class OrderDetailBinding extends PagerFormBinding
{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The word is cleared before header.executePendingBindings() runs, and no bit is tested, so every executeBindings() behaves the
        // same whatever U stored.
        OrderDetailBinding.this.header.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock. The header is asked only when this word is
            // zero, so a dirty screen returns true without touching it.
            if (OrderDetailBinding.this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (OrderDetailBinding.this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        OrderDetailBinding.this.header.invalidateAll();
        OrderDetailBinding.this.requestRebind();
    }
    
    public OrderDetailBinding(final Object o, final View view, final CustomButton customButton, final CardRowBinding cardRowBinding, final LinearLayoutCompat linearLayoutCompat, final CustomTextView customTextView, final CustomTextView customTextView2, final CustomTextView customTextView3, final ViewPager2 viewPager2) {
        super(o, view, customButton, cardRowBinding, linearLayoutCompat, customTextView, customTextView2, customTextView3, viewPager2);
    }
    
    static {
        (includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] { "layout_header_white" }, new int[] { 2 }, new int[] { R.layout.layout_header_white });
        (viewIndexes = new SparseIntArray()).put(R.id.subtotal_view, 3);
        OrderDetailBinding.viewIndexes.put(R.id.tab_layout, 4);
        OrderDetailBinding.viewIndexes.put(R.id.btn_action, 5);
        OrderDetailBinding.viewIndexes.put(R.id.tabItem, 6);
        OrderDetailBinding.viewIndexes.put(R.id.tab_container, 7);
        OrderDetailBinding.viewIndexes.put(R.id.title, 8);
    }
}
