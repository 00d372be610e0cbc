/*
 * Concrete ActionFormBinding built from a 12-slot array with four included layouts. Slots 1 and 2
 * go to the base as its CardRowBinding and LoadingBinding4. Slots 3 and 4 are kept here as
 * LineBinding and RootOnlyBinding. invalidateAll() sets bit 8 and calls invalidateAll() on all four includes, hasPendingBindings()
 * is true when this object or any include is dirty, and executeBindings() clears the flags and calls executePendingBindings() on all
 * four.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class WalletFormBinding extends ActionFormBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray IDS;

    public final LineBinding walletBalanceBinding;
    public final RootOnlyBinding shadowBinding;
    public long mDirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slots 1 to 4 are the ones the constructor casts, in order, to CardRowBinding,
        // LoadingBinding4, LineBinding and RootOnlyBinding.
        INCLUDES.setIncludes(0, new String[]{"layout_header_white", "layout_wallet_balance", "layout_line", "layout_shadow_top"}, new int[]{1, 2, 3, 4}, new int[]{2131558661, 2131558721, 2131558704, 2131558715});
        IDS = new SparseIntArray();
        IDS.put(2131362693, 5);
        IDS.put(2131363442, 6);
        IDS.put(2131362149, 7);
        IDS.put(2131362372, 8);
        IDS.put(2131363334, 9);
        IDS.put(2131362960, 10);
        IDS.put(2131362001, 11);
    }

    public WalletFormBinding(View view) {
        // 12 slots: 0 is the root, 1 to 4 the includes, and 5 to 11 the IDS entries.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 12, INCLUDES, IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private WalletFormBinding(View view, Object[] bindings) {
        // Slot 0, the root, is passed as the base's first LinearLayoutCompat and so becomes
        // leftPanel. Slot 5 becomes rightPanel.
        super(null, view, (LoadingBinding4) bindings[2], (CustomButton) bindings[11], (CustomEdittext) bindings[7], (ImageView) bindings[8], (CardRowBinding) bindings[1], (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[5], (RecyclerView) bindings[10], (CustomTextView) bindings[9], (CustomTextView) bindings[6]);
        this.mDirtyFlags = -1;
        // Because leftPanel is the root view, this clears the root's tag.
        this.leftPanel.setTag(null);
        this.walletBalanceBinding = (LineBinding) bindings[3];
        if (this.walletBalanceBinding != null) {
            this.walletBalanceBinding.mContainingBinding = this;
        }
        this.shadowBinding = (RootOnlyBinding) bindings[4];
        if (this.shadowBinding != null) {
            this.shadowBinding.mContainingBinding = this;
        }
        // Comes after both kept includes are assigned, because invalidateAll() calls invalidateAll() on
        // walletBalanceBinding and shadowBinding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.includeBinding.executePendingBindings();
        this.sectionBinding.executePendingBindings();
        this.walletBalanceBinding.executePendingBindings();
        this.shadowBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The || chain stops at the first dirty include, so later includes' hasPendingBindings() is skipped once
        // one reports true.
        if (this.includeBinding.hasPendingBindings() || this.sectionBinding.hasPendingBindings() || this.walletBalanceBinding.hasPendingBindings() || this.shadowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings() resets the flags without testing individual bits, so any non-zero value here has
            // the same effect on it.
            this.mDirtyFlags = 8;
        }
        this.includeBinding.invalidateAll();
        this.sectionBinding.invalidateAll();
        this.walletBalanceBinding.invalidateAll();
        this.shadowBinding.invalidateAll();
        requestRebind();
    }
}
