/*
 * Binding for a transaction detail screen built from a root view alone. The constructor asks
 * androidx.databinding.ViewDataBinding.mapBindings for a 24-slot array, casts each slot to its view or sub-binding, and hands them to the
 * superclass. It keeps two line-height sub-bindings itself and, together with the four
 * sub-bindings held by the base, drives six children in one fixed order in P, S and U.
 * Construction ends with Y and then U, so a new instance starts marked pending along with its
 * children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class TransactionDetailBinding
        extends BaseSummaryBinding {
    /**
     * The includedLayouts constructor and the W call both use 24.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final LineHeightBinding lineHeight;
    public final LineHeightBinding secondLineHeight;

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Each G call passes an index, the names of the included layouts, their slots and numeric
        // ids. The slots used, 5 to 10, are exactly those absent from viewIndexes, which starts at
        // 11, and the indexes 0 to 4 are the slots the constructor casts to container views.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{5}, new int[]{2131558661});
        includedLayouts.setIncludes(1, new String[]{"layout_page_loading"}, new int[]{10}, new int[]{2131558713});
        includedLayouts.setIncludes(2, new String[]{"layout_transaction_detail"}, new int[]{6}, new int[]{2131558717});
        includedLayouts.setIncludes(3, new String[]{"layout_line_height_1"}, new int[]{7}, new int[]{2131558705});
        // Index 4 carries two names, so layout_line_height_1 appears twice, in slots 7 and 8,
        // which become lineHeight and secondLineHeight.
        includedLayouts.setIncludes(4, new String[]{"layout_line_height_1", "layout_support_center"}, new int[]{8, 9}, new int[]{2131558705, 2131558716});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362607, 11);
        viewIndexes.put(2131363177, 12);
        viewIndexes.put(2131363192, 13);
        viewIndexes.put(2131363189, 14);
        viewIndexes.put(2131363191, 15);
        viewIndexes.put(2131363186, 16);
        viewIndexes.put(2131363187, 17);
        viewIndexes.put(2131362852, 18);
        viewIndexes.put(2131362538, 19);
        viewIndexes.put(2131363082, 20);
        viewIndexes.put(2131362592, 21);
        viewIndexes.put(2131362496, 22);
        viewIndexes.put(2131362494, 23);
    }

    public TransactionDetailBinding(View paramView) {
        this(paramView, androidx.databinding.ViewDataBinding.mapBindings(paramView, 24, includedLayouts, viewIndexes));
    }

    private TransactionDetailBinding(View paramView, Object[] objects) {
        super(null, paramView, (CompatLinearBinding) objects[9], (FrameLayout) objects[19], (LinearLayoutCompat) objects[3], (LinearLayoutCompat) objects[4], (TextView) objects[18], (ProgressBinding3) objects[10], (TableLayout) objects[20], (LinearLayout) objects[2], (AbstractTableRowBinding) objects[6], (CardRowBinding) objects[5], (LinearLayout) objects[16], (TextView) objects[17], (TextView) objects[14], (TextView) objects[15], (AppCompatImageView) objects[13]);
        // Every cast below depends on this slot order, so changing an entry in either table means
        // changing the matching cast.

        CustomButton customButton1 = (CustomButton) objects[23];
        CustomButton customButton2 = (CustomButton) objects[22];
        // Slot 9, the second name at index 4 (layout_support_center), is read here as a
        // CompatLinearBinding.
        CompatLinearBinding compatLinearBinding = (CompatLinearBinding) objects[9];
        FrameLayout frameLayout = (FrameLayout) objects[19];

        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) objects[3];
        LinearLayout linearLayout = (LinearLayout) objects[21];
        LinearLayoutCompat linearLayoutCompat1 = (LinearLayoutCompat) objects[4];
        LinearLayout linearLayout1 = (LinearLayout) objects[11];
        TextView textView = (TextView) objects[18];
        ProgressBinding3 progressBinding = (ProgressBinding3) objects[10];
        TableLayout tableLayout = (TableLayout) objects[20];
        LinearLayout linearLayout3 = (LinearLayout) objects[2];
        AbstractTableRowBinding abstractTableRowBinding = (AbstractTableRowBinding) objects[6];
        CardRowBinding cardRowBinding = (CardRowBinding) objects[5];
        LinearLayout linearLayout2 = (LinearLayout) objects[12];
        // The first argument is null, and the last five views are cast inline from slots 16, 17,
        // 14, 15 and 13, in that order.

        // -1 sets every bit, and the U call at the end of the constructor replaces it with 16.
        this.dirtyFlags = -1L;

        // Tags are cleared on five views, the three inherited container fields and slots 0 and 1,
        // all before Y runs.
        this.summaryMainLayout.setTag(null);
        this.bl_status.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);

        // Both line-height bindings get h set to this only when non-null, but P, S and U call them
        // with no null check, so slots 7 and 8 must each hold a binding.
        LineHeightBinding lineHeightBinding1 = (LineHeightBinding) objects[7];
        this.lineHeight = lineHeightBinding1;
        if (lineHeightBinding1 != null) {
            lineHeightBinding1.mContainingBinding = this;
        }
        LineHeightBinding lineHeightBinding2 = (LineHeightBinding) objects[8];
        this.secondLineHeight = lineHeightBinding2;
        if (lineHeightBinding2 != null) {
            lineHeightBinding2.mContainingBinding = this;
        }
        this.bl1.setTag(null);

        // Y and U run last, after every field is set, because U reaches into all six children.
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The children go in a fixed order: header, summary, the two line-height bindings,
        // toolbar, then page. S and U use the same order.
        this.summaryHeader.executePendingBindings();
        this.summaryItemView.executePendingBindings();
        this.lineHeight.executePendingBindings();
        this.secondLineHeight.executePendingBindings();
        this.summaryToolbar.executePendingBindings();
        this.loadingBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // S returns at the first pending source, so later children are not asked once an
            // earlier one reports true; all six are asked only when nothing is pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (summaryHeader.hasPendingBindings()) {
            return true;
        }
        if (summaryItemView.hasPendingBindings()) {
            return true;
        }
        if (lineHeight.hasPendingBindings()) {
            return true;
        }
        if (secondLineHeight.hasPendingBindings()) {
            return true;
        }
        if (summaryToolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is this binding's own pending value. Each child is then marked through its own U
            // before X is called on this binding.
            dirtyFlags = 16L;
        }
        this.summaryHeader.invalidateAll();
        this.summaryItemView.invalidateAll();
        this.lineHeight.invalidateAll();
        this.secondLineHeight.invalidateAll();
        this.summaryToolbar.invalidateAll();
        this.loadingBinding.invalidateAll();
        requestRebind();
    }
}
