/*
 * Form binding built from a root view alone, using a 10-slot array from androidx.databinding.ViewDataBinding.mapBindings; it adds a
 * shadow-top sub-binding to the header and loading sub-bindings of its base. Its P copies and
 * clears the flag word, and when bit 4 is set it passes getRoot(), a numeric id and the header to
 * ProviderHelper.setStringFromResource. It then calls Q on each child. U stores 4, so that call
 * happens on the first P after each U.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class PageLoadingFormBinding
        extends ButtonFormBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final RootOnlyBinding shadowTop;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{"layout_page_loading"}, new int[]{4}, new int[]{2131558713});
        // Index 1 includes the header and shadow-top layouts in slots 2 and 3, and index 0
        // includes the loading layout in slot 4; slots 5 to 9 come from viewIndexes.
        includedLayouts.setIncludes(1, new String[]{"layout_header_white", "layout_shadow_top"}, new int[]{2, 3}, new int[]{2131558661, 2131558715});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362500, 5);
        viewIndexes.put(2131363226, 6);
        viewIndexes.put(2131363398, 7);
        viewIndexes.put(2131363311, 8);
        viewIndexes.put(2131361953, 9);
    }

    public PageLoadingFormBinding(View paramView) {
        this(paramView, androidx.databinding.ViewDataBinding.mapBindings(paramView, 10, includedLayouts, viewIndexes));
    }

    private PageLoadingFormBinding(View paramView, Object[] objects) {
        super(null, paramView, (CustomButton) objects[9], (CardRowBinding) objects[2], (ProgressBinding3) objects[4], (CustomTextView) objects[6], (CustomTextView) objects[8], (CustomTextView) objects[7]);


        CustomButton customButton = (CustomButton) objects[9];
        CardRowBinding cardRowBinding = (CardRowBinding) objects[2];
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objects[5];
        // The text slots are passed in the order 6, 8, 7, so titleText, subtitleText and
        // messageText hold slots 6, 8 and 7.

        this.dirtyFlags = -1L;

        ((ConstraintLayout) objects[0]).setTag(null);
        ((LinearLayoutCompat) objects[1]).setTag(null);
        RootOnlyBinding loadingBinding = (RootOnlyBinding) objects[3];
        this.shadowTop = loadingBinding;
        if (loadingBinding != null) {
            loadingBinding.mContainingBinding = this;
        }
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and clearing under one lock means that a U arriving after this point is kept
            // for the next P rather than lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // the header text is bound only after the whole binding was invalidated
        if ((l & 4L) != 0L) {
            // For example, after U the word is 4, and 4 & 4 is nonzero, so the call runs; a second
            // P with no U between them sees 0 and skips it.
            ProviderHelper.setStringFromResource(getRoot(), 2131951822, this.header);
        }
        // The children get Q whether or not bit 4 was set.
        this.header.executePendingBindings();
        this.shadowTop.executePendingBindings();
        this.loading.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (shadowTop.hasPendingBindings()) {
            return true;
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        header.invalidateAll();
        shadowTop.invalidateAll();
        loading.invalidateAll();
        requestRebind();
    }
}
