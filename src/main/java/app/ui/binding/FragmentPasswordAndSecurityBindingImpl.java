/*
 * Wires a settings screen from its root view. The constructor pulls 19 slots out of the root
 * through androidx.databinding.ViewDataBinding.mapBindings, using the INCLUDES and ID_TO_INDEX tables. It hands most of them to
 * SettingsBinding and keeps three included line layouts for itself. U, S and P then walk the same
 * five included bindings in the same order: headerLayout, lineOne, contentLayout, lineTwo and
 * lineThree. A new include must therefore be added to all three methods. mDirtyFlags is read and
 * written only under this binding's monitor, while the children are called outside it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FragmentPasswordAndSecurityBindingImpl extends SettingsBinding {

    /**
     * Sized 19 to match the slot count given to W. The G call with 0 lists five includes for slots
     * 1 to 5: one header layout and the same line layout four times.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps view ids to slots 6 to 18, which follow the five include slots. These numbers must stay
     * in step with the casts in the constructor.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's final U call replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public final LineHeightBinding lineOne;
    public final LineHeightBinding lineThree;
    public final LineHeightBinding lineTwo;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_header_white", "layout_line_height_1", "layout_line_height_1", "layout_line_height_1", "layout_line_height_1"}, new int[]{1, 2, 3, 4, 5}, new int[]{2131558661, 2131558705, 2131558705, 2131558705, 2131558705});
        ID_TO_INDEX.put(2131362686, 6);
        ID_TO_INDEX.put(2131362383, 7);
        ID_TO_INDEX.put(2131363055, 8);
        ID_TO_INDEX.put(2131362669, 9);
        ID_TO_INDEX.put(2131362388, 10);
        ID_TO_INDEX.put(2131363372, 11);
        ID_TO_INDEX.put(2131362626, 12);
        ID_TO_INDEX.put(2131362391, 13);
        ID_TO_INDEX.put(2131362627, 14);
        ID_TO_INDEX.put(2131362368, 15);
        ID_TO_INDEX.put(2131362346, 16);
        ID_TO_INDEX.put(2131362089, 17);
        ID_TO_INDEX.put(2131362347, 18);
    }

    public FragmentPasswordAndSecurityBindingImpl(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 19, INCLUDES, ID_TO_INDEX));
    }

    private FragmentPasswordAndSecurityBindingImpl(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[15], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[13], (CardRowBinding) bindings[1], (LineHeightBinding) bindings[3], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[6], (CustomSwitch) bindings[8], (CustomTextView) bindings[11]);
        // Slot 0 is the root LinearLayoutCompat, slot 1 the header include, slots 2 to 5 the line
        // includes, and slots 6 to 18 the ids in ID_TO_INDEX. Each cast below must match the type
        // in its slot.

        CustomTextView customTextView = (CustomTextView) bindings[17];
        ImageView imageView = (ImageView) bindings[16];
        CustomSwitch customSwitch = (CustomSwitch) bindings[18];
        // Slot 3, the second line include, goes to the superclass rather than to a field here.
        // That is why lineTwo is taken from slot 4 and lineThree from slot 5.

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        LineHeightBinding childBinding = (LineHeightBinding) bindings[2];
        this.lineOne = childBinding;
        if (childBinding != null) {
            childBinding.mContainingBinding = this;
        }
        LineHeightBinding childBinding2 = (LineHeightBinding) bindings[4];
        this.lineTwo = childBinding2;
        if (childBinding2 != null) {
            childBinding2.mContainingBinding = this;
        }
        LineHeightBinding childBinding3 = (LineHeightBinding) bindings[5];
        this.lineThree = childBinding3;
        if (childBinding3 != null) {
            childBinding3.mContainingBinding = this;
        }
        // U runs last, after every field is assigned, because it calls into each included binding.
        setRootTag(rootView);
        invalidateAll();
    }

    // Marks this binding and every included binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.headerLayout.invalidateAll();
        this.lineOne.invalidateAll();
        this.contentLayout.invalidateAll();
        this.lineTwo.invalidateAll();
        this.lineThree.invalidateAll();
        requestRebind();
    }

    // Whether this binding or any included binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside the lock, in the same order U marks them, and the first
        // dirty one ends the check.
        if (this.headerLayout.hasPendingBindings() || this.lineOne.hasPendingBindings() || this.contentLayout.hasPendingBindings() || this.lineTwo.hasPendingBindings() || this.lineThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included bindings.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flag is reset before the children run. A U call that lands while they run sets
            // it again, so S reports dirty on the next check.
            this.mDirtyFlags = 0L;
        }
        this.headerLayout.executePendingBindings();
        this.lineOne.executePendingBindings();
        this.contentLayout.executePendingBindings();
        this.lineTwo.executePendingBindings();
        this.lineThree.executePendingBindings();
    }
}
