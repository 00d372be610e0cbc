/*
 * Binds the wallet screen, which includes four layouts in the root and one more keyed under slot
 * 1. The public constructor gathers 16 slots with W from the two static tables and passes the base
 * fields up. It then keeps three further includes itself and links each one back to this binding.
 * The dirty methods cover all five included bindings in a fixed order: header, shadowBalances,
 * walletBinding, lineBalances, shadow.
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

public final class WalletBinding extends BaseWalletBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;

    public long dirtyFlags;
    /**
     * Include from slot 5, the line layout in the root entry.
     */
    public final LineBinding lineBalances;
    /**
     * Include from slot 6, the shadow-top layout.
     */
    public final RootOnlyBinding shadow;
    /**
     * Include from slot 3, the line layout listed under the entry keyed 1.
     */
    public final LineBinding shadowBalances;

    // Included layouts and the binding slots of the views with ids
    static {
        // Sized for 16 slots, indices 0 to 15. The root entry assigns the header to slot 2, the
        // wallet balance to slot 4, a line to slot 5 and the shadow top to slot 6. The entry keyed
        // 1 assigns a second line layout to slot 3.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"layout_header_white", "layout_wallet_balance", "layout_line", "layout_shadow_top"}, new int[]{2, 4, 5, 6}, new int[]{2131558661, 2131558721, 2131558704, 2131558715});
        includedLayouts.setIncludes(1, new String[]{"layout_line"}, new int[]{3}, new int[]{2131558704});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362565, 7);
        viewIndexes.put(2131362424, 8);
        viewIndexes.put(2131362649, 9);
        viewIndexes.put(2131363442, 10);
        viewIndexes.put(2131362149, 11);
        viewIndexes.put(2131362372, 12);
        viewIndexes.put(2131363334, 13);
        viewIndexes.put(2131362960, 14);
        viewIndexes.put(2131361988, 15);
    }

    public WalletBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 16, includedLayouts, viewIndexes));
    }

    private WalletBinding(View view, Object[] views) {
        // Slot 0, the root, is passed as layoutBottom, so the tag cleared next is the root's. Slot
        // 4 becomes walletBinding and slot 2 becomes the header.
        super(null, view, (LoadingBinding4) views[4], (CustomButton) views[15], (CustomEdittext) views[11], (ImageView) views[12], (ImageView) views[8], (CardRowBinding) views[2], (LinearLayoutCompat) views[7], (LinearLayoutCompat) views[9], (LinearLayoutCompat) views[0], (RecyclerView) views[14], (CustomTextView) views[13], (CustomTextView) views[10]);
        this.dirtyFlags = -1;
        this.layoutBottom.setTag(null);
        this.lineBalances = (LineBinding) views[5];
        // Each of the three extra includes stores this parent in h when present, just as the
        // superclass does for its two.
        if (this.lineBalances != null) {
            this.lineBalances.mContainingBinding = this;
        }
        this.shadow = (RootOnlyBinding) views[6];
        if (this.shadow != null) {
            this.shadow.mContainingBinding = this;
        }
        ((LinearLayoutCompat) views[1]).setTag(null);
        this.shadowBalances = (LineBinding) views[3];
        if (this.shadowBalances != null) {
            this.shadowBalances.mContainingBinding = this;
        }
        setRootTag(view);
        // Replaces the initial -1 with 8 and marks all five includes.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The Q calls follow the same child order used in S and U.
        this.headerBinding.executePendingBindings();
        this.shadowBalances.executePendingBindings();
        this.walletBinding.executePendingBindings();
        this.lineBalances.executePendingBindings();
        this.shadow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending binding, so later children are not asked once one of them
        // reports true.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shadowBalances.hasPendingBindings()) {
            return true;
        }
        if (this.walletBinding.hasPendingBindings()) {
            return true;
        }
        if (this.lineBalances.hasPendingBindings()) {
            return true;
        }
        if (this.shadow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing it in, so every earlier bit is replaced.
            this.dirtyFlags = 8;
        }
        this.headerBinding.invalidateAll();
        this.shadowBalances.invalidateAll();
        this.walletBinding.invalidateAll();
        this.lineBalances.invalidateAll();
        this.shadow.invalidateAll();
        super.requestRebind();
    }
}
