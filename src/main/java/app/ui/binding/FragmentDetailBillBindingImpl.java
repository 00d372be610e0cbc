/*
 * Builds a profile detail screen from a 25-slot view array, hands the typed views to
 * FormContentBinding and coordinates its header and divider includes. U sets bit 0x4 and
 * invalidates both children. P clears the flags, writes a resource string into the header when bit
 * 0x4 was set, then calls Q on both children. S is true if this binding or either child is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FragmentDetailBillBindingImpl extends FormContentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Group 0 puts layout_header_white in slot 2 and group 1 puts layout_line_height_1 in slot
        // 3, which matches the header and divider casts in the constructor.
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{2131558661});
        includedLayouts.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{3}, new int[]{2131558705});
        // Keys map to slots 4 to 24. Slot 24 is the highest index, so W is asked for 25 slots.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362544, 4);
        viewIndexMap.put(2131362401, 5);
        viewIndexMap.put(2131363381, 6);
        viewIndexMap.put(2131363384, 7);
        viewIndexMap.put(2131362503, 8);
        viewIndexMap.put(2131363225, 9);
        viewIndexMap.put(2131363251, 10);
        viewIndexMap.put(2131363427, 11);
        viewIndexMap.put(2131363281, 12);
        viewIndexMap.put(2131363429, 13);
        viewIndexMap.put(2131363284, 14);
        viewIndexMap.put(2131363422, 15);
        viewIndexMap.put(2131363223, 16);
        viewIndexMap.put(2131363154, 17);
        viewIndexMap.put(2131363288, 18);
        viewIndexMap.put(2131362405, 19);
        viewIndexMap.put(2131363456, 20);
        viewIndexMap.put(2131363271, 21);
        viewIndexMap.put(2131362560, 22);
        viewIndexMap.put(2131363282, 23);
        viewIndexMap.put(2131361953, 24);
    }

    /**
     * -1 sets every bit, including 0x4, so the first P pass also sets the header string.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll(); // include
        dividerBinding.invalidateAll(); // include
        requestRebind();
    }

    public FragmentDetailBillBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 25, includedLayouts, viewIndexMap));
    }

    /**
     * Slot 1 becomes rowLayout and slot 0 is the root container; both have their tags cleared
     * after the super call.
     */
    private FragmentDetailBillBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (CustomButton) bindings[24],
                (CardRowBinding) bindings[2], (ImageView)bindings[5], (ImageView)bindings[19],
                (LinearLayoutCompat) bindings[8], (LineHeightBinding) bindings[3],
                (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[22],
                (TableRow) bindings[17], (TextView)bindings[16],
                (TextView) bindings[9], (TextView)bindings[10],
                (CustomTextView) bindings[21], (TextView)bindings[12],
                (CustomTextView) bindings[23], (TextView)bindings[14],
                (TextView) bindings[18], (TextView) bindings[6], (TextView) bindings[7],
                (CustomTextView) bindings[15], (CustomTextView) bindings[20]);
        this.rowLayout.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the fields exist, so that bit 0x4 is set and both children are
        // invalidated before the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4 sets the header string; any other set bit just gets cleared, and the
        // children are flushed.
        if ((dirtyFlags & 0x4L) != 0) {
            ProviderHelper.setStringFromResource(getRoot(), 2131951931, headerBinding);
        }
        this.headerBinding.executePendingBindings();
        this.dividerBinding.executePendingBindings();
    }
}
