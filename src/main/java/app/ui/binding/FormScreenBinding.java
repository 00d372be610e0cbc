/*
 * Binds an edit form screen with three includes: a header at slot 2 kept as detailsSection, a
 * line-height include at slot 3 kept as footerSection, and a shadow include at slot 4 kept as
 * detailsSection2. The private constructor casts W's slot array into the inherited fields, links
 * each include's h to this binding, and ends by calling U. U sets bit 2 and cascades to the
 * includes. P clears the flags and only runs Q on the includes, since nothing is bound at this
 * level. S is true while this level or any include has pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FormScreenBinding extends AbstractEditFormBinding {
    /**
     * Slot 4 include, layout_shadow_top, held as RootOnlyBinding. The cast assumes that binding
     * type for that slot.
     */
    public final RootOnlyBinding detailsSection2;
    /**
     * Slot 3 include, layout_line_height_1, taken from include group 1.
     */
    public final LineHeightBinding footerSection;
    public long dirtyFlags;

    static {
        // 14 covers slots 0 to 13. Group 0 places its two includes at slots 2 and 4, and group 1
        // places one at slot 3.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"layout_header_white", "layout_shadow_top"}, new int[]{2, 4}, new int[]{R.layout.layout_header_white, R.layout.layout_shadow_top});
        includes.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{3}, new int[]{R.layout.layout_line_height_1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362169, 5);
        sparseIntArray.put(2131362406, 6);
        sparseIntArray.put(2131362399, 7);
        sparseIntArray.put(2131363381, 8);
        sparseIntArray.put(2131362498, 9);
        sparseIntArray.put(2131362318, 10);
        sparseIntArray.put(2131362952, 11);
        sparseIntArray.put(2131362577, 12);
        sparseIntArray.put(2131361988, 13);
    }


    public FormScreenBinding(View view) {
        // The array is read up to objArr[13], the last slot counted by 14.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 14, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }

    private FormScreenBinding(View view, Object[] objArr) {
        // Mapping example: slot 13 becomes submitButton, slot 5 inputField, slot 11 listView and
        // slot 8 statusText, following the ids mapped in ID_VIEW_MAP.
        super(null, view, (CustomButton) objArr[13], (EditText) objArr[5], (CardRowBinding) objArr[2], (ImageView) objArr[10], (ImageView) objArr[7], (ImageView) objArr[6], (LinearLayoutCompat) objArr[9], (LinearLayoutCompat) objArr[12], (RecyclerView) objArr[11], (CustomTextView) objArr[8]);
        // Replaced by 2 when U runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        RootOnlyBinding loadingBinding2 = (RootOnlyBinding) objArr[4];
        this.detailsSection2 = loadingBinding2;
        if (loadingBinding2 != null) {
            loadingBinding2.mContainingBinding = this;
        }
        ((LinearLayoutCompat) objArr[1]).setTag(null);
        LineHeightBinding lineHeightBinding = (LineHeightBinding) objArr[3];
        this.footerSection = lineHeightBinding;
        if (lineHeightBinding != null) {
            lineHeightBinding.mContainingBinding = this;
        }
        setRootTag(view);
        // Comes last because U calls U on detailsSection, footerSection and detailsSection2, which
        // must all be set and non-null by then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bit is tested here. The flags are simply used up and the work is left to the
            // includes.
            this.dirtyFlags = 0L;
        }
        ((CardRowBinding) this.detailsSection).executePendingBindings();
        this.footerSection.executePendingBindings();
        this.detailsSection2.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the header, then the line-height include, then the shadow include, and stops at
        // the first one with pending work.
        if (((CardRowBinding) this.detailsSection).hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.detailsSection2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 replaces any earlier value, including the initial -1.
            this.dirtyFlags = 2L;
        }
        ((CardRowBinding) this.detailsSection).invalidateAll();
        this.footerSection.invalidateAll();
        this.detailsSection2.invalidateAll();
        requestRebind();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_VIEW_MAP;
}
