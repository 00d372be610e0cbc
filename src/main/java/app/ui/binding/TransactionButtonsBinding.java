/*
 * Binding for the four item sub-bindings of its base, all included from the same layout. P, S and
 * U work first on the own flag word and then on the items in the order second, third, fourth,
 * first. P clears the word and calls Q on each item, S returns true at the first pending source,
 * and U sets 16, calls U on every item and then calls X.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TransactionButtonsBinding
        extends TransactionButtonsBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // One G call at index 1 lists layout_home_transaction_button_item four times, in slots 2
        // to 5, each with the same numeric id; slot 6 is the only entry in viewIndexes.
        includedLayouts.setIncludes(1, new String[]{"layout_home_transaction_button_item", "layout_home_transaction_button_item", "layout_home_transaction_button_item", "layout_home_transaction_button_item"}, new int[]{2, 3, 4, 5}, new int[]{2131558670, 2131558670, 2131558670, 2131558670});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362125, 6);
    }

    public TransactionButtonsBinding(Object paramObject, View paramView, HeaderRowBinding paramHeaderRowBinding1, HeaderRowBinding paramHeaderRowBinding2, HeaderRowBinding paramHeaderRowBinding3, HeaderRowBinding paramHeaderRowBinding4, FrameLayout paramFrameLayout, ConstraintLayout paramConstraintLayout, LinearLayoutCompat paramLinearLayoutCompat) {
        super(paramObject, paramView, paramHeaderRowBinding1, paramHeaderRowBinding2, paramHeaderRowBinding3, paramHeaderRowBinding4, paramFrameLayout, paramConstraintLayout, paramLinearLayoutCompat);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // All four items are called without a null check, so each must be non-null even though the
        // base constructor accepts null.
        this.second.executePendingBindings();
        this.third.executePendingBindings();
        this.fourth.executePendingBindings();
        this.first.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (second.hasPendingBindings()) {
            return true;
        }
        if (third.hasPendingBindings()) {
            return true;
        }
        if (fourth.hasPendingBindings()) {
            return true;
        }
        if (first.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        second.invalidateAll();
        third.invalidateAll();
        fourth.invalidateAll();
        first.invalidateAll();
        requestRebind();
    }
}
