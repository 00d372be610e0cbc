/*
 * Binds a 22-slot view tree of table rows, an edit field and text views, plus one included
 * LineHeightBinding, and keeps a dirty bit for it. The public constructor maps the tree through W
 * with INCLUDES and IDS. The private constructor casts the slots and passes most of them to
 * EditRowsBinding. P, S and U each act on this object's mDirtyFlags under a lock and then forward
 * to the included binding, so parent and include are dirtied, checked and processed together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class DetailFormBinding extends EditRowsBinding {
    /**
     * The single named layout fills slot 2, which the private constructor casts to
     * LineHeightBinding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each value is a slot index from 3 to 21 in the 22-entry array the private constructor reads.
     * Slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray IDS;

    public final LineHeightBinding lineHeightBinding;
    public long mDirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(1, new String[]{"layout_line_height_1"}, new int[]{2}, new int[]{2131558705});
        IDS = new SparseIntArray();
        IDS.put(2131363095, 3);
        IDS.put(2131363409, 4);
        IDS.put(2131363410, 5);
        IDS.put(2131363092, 6);
        IDS.put(2131363394, 7);
        IDS.put(2131363395, 8);
        IDS.put(2131363078, 9);
        IDS.put(2131363281, 10);
        IDS.put(2131363283, 11);
        IDS.put(2131363081, 12);
        IDS.put(2131362151, 13);
        IDS.put(2131363076, 14);
        IDS.put(2131363227, 15);
        IDS.put(2131363229, 16);
        IDS.put(2131363086, 17);
        IDS.put(2131363368, 18);
        IDS.put(2131363369, 19);
        IDS.put(2131363088, 20);
        IDS.put(2131363373, 21);
    }

    public DetailFormBinding(View view) {
        // 22 is one past the highest slot index, 21, that the private constructor reads.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 22, INCLUDES, IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private DetailFormBinding(View view, Object[] bindings) {
        super(null, view, (EditText) bindings[13], (TableRow) bindings[14], (TableRow) bindings[9], (TableRow) bindings[12], (TableRow) bindings[17], (TableRow) bindings[20], (TableRow) bindings[6], (TableRow) bindings[3], (CustomTextView) bindings[16], (CustomTextView) bindings[11], (CustomTextView) bindings[19], (CustomTextView) bindings[21], (CustomTextView) bindings[8], (CustomTextView) bindings[5]);
        // invalidateAll(), called at the end of this constructor, stores 1 over this value.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ((TableLayout) bindings[1]).setTag(null);
        this.lineHeightBinding = (LineHeightBinding) bindings[2];
        // The include is given this object in its h field only when its slot is non-null.
        if (this.lineHeightBinding != null) {
            this.lineHeightBinding.mContainingBinding = this;
        }
        setRootTag(view);
        // invalidateAll() has to come after lineHeightBinding is assigned, because it calls
        // lineHeightBinding.invalidateAll().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        this.lineHeightBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports dirty when the include is dirty, even if this object's own flags are 0.
        if (this.lineHeightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.lineHeightBinding.invalidateAll();
        requestRebind();
    }
}
