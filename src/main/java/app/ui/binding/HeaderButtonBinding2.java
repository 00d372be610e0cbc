/*
 * Concrete binding for a button screen with an included layout_header_white in slot 1 and ten view
 * ids in slots 2 through 11. Its only bound value is the header text. U sets bit 2 and passes that
 * on to the header. P consumes bit 2, hands the header binding to
 * ProviderHelper.setStringFromResource, then runs the header. S reports pending work from itself
 * or the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderButtonBinding2
extends BaseButtonBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        int[] nArray = new int[]{1};
        String[] stringArray = new String[]{"layout_header_white"};
        int[] nArray2 = new int[]{2131558661};
        // 12 covers slots 0 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, stringArray, nArray, nArray2);
        sViewsWithIds = new SparseIntArray();
        // Ten view ids go to slots 2 through 11; this class's constructor receives its views as
        // arguments rather than from these slots.
        sViewsWithIds.put(2131362544, 2);
        sViewsWithIds.put(2131362401, 3);
        sViewsWithIds.put(2131363381, 4);
        sViewsWithIds.put(2131363384, 5);
        sViewsWithIds.put(2131362159, 6);
        sViewsWithIds.put(2131362172, 7);
        sViewsWithIds.put(2131363240, 8);
        sViewsWithIds.put(2131362149, 9);
        sViewsWithIds.put(2131363288, 10);
        sViewsWithIds.put(2131361953, 11);
    }

    /**
     * Arguments go to BaseButtonBinding2 unchanged, so their order must match its parameter list.
     */
    public HeaderButtonBinding2(Object object, View view, CustomButton customButton, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CardRowBinding cardRowBinding, ImageView imageView, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6) {
        super(object, view, customButton, customTextView, customTextView2, customTextView3, cardRowBinding, imageView, customTextView4, customTextView5, customTextView6);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // The snapshot is taken and cleared under one lock, so a U arriving during a run is
            // kept for the next P.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After U, l is 2 and 2 & 2 is nonzero, so the header text is set; a second P with no U in
        // between sees 0 and skips it.
        if ((l & 2L) != 0L) {
            CardRowBinding cardRowBinding = this.includedHeader;
            ProviderHelper.setStringFromResource(getRoot(), 2131952672, cardRowBinding);
        }
        // Runs the header every time, after its text has been set.
        this.includedHeader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, the same bit P tests, so the next P sets the header text again.
            this.dirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }
}
