/*
 * Binds a payment-result layout of 25 view slots. The constructor has androidx.databinding.ViewDataBinding.mapBindings fill an array from
 * the root view using the static include table and id map, passes most slots to the superclass and
 * keeps three included bindings itself. The included bindings form a tree under this one: U marks
 * this binding and every child, S reports true if this binding or any child is marked, and P
 * zeroes this binding's flag and then calls Q on each child. All fields must be assigned before U
 * runs, because U reaches every child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class PaymentResultBinding extends DetailBinding {
    /**
     * Read and written only under this object's monitor; any nonzero value makes S return true.
     */
    public long dirtyFlags;
    public final RootOnlyBinding layoutShadowTop;
    public final LineHeightBinding lineAboveInfo;
    public final LineHeightBinding lineAboveSupport;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    public PaymentResultBinding(final View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 25, PaymentResultBinding.sIncludes, PaymentResultBinding.sViewIds));
    }

    private PaymentResultBinding(View view, Object[] views) {
        super(null, view, (CustomButtonStroke)views[24], (ImageView)views[11], (CustomButton)views[23], (BaseTableRowBinding)views[5], (CompatLinearBinding)views[8], (LineHeightBinding)views[6], (LinearLayoutCompat)views[1], (LinearLayoutCompat)views[15], (LinearLayoutCompat)views[3], (LinearLayoutCompat)views[2], (ProgressBinding3)views[10], (CustomProgressBar)views[17], (TableLayout)views[19], (TextView)views[13], (TextView)views[16], (CustomTextView)views[18], (TextView)views[12]);
        // Slot numbers follow the tables built in the static block; for example slot 9 is the
        // layout_shadow_top include, and slot 24 is the last id in the map.

        // Every bit is set here, but the U call at the end of the constructor replaces the value
        // with 16.
        this.dirtyFlags = -1L;
        this.leftLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomLayout2.setTag(null);
        ((ConstraintLayout)views[0]).setTag(null);
        this.layoutShadowTop = (RootOnlyBinding)views[9];
        if (this.layoutShadowTop != null) {
            this.layoutShadowTop.mContainingBinding = this;
        }
        this.lineAboveInfo = (LineHeightBinding)views[4];
        if (this.lineAboveInfo != null) {
            this.lineAboveInfo.mContainingBinding = this;
        }
        this.lineAboveSupport = (LineHeightBinding)views[7];
        if (this.lineAboveSupport != null) {
            this.lineAboveSupport.mContainingBinding = this;
        }
        // U comes last because it calls U on lineAboveInfo, lineAboveSupport and layoutShadowTop,
        // so those fields must already be set.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only the flag write holds the lock; the children are cleared afterwards, outside the
        // monitor, in the same order U visits them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.lineAboveInfo.executePendingBindings();
        this.formField.executePendingBindings();
        this.toggleField.executePendingBindings();
        this.lineAboveSupport.executePendingBindings();
        this.listView.executePendingBindings();
        this.layoutShadowTop.executePendingBindings();
        this.progressBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding first, then the children in a fixed order, and stops at the first
        // dirty one; if only lineBelowInfo is dirty, lineAboveSupport and the children after it
        // are never asked.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.lineAboveInfo.hasPendingBindings()) {
            return true;
        }
        if (this.formField.hasPendingBindings()) {
            return true;
        }
        if (this.toggleField.hasPendingBindings()) {
            return true;
        }
        if (this.lineAboveSupport.hasPendingBindings()) {
            return true;
        }
        if (this.listView.hasPendingBindings()) {
            return true;
        }
        if (this.layoutShadowTop.hasPendingBindings()) {
            return true;
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any other bits already set in the word are
            // dropped.
            this.dirtyFlags = 16L;
        }
        this.lineAboveInfo.invalidateAll();
        this.formField.invalidateAll();
        this.toggleField.invalidateAll();
        this.lineAboveSupport.invalidateAll();
        this.listView.invalidateAll();
        this.layoutShadowTop.invalidateAll();
        this.progressBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Each G call lists include names together with the view slots the constructor later reads
        // them from; here layout_page_loading goes to slot 10, which is cast to ProgressBinding3.
        PaymentResultBinding.sIncludes.setIncludes(0, new String[] { "layout_page_loading" }, new int[] { 10 }, new int[] { 2131558713 });
        PaymentResultBinding.sIncludes.setIncludes(1, new String[] { "layout_shadow_top" }, new int[] { 9 }, new int[] { 2131558715 });
        // Group 2 places two layout_line_height_1 includes on either side of the transaction
        // block, in slots 4 and 6; slot 4 becomes lineAboveInfo and slot 6 becomes a
        // LineHeightBinding argument to the superclass.
        PaymentResultBinding.sIncludes.setIncludes(2, new String[] { "layout_line_height_1", "layout_info_transaction_payment", "layout_line_height_1" }, new int[] { 4, 5, 6 }, new int[] { 2131558705, 2131558673, 2131558705 });
        PaymentResultBinding.sIncludes.setIncludes(3, new String[] { "layout_line_height_1", "layout_support_center" }, new int[] { 7, 8 }, new int[] { 2131558705, 2131558716 });
        // view ids mapped to their index in the bound views array
        sViewIds = new SparseIntArray();
        // Plain view ids fill slots 11 to 24, after include slots 0 to 10, so 25 is one past the
        // highest slot.
        PaymentResultBinding.sViewIds.put(2131362419, 11);
        PaymentResultBinding.sViewIds.put(2131363468, 12);
        PaymentResultBinding.sViewIds.put(2131363228, 13);
        PaymentResultBinding.sViewIds.put(2131363278, 14);
        PaymentResultBinding.sViewIds.put(2131362677, 15);
        PaymentResultBinding.sViewIds.put(2131363275, 16);
        PaymentResultBinding.sViewIds.put(2131362892, 17);
        PaymentResultBinding.sViewIds.put(2131363365, 18);
        PaymentResultBinding.sViewIds.put(2131363082, 19);
        PaymentResultBinding.sViewIds.put(2131362592, 20);
        PaymentResultBinding.sViewIds.put(2131362496, 21);
        PaymentResultBinding.sViewIds.put(2131362494, 22);
        PaymentResultBinding.sViewIds.put(2131362495, 23);
        PaymentResultBinding.sViewIds.put(2131361982, 24);
    }
}
