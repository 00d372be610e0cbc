/*
 * Concrete binding for a screen with a progress bar, frame layouts, images, linear layouts and
 * four text views, all handed to FormBinding2 as constructor arguments. It binds no values itself.
 * Its only state is dirtyFlags, which U sets to 2, S reports as pending while nonzero, and P
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutWalletBalanceHomepageBindingImpl
extends FormBinding2 {
    /**
     * Sixteen view ids mapped to slots 1 through 16.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131362488, 1);
        sViewsWithIds.put(2131362430, 2);
        sViewsWithIds.put(2131362489, 3);
        sViewsWithIds.put(2131363425, 4);
        sViewsWithIds.put(2131362307, 5);
        sViewsWithIds.put(2131363511, 6);
        sViewsWithIds.put(2131363507, 7);
        sViewsWithIds.put(2131362588, 8);
        sViewsWithIds.put(2131363508, 9);
        sViewsWithIds.put(2131361907, 10);
        sViewsWithIds.put(2131362329, 11);
        sViewsWithIds.put(2131362249, 12);
        sViewsWithIds.put(2131362330, 13);
        sViewsWithIds.put(2131362551, 14);
        sViewsWithIds.put(2131362319, 15);
        sViewsWithIds.put(2131363366, 16);
    }

    /**
     * Every argument is forwarded to FormBinding2 in the order received; this class keeps no view
     * fields of its own.
     */
    public LayoutWalletBalanceHomepageBindingImpl(Object object, View view, CustomProgressBar customProgressBar, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, FrameLayout frameLayout2, LinearLayout linearLayout, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4, LinearLayoutCompat linearLayoutCompat3) {
        super(object, view, customProgressBar, frameLayout, imageView, imageView2, imageView3, linearLayoutCompat, linearLayoutCompat2, frameLayout2, linearLayout, customTextView, customTextView2, customTextView3, customTextView4, linearLayoutCompat3);
    }

    @Override
    public final void executeBindings() {
        // P has nothing to apply and only resets dirtyFlags; unlike the bindings with includes, it
        // calls no children.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here means only this class's own flags, since it has no child bindings
            // to ask.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is stored here, where CardItemBinding stores 1; S and P only compare against
            // 0, so the exact bit makes no difference inside this class.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
