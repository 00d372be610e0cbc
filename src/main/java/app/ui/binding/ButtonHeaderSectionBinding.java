/*
 * Binds a section made of a header include, two line-height includes, two images, two containers
 * and a button. The public constructor passes W's array to the private one, which casts each entry
 * by the slot numbers set in INCLUDED_LAYOUTS and ID_VIEW_MAP and links each include back to this
 * binding. U sets bit 2 and cascades to all three includes. P uses up the flags, sets the header
 * title if bit 2 was set, and then runs Q on each include. S is true while this level or any
 * include has pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class ButtonHeaderSectionBinding extends BaseActionBinding {
    public long dirtyFlags;
    /**
     * Include at slot 3. Together with secondItem at slot 4 it comes from include group 1, and
     * both are layout_line_height_1.
     */
    public final LineHeightBinding firstItem;
    public final LineHeightBinding secondItem;


    public ButtonHeaderSectionBinding(View view) {
        // 10 covers slots 0 to 9, the range named in the static tables.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 10, INCLUDED_LAYOUTS, ID_VIEW_MAP));
    }

    private ButtonHeaderSectionBinding(View view, Object[] objArr) {
        super(null, view, (CustomButton) objArr[9], (ImageView) objArr[8], (ImageView) objArr[6], (CardRowBinding) objArr[2], (LinearLayoutCompat) objArr[7], (LinearLayoutCompat) objArr[5]);
        // The -1 is replaced by 2 when U runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        ((LinearLayoutCompat) objArr[1]).setTag(null);
        LineHeightBinding lineHeightBinding = (LineHeightBinding) objArr[3];
        this.firstItem = lineHeightBinding;
        if (lineHeightBinding != null) {
            lineHeightBinding.mContainingBinding = this;
        }
        LineHeightBinding lineHeightBinding2 = (LineHeightBinding) objArr[4];
        this.secondItem = lineHeightBinding2;
        if (lineHeightBinding2 != null) {
            lineHeightBinding2.mContainingBinding = this;
        }
        // U runs last because it dereferences includedHeader, firstItem and secondItem without
        // checks, so all three must be assigned and non-null by then.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a U that runs after this point keeps
            // its flag for the next P.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // header title from a string resource, applied after invalidateAll() marked everything dirty
        if ((j & 2) != 0) {
            // Example: the first P after U sees j = 2, and 2 & 2 = 2, so the title is set. A
            // second P sees j = 0 and skips it.
            CardRowBinding cardRowBinding = this.includedHeader;
            ProviderHelper.setStringFromResource(getRoot(), 2131951738, cardRowBinding);
        }
        // Every include runs its own Q after this level's work, whether or not bit 2 was set.
        this.includedHeader.executePendingBindings();
        this.firstItem.executePendingBindings();
        this.secondItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first include that reports pending work.
        if (this.includedHeader.hasPendingBindings() || this.firstItem.hasPendingBindings() || this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the flag rather than ORing it in, so any other bits, such as those from
            // the initial -1, are dropped.
            this.dirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray ID_VIEW_MAP;

    static {
        // Slot 2 is the header include and slots 3 and 4 are the two line-height includes. Slots 5
        // to 9 come from the id map.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS = includes;
        includes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{R.layout.layout_header_white});
        includes.setIncludes(1, new String[]{"layout_line_height_1", "layout_line_height_1"}, new int[]{3, 4}, new int[]{R.layout.layout_line_height_1, R.layout.layout_line_height_1});
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_VIEW_MAP = sparseIntArray;
        sparseIntArray.put(2131362659, 5);
        sparseIntArray.put(2131362310, 6);
        sparseIntArray.put(2131362658, 7);
        sparseIntArray.put(2131362309, 8);
        sparseIntArray.put(2131361946, 9);
    }
}
