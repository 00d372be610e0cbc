/*
 * Binds the wallet-balance screen: the public constructor has W fill a 15-slot array from
 * sIncludes and sViewsWithIds, and the private one casts slots into the WalletScreenBaseBinding
 * fields plus shadowTop, line and line2. P, S and U then treat five nested bindings as one unit
 * (balance, header, line, line2 and shadowTop, always in that order) behind a flag word guarded by
 * this object's lock.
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

public final class WalletBalanceScreenBinding extends WalletScreenBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RootOnlyBinding shadowTop;
    public final LineBinding line;
    public final LineBinding line2;

    static {
        (sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15)).setIncludes(0, new String[]{"layout_new_header", "layout_shadow_top"}, new int[]{2, 6}, new int[]{2131558710, 2131558715});
        // layout_line appears twice, with slots 4 and 5, which become line and line2;
        // layout_wallet_balance at slot 3 becomes header.
        WalletBalanceScreenBinding.sIncludes.setIncludes(1, new String[]{"layout_wallet_balance", "layout_line", "layout_line"}, new int[]{3, 4, 5}, new int[]{2131558721, 2131558704, 2131558704});
        (sViewsWithIds = new SparseIntArray()).put(2131363442, 7);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131362149, 8);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131362372, 9);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131363334, 10);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131362960, 11);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131363342, 12);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131362166, 13);
        WalletBalanceScreenBinding.sViewsWithIds.put(2131361989, 14);
    }

    /**
     * 15 covers slots 0 to 14; the highest index in either table is 14, which becomes the submit
     * CustomButton.
     */
    public WalletBalanceScreenBinding(final View view) {
        // Maps the layout's views once and hands them on
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 15, WalletBalanceScreenBinding.sIncludes, WalletBalanceScreenBinding.sViewsWithIds));
    }

    private WalletBalanceScreenBinding(final View view, final Object[] array) {
        // Slot 2, listed as layout_new_header, is passed as balance, while slot 3 is passed as
        // header; slots 0 and 1 are the two LinearLayoutCompat rows, the same indexes used as the
        // first argument to G.
        super(null, view, (LoadingBinding4)array[3], (CustomButton)array[14], (CustomEdittext)array[8], (CustomEdittext)array[13], (ImageView)array[9], (ImageTextBinding2)array[2], (LinearLayoutCompat)array[0], (LinearLayoutCompat)array[1], (RecyclerView)array[11], (CustomTextView)array[10], (CustomTextView)array[12], (CustomTextView)array[7]);
        // -1 marks all bits dirty until the U call below overwrites it with 8.
        this.mDirtyFlags = -1L;
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.shadowTop = (RootOnlyBinding)array[6];
        if (this.shadowTop != null) {
            this.shadowTop.mContainingBinding = this;
        }
        this.line = (LineBinding)array[4];
        if (this.line != null) { line.mContainingBinding = this; }
        this.line2 = (LineBinding)array[5];
        if (this.line2 != null) { line2.mContainingBinding = this; }

        // Y and U must stay after the field assignments, since U calls U on line, line2 and
        // shadowTop and would fail on a null field.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ((ImageTextBinding2)balance).executePendingBindings();
        this.header.executePendingBindings();
        this.line .executePendingBindings();
        this.line2 .executePendingBindings();
        this.shadowTop .executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true at the first nested binding that still has work, so later ones are not
        // asked once an earlier one reports pending.
        if (((ImageTextBinding2)balance).hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }

        if (this.line.hasPendingBindings()) {
            return true;
        }
        if (this.line2.hasPendingBindings()) {
            return true;
        }
        if (this.shadowTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 replaces any existing bits rather than adding to them.
            this.mDirtyFlags = 8L;
        }
        ((ImageTextBinding2)balance).invalidateAll();
        header.invalidateAll();

        this.line.invalidateAll();
        this.line2.invalidateAll();
        this.shadowTop.invalidateAll();
        this.requestRebind();
    }
}
