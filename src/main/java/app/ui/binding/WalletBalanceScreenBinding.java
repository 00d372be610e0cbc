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
    public static final A1.d_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ShadowTopBinding shadowTop;
    public final FooterBinding line;
    public final FooterBinding line2;

    static {
        (sIncludes = new A1.d_2(15)).G(0, new String[]{"layout_new_header", "layout_shadow_top"}, new int[]{2, 6}, new int[]{2131558710, 2131558715});
        // layout_line appears twice, with slots 4 and 5, which become line and line2;
        // layout_wallet_balance at slot 3 becomes header.
        WalletBalanceScreenBinding.sIncludes.G(1, new String[]{"layout_wallet_balance", "layout_line", "layout_line"}, new int[]{3, 4, 5}, new int[]{2131558721, 2131558704, 2131558704});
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
        this(view, I0.d_2.W(view, 15, WalletBalanceScreenBinding.sIncludes, WalletBalanceScreenBinding.sViewsWithIds));
    }

    private WalletBalanceScreenBinding(final View view, final Object[] array) {
        // Slot 2, listed as layout_new_header, is passed as balance, while slot 3 is passed as
        // header; slots 0 and 1 are the two LinearLayoutCompat rows, the same indexes used as the
        // first argument to G.
        super(null, view, (WalletBalanceBinding)array[3], (CustomButton)array[14], (CustomEdittext)array[8], (CustomEdittext)array[13], (ImageView)array[9], (ImageTextBinding2)array[2], (LinearLayoutCompat)array[0], (LinearLayoutCompat)array[1], (RecyclerView)array[11], (CustomTextView)array[10], (CustomTextView)array[12], (CustomTextView)array[7]);
        // -1 marks all bits dirty until the U call below overwrites it with 8.
        this.mDirtyFlags = -1L;
        this.firstRow.setTag((Object)null);
        this.secondRow.setTag((Object)null);
        this.shadowTop = (ShadowTopBinding)array[6];
        if (this.shadowTop != null) {
            this.shadowTop.h = this;
        }
        this.line = (FooterBinding)array[4];
        if (this.line != null) { line.h = this; }
        this.line2 = (FooterBinding)array[5];
        if (this.line2 != null) { line2.h = this; }

        // Y and U must stay after the field assignments, since U calls U on line, line2 and
        // shadowTop and would fail on a null field.
        this.Y(view);
        this.U();
    }
    
    @Override
    public final void P() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ((ImageTextBinding2)balance).Q();
        this.header.Q();
        this.line .Q();
        this.line2 .Q();
        this.shadowTop .Q();
    }
    
    @Override
    public final boolean S() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Returns true at the first nested binding that still has work, so later ones are not
        // asked once an earlier one reports pending.
        if (((ImageTextBinding2)balance).S()) {
            return true;
        }
        if (header.S()) {
            return true;
        }

        if (this.line.S()) {
            return true;
        }
        if (this.line2.S()) {
            return true;
        }
        if (this.shadowTop.S()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void U() {
        synchronized (this) {
            // 8 replaces any existing bits rather than adding to them.
            this.mDirtyFlags = 8L;
        }
        ((ImageTextBinding2)balance).U();
        header.U();

        this.line.U();
        this.line2.U();
        this.shadowTop.U();
        this.X();
    }
}
