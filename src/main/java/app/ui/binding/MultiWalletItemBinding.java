/*
 * Binds an item showing two cards, each an inclusion of the same wallet item layout at slots 1 and
 * 2, through DualCardBinding's firstCard and secondCard. The constructor only forwards prebuilt
 * children and does not call U. mDirtyFlags therefore stays 0 until U is called, and S reports
 * clean unless a card is dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class MultiWalletItemBinding extends DualCardBinding {

    /**
     * Three slots: the root plus the two card includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    public long mDirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_mutil_wallet_item", "layout_mutil_wallet_item"}, new int[]{1, 2}, new int[]{2131558709, 2131558709});
    }

    public MultiWalletItemBinding(Object obj, View view, ProgressBinding2 progressBinding2, ProgressBinding2 progressBinding22, LinearLayout linearLayout) {
        super(obj, view, progressBinding2, progressBinding22, linearLayout);
    }

    // Marks this binding and both cards dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only value this binding sets.
            this.mDirtyFlags = 4L;
        }
        this.firstCard.invalidateAll();
        this.secondCard.invalidateAll();
        requestRebind();
    }

    // Whether this binding or either card is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstCard.hasPendingBindings() || this.secondCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs both cards.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.firstCard.executePendingBindings();
        this.secondCard.executePendingBindings();
    }
}
