/*
 * Binds a root LinearLayoutCompat holding one included line layout and three directly found views.
 * The public constructor builds a five-slot array from the static tables. The private constructor
 * takes slot 1 as the included binding, clears the root's tag and then runs U, which marks both
 * this binding and the include dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class TextButtonBinding2
extends SimpleBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LineHeightBinding includedHeader;

    static {
        // Slot 1 holds the included layout_line_height_1, which the constructor casts to
        // LineHeightBinding.
        int[] nArray = new int[]{1};
        String[] stringArray = new String[]{"layout_line_height_1"};
        int[] nArray2 = new int[]{2131558705};
        // 5 is one more than the highest slot index used by the ids below, 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, stringArray, nArray, nArray2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362513, 2);
        sViewsWithIds.put(2131361999, 3);
        sViewsWithIds.put(2131361963, 4);
    }

    public TextButtonBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, sIncludes, sViewsWithIds));
    }

    private TextButtonBinding2(View view, Object[] objectArray) {
        // Only the root and the include are read from the array; slots 2 to 4 are not kept in
        // fields here.
        super(0, view, null);
        // Replaced by 1 when U runs at the end of the constructor.
        this.dirtyFlags = -1L;
        this.includedHeader = (LineHeightBinding)objectArray[1];
        // link the included layout to this binding
        if (this.includedHeader != null) {
            this.includedHeader.mContainingBinding = this;
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)objectArray[0];
        linearLayoutCompat.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The include runs even when this binding's own bits were already 0.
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
            this.dirtyFlags = 1L;
        }
        // The include is marked dirty too, so a later S finds pending work in either one.
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }
}
