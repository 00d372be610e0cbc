/*
 * Binds the payment table screen: the public constructor has W fill a 22-slot array from sIncludes
 * and sViewsWithIds, and the private one casts slots into the MethodPaymentBinding2 fields plus
 * line and lineHeight. P fills the header and the five rows with fixed string resources when bit
 * 0x40 is set. P, S and U then visit eight nested bindings in one fixed order: header, row3, row1,
 * row5, row2, row4, lineHeight, line.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TableBinding extends MethodPaymentBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LineBinding line;
    public final LineHeightBinding lineHeight;

    static {
        (sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22)).setIncludes(0, new String[]{"layout_header_white"}, new int[]{4}, new int[]{2131558661});
        TableBinding.sIncludes.setIncludes(1, new String[]{"layout_line"}, new int[]{11}, new int[]{2131558704});
        TableBinding.sIncludes.setIncludes(2, new String[]{"layout_line_height_1"}, new int[]{10}, new int[]{2131558705});
        // All five rows share one layout id and take slots 5 to 9; the private constructor, not
        // this order, decides which slot becomes which row field.
        TableBinding.sIncludes.setIncludes(3, new String[]{"layout_item_table_row", "layout_item_table_row", "layout_item_table_row", "layout_item_table_row", "layout_item_table_row"}, new int[]{5, 6, 7, 8, 9}, new int[]{2131558695, 2131558695, 2131558695, 2131558695, 2131558695});
        (sViewsWithIds = new SparseIntArray()).put(2131362394, 12);
        TableBinding.sViewsWithIds.put(2131363361, 13);
        TableBinding.sViewsWithIds.put(2131363239, 14);
        TableBinding.sViewsWithIds.put(2131363365, 15);
        TableBinding.sViewsWithIds.put(2131363451, 16);
        TableBinding.sViewsWithIds.put(2131363265, 17);
        TableBinding.sViewsWithIds.put(2131363465, 18);
        TableBinding.sViewsWithIds.put(2131363276, 19);
        TableBinding.sViewsWithIds.put(2131362588, 20);
        TableBinding.sViewsWithIds.put(2131361989, 21);
    }

    /**
     * 22 covers slots 0 to 21; 21 is the highest index in sViewsWithIds and is cast to the submit
     * CustomButton.
     */
    public TableBinding(final View view) {
        // Maps the layout's views once and hands them on
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 22, TableBinding.sIncludes, TableBinding.sViewsWithIds));
    }

    private TableBinding(final View view, final Object[] array) {
        // Slots map to rows out of sequence: row1 is slot 6, row2 slot 8, row3 slot 5, row4 slot 9
        // and row5 slot 7; the text views are titleText 14, subtitleText 17, amountText 19 and
        // feeText 13.
        super(null, view, (CustomButton)array[21], (ImageView)array[12], (LinearLayoutCompat)array[1], (CardRowBinding)array[4], (CustomMethodPayment)array[20], (BaseRowBinding)array[6], (BaseRowBinding)array[8], (BaseRowBinding)array[5], (BaseRowBinding)array[9], (BaseRowBinding)array[7], (CustomTextView)array[14], (CustomTextView)array[17], (CustomTextView)array[19], (CustomTextView)array[13]);
        // -1 sets every bit, including 0x40, until the U call below replaces it with 64.
        this.mDirtyFlags = -1L;
        container.setTag(null);
        ((LinearLayoutCompat)array[0]).setTag(null);
        this.line = (LineBinding)array[11];
        if (line != null) line.mContainingBinding = this;
        ((LinearLayoutCompat)array[2]).setTag(null);
        this.lineHeight = (LineHeightBinding)array[10];
        if (lineHeight!= null)lineHeight.mContainingBinding = this;
        ((TableLayout)array[3]).setTag(null);
        // Y and U come last because U dereferences line and lineHeight, which are only assigned
        // just above.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x40 is 64, the exact value U stores, so every U makes the next P rewrite the header and
        // row texts; with the flags cleared, the texts are left as they are.
        if ((flags & 0x40L) != 0x0L) {
            final CardRowBinding header = this.header;
            ProviderHelper.setStringFromResource(getRoot(), 2131952801, header);
            row1.setText(getRoot().getResources().getString(2131952532));
            row2.setText(getRoot().getResources().getString(2131951671));
            row3.setText(getRoot().getResources().getString(2131951688));
            row4.setText(getRoot().getResources().getString(2131952106));
            row5.setText(getRoot().getResources().getString(2131952614));
        }
        // The nested bindings are visited on every P, whether or not bit 0x40 was set.
        this.header.executePendingBindings();
        this.row3.executePendingBindings();
        this.row1.executePendingBindings();
        this.row5.executePendingBindings();
        this.row2.executePendingBindings();
        this.row4.executePendingBindings();
        this.lineHeight.executePendingBindings();
        this.line.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.row3.hasPendingBindings()) {
            return true;
        }
        if (this.row1.hasPendingBindings()) {
            return true;
        }
        if (this.row5.hasPendingBindings()) {
            return true;
        }
        if (this.row2.hasPendingBindings()) {
            return true;
        }
        if (this.row4.hasPendingBindings()) {
            return true;
        }
        if (this.lineHeight.hasPendingBindings()) {
            return true;
        }
        if (this.line.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the word with 64, dropping any other bits.
            this.mDirtyFlags = 64L;
        }
        this.header.invalidateAll();
        this.row3.invalidateAll();
        this.row1.invalidateAll();
        this.row5.invalidateAll();
        this.row2.invalidateAll();
        this.row4.invalidateAll();
        this.lineHeight.invalidateAll();
        this.line.invalidateAll();
        this.requestRebind();
    }
}
