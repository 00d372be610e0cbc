/*
 * A concrete HomeBinding that owns the dirty flag for the home screen and drives its ten included
 * bindings. The static tables pair include names and int keys with slots 1 to 29. P copies and
 * clears the flags under the lock, sets the loading header's title when bit 2048 is set, and then
 * calls Q on every child. S is true if this object or any child is dirty. U stores 2048, marks
 * each child dirty and then calls X.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class HomeFragmentBinding extends HomeBinding {
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 30 is one more than the highest slot used, which is 29 in the sViewsWithIds
        // table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"layout_page_loading"}, new int[]{13}, new int[]{2131558713});
        sIncludes.setIncludes(1, new String[]{"layout_header_white"}, new int[]{4}, new int[]{2131558661});
        sIncludes.setIncludes(2, new String[]{"layout_wallet_balance_homepage", "layout_mutil_wallet_homepage"}, new int[]{5, 6}, new int[]{2131558722, 2131558708});
        // Across the four G calls, the first argument runs from 0 to 3. Slots 4 to 13 go to the
        // ten includes, one for each child binding in HomeBinding.
        sIncludes.setIncludes(3, new String[]{"layout_home_transaction_action", "layout_home_kyc_new", "layout_home_eid", "layout_home_kyc_waiting", "layout_home_linkbank_suggest", "layout_home_tnc_suggest"}, new int[]{7, 8, 9, 10, 11, 12}, new int[]{2131558669, 2131558664, 2131558663, 2131558665, 2131558666, 2131558668});
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 29 follow the include slots, so no slot is assigned twice across the two
        // tables.
        sViewsWithIds.put(2131362426, 14);
        sViewsWithIds.put(2131362290, 15);
        sViewsWithIds.put(2131362289, 16);
        sViewsWithIds.put(2131362587, 17);
        sViewsWithIds.put(2131363560, 18);
        sViewsWithIds.put(2131362521, 19);
        sViewsWithIds.put(2131362853, 20);
        sViewsWithIds.put(2131362857, 21);
        sViewsWithIds.put(2131362951, 22);
        sViewsWithIds.put(2131362564, 23);
        sViewsWithIds.put(2131362892, 24);
        sViewsWithIds.put(2131362516, 25);
        sViewsWithIds.put(2131362907, 26);
        sViewsWithIds.put(2131362908, 27);
        sViewsWithIds.put(2131362585, 28);
        sViewsWithIds.put(2131363517, 29);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The copy and the reset happen in one locked step, so a U that arrives later in P is
            // not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // U stores exactly 2048, so this branch runs on the first P after each U and not on later
        // P calls that have no new U.
        if ((j & 2048) != 0) {
            CardRowBinding header = this.loadingLayout;
            ProviderHelper.setStringFromResource(getRoot(), 2131952954, header);
        }
        // 3072 is 2048 plus 1024. U never sets bit 1024, so this runs on the same passes as the
        // branch above. getClass has no effect here except to throw NullPointerException when
        // eidLayout is null.
        if ((j & 3072) != 0) {
            eidLayout.getClass();
        }
        // Children are processed after this object's flags are cleared and the title is set; the
        // ten calls come in the same order as in S and U.
        loadingLayout.executePendingBindings();
        eidLayout.executePendingBindings();
        headerLayout.executePendingBindings();
        tncLayout.executePendingBindings();
        actionLayout.executePendingBindings();
        balanceLayout.executePendingBindings();
        kycLayout.executePendingBindings();
        tipLayout.executePendingBindings();
        linkBankLayout.executePendingBindings();
        walletLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only once this object's own flags read 0, and the first dirty child
        // stops the rest from being checked.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (eidLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (tncLayout.hasPendingBindings()) {
            return true;
        }
        if (actionLayout.hasPendingBindings()) {
            return true;
        }
        if (balanceLayout.hasPendingBindings()) {
            return true;
        }
        if (kycLayout.hasPendingBindings()) {
            return true;
        }
        if (tipLayout.hasPendingBindings()) {
            return true;
        }
        if (linkBankLayout.hasPendingBindings()) {
            return true;
        }
        if (walletLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2048 instead of OR-ing it in, so any other bit left from before is dropped.
            this.dirtyFlags = 2048;
        }
        loadingLayout.invalidateAll();
        eidLayout.invalidateAll();
        headerLayout.invalidateAll();
        tncLayout.invalidateAll();
        actionLayout.invalidateAll();
        balanceLayout.invalidateAll();
        kycLayout.invalidateAll();
        tipLayout.invalidateAll();
        linkBankLayout.invalidateAll();
        walletLayout.invalidateAll();
        // X runs only after all ten children have had U called.
        requestRebind();
    }

    /**
     * Passes its arguments to HomeBinding in the same order. dirtyFlags starts at 0 because no U
     * is called here, unlike the View-based constructors of HeaderLoadingBinding and
     * LayoutListStringItemBindingImpl.
     */
    public HomeFragmentBinding(Object obj, View view, DualCardBinding dualCardBinding, CardListBinding cardListBinding, ProgressBinding3 progressBinding, SwipeRefreshLayout swipeRefreshLayout, CardRowBinding cardRowBinding, ImageView imageView, BaseCardBinding baseCardBinding, AbstractProgressCardBinding abstractProgressCardBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout3, LinearLayoutCompat linearLayoutCompat2, CardBinding homeSectionBinding, LinearLayoutCompat linearLayoutCompat3, LinearLayout linearLayout4, CustomTextViewButton customTextViewButton, CustomTextViewButton customTextViewButton2, RecyclerView recyclerView, RecyclerView recyclerView2, FormBinding2 formBinding2, BaseProgressCardBinding baseProgressCardBinding, TransactionButtonsBaseBinding transactionButtonsBaseBinding, ViewPager2 viewPager2) {
        super(obj, view, dualCardBinding, cardListBinding, progressBinding, swipeRefreshLayout, cardRowBinding, imageView, baseCardBinding, abstractProgressCardBinding, linearLayout, linearLayout2, linearLayoutCompat, linearLayout3, linearLayoutCompat2, homeSectionBinding, linearLayoutCompat3, linearLayout4, customTextViewButton, customTextViewButton2, recyclerView, recyclerView2, formBinding2, baseProgressCardBinding, transactionButtonsBaseBinding, viewPager2);
    }
}
