/*
 * Binds a list screen with one included line layout held here and another passed to the
 * superclass, and passes update state on to listBinding and includedLayout. The public constructor
 * asks W for a 14-slot array, and the private one casts slots into the superclass fields. P, S and
 * U handle this class's mDirtyFlags under a lock before calling the two child bindings in a fixed
 * order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class RecyclerListBinding3 extends ListHeaderBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LineHeightBinding includedLayout;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Both includes use the same layout name; slot 2 goes to the superclass as a
        // LineHeightBinding and slot 3 becomes includedLayout.
        RecyclerListBinding3.INCLUDES.setIncludes(0, new String[]{"layout_line_height_1"}, new int[]{2}, new int[]{2131558705});
        RecyclerListBinding3.INCLUDES.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{3}, new int[]{2131558705});
        VIEW_IDS = new SparseIntArray();
        // View ids map to slots 4 to 13.
        RecyclerListBinding3.VIEW_IDS.put(2131362608, 4);
        RecyclerListBinding3.VIEW_IDS.put(2131362392, 5);
        RecyclerListBinding3.VIEW_IDS.put(2131363249, 6);
        RecyclerListBinding3.VIEW_IDS.put(2131363344, 7);
        RecyclerListBinding3.VIEW_IDS.put(2131362404, 8);
        RecyclerListBinding3.VIEW_IDS.put(2131362545, 9);
        RecyclerListBinding3.VIEW_IDS.put(2131362942, 10);
        RecyclerListBinding3.VIEW_IDS.put(2131362535, 11);
        RecyclerListBinding3.VIEW_IDS.put(2131362397, 12);
        RecyclerListBinding3.VIEW_IDS.put(2131363279, 13);
    }

    public RecyclerListBinding3(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 14, RecyclerListBinding3.INCLUDES, RecyclerListBinding3.VIEW_IDS));
    }

    private RecyclerListBinding3(View view, Object[] bindings) {
        super(null, view, ((ImageView) bindings[5]), ((ImageView) bindings[12]), ((ImageView) bindings[8]), ((LinearLayoutCompat) bindings[1]), ((LinearLayoutCompat) bindings[11]), ((LineHeightBinding) bindings[2]), ((LinearLayoutCompat) bindings[9]), ((RecyclerView) bindings[10]), ((CustomTextView) bindings[6]), ((CustomTextView) bindings[13]), ((CustomTextView) bindings[7]));
        LinearLayoutCompat headerRow = (LinearLayoutCompat) bindings[4];
        // U at the end of the constructor replaces this -1 with 0x2.
        this.mDirtyFlags = -1L;
        this.rowFirst.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        LineHeightBinding lineLayout = (LineHeightBinding) bindings[3];
        this.includedLayout = lineLayout;
        if (lineLayout != null) {
            lineLayout.mContainingBinding = this;
        }
        // includedLayout must already be set here, because U calls into it.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.listBinding.executePendingBindings();
        this.includedLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Short-circuits: includedLayout is asked only when the flags are zero and listBinding
            // reports nothing pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.listBinding.invalidateAll();
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
