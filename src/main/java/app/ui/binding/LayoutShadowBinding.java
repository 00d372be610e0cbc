/*
 * Binds a screen built from three included sub-layouts plus separately looked-up views, and passes
 * update state on to four child bindings. The public constructor asks W for an 18-slot array, and
 * the private one casts each slot to its view or binding type. P, S and U handle this class's own
 * mDirtyFlags under a lock. They then call includedLayoutTop, includedLayoutBottom, recyclerBinding and
 * loadingBinding in that fixed order.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutShadowBinding extends ProgressBinding4 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    public final LineHeightBinding includedLayoutBottom;
    public final LineHeightBinding includedLayoutTop;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The slot numbers given here (6, 3, 4 and 5) are the array positions the constructor
        // later casts to RootOnlyBinding, LineHeightBinding and CompatLinearBinding; 18 matches
        // the slot count passed to W.
        LayoutShadowBinding.INCLUDES.setIncludes(0, new String[]{"layout_shadow_top"}, new int[]{6}, new int[]{2131558715});
        LayoutShadowBinding.INCLUDES.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{3}, new int[]{2131558705});
        LayoutShadowBinding.INCLUDES.setIncludes(2, new String[]{"layout_line_height_1", "layout_support_center"}, new int[]{4, 5}, new int[]{2131558705, 2131558716});
        // Maps view ids to slots 7 to 17 of the same array.
        VIEW_IDS = new SparseIntArray();
        LayoutShadowBinding.VIEW_IDS.put(2131362672, 7);
        LayoutShadowBinding.VIEW_IDS.put(2131362419, 8);
        LayoutShadowBinding.VIEW_IDS.put(2131363463, 9);
        LayoutShadowBinding.VIEW_IDS.put(2131362677, 10);
        LayoutShadowBinding.VIEW_IDS.put(2131362325, 11);
        LayoutShadowBinding.VIEW_IDS.put(2131363275, 12);
        LayoutShadowBinding.VIEW_IDS.put(2131362892, 13);
        LayoutShadowBinding.VIEW_IDS.put(2131362683, 14);
        LayoutShadowBinding.VIEW_IDS.put(2131363414, 15);
        LayoutShadowBinding.VIEW_IDS.put(2131361967, 16);
        LayoutShadowBinding.VIEW_IDS.put(2131361942, 17);
    }

    public LayoutShadowBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 18, LayoutShadowBinding.INCLUDES, LayoutShadowBinding.VIEW_IDS));
    }

    private LayoutShadowBinding(View view, Object[] bindings) {
        // For example, slot 17 holds the view whose id VIEW_IDS mapped to 17 and is cast to
        // CustomButtonStroke.
        super(null, view, ((CustomButtonStroke) bindings[17]), ((CustomButton) bindings[16]), ((ImageView) bindings[11]), ((ImageView) bindings[8]), ((RootOnlyBinding) bindings[6]), ((CompatLinearBinding) bindings[5]), ((LinearLayoutCompat) bindings[1]), ((LinearLayoutCompat) bindings[10]), ((LinearLayoutCompat) bindings[2]), ((CustomProgressBar) bindings[13]), ((CustomTextView) bindings[12]), ((CustomTextView) bindings[15]), ((CustomTextView) bindings[9]));
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
        LinearLayoutCompat extraRow = (LinearLayoutCompat) bindings[14];
        // U at the end of the constructor replaces this -1 with 0x4.
        this.mDirtyFlags = -1L;
        this.rowFirst.setTag(null);
        this.rowThird.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        LineHeightBinding topLayout = (LineHeightBinding) bindings[3];
        this.includedLayoutTop = topLayout;
        if (topLayout != null) {
            topLayout.mContainingBinding = this;
        }
        LineHeightBinding bottomLayout = (LineHeightBinding) bindings[4];
        this.includedLayoutBottom = bottomLayout;
        if (bottomLayout != null) {
            bottomLayout.mContainingBinding = this;
        }
        // Y and U run last, after every field and back-link is set, because U calls into all four
        // child bindings.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only the flag write is locked; the child Q calls run outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.includedLayoutTop.executePendingBindings();
        this.includedLayoutBottom.executePendingBindings();
        this.recyclerBinding.executePendingBindings();
        this.loadingBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this object's flags are non-zero or any child reports pending; checks stop at
        // the first true, so loadingBinding is asked only when all the others are clean.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayoutTop.hasPendingBindings()) {
            return true;
        }
        if (this.includedLayoutBottom.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return this.loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets before passing U on to each child and finally
            // calling X.
            this.mDirtyFlags = 0x4L;
        }
        this.includedLayoutTop.invalidateAll();
        this.includedLayoutBottom.invalidateAll();
        this.recyclerBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.requestRebind();
    }
}
