/*
 * Binds one list row built from a root LinearLayoutCompat, an included line layout and five views
 * found by id. The constructor resolves seven slots with androidx.databinding.ViewDataBinding.mapBindings, hands two ImageViews, an inner
 * layout and two CustomTextViews to InfoBinding, and keeps the included line as its own field. U,
 * S and P each handle this binding's flag first and then forward to that line.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LineItemBinding extends InfoBinding {

    /**
     * Seven slots: the root at 0, the line include at 1, and the ids at 2 to 6.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final LineHeightBinding line;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_line_height_1"}, new int[]{1}, new int[]{2131558705});
        ID_TO_INDEX.put(2131362527, 2);
        ID_TO_INDEX.put(2131362394, 3);
        ID_TO_INDEX.put(2131363220, 4);
        ID_TO_INDEX.put(2131363221, 5);
        ID_TO_INDEX.put(2131362410, 6);
    }

    public LineItemBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 7, INCLUDES, ID_TO_INDEX));
    }

    private LineItemBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ImageView) bindings[3], (ImageView) bindings[6], (LinearLayoutCompat) bindings[2], (CustomTextView) bindings[4], (CustomTextView) bindings[5]);

        // Slot order differs from argument order. Slots 3 and 6 are the ImageViews, slot 2 the
        // layout, and slots 4 and 5 the text views.

        LineHeightBinding childBinding = (LineHeightBinding) bindings[1];
        this.line = childBinding;
        if (childBinding != null) {
            childBinding.mContainingBinding = this;
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // invalidateAll() runs only after line is assigned, because invalidateAll() calls line.invalidateAll().
        setRootTag(rootView);
        invalidateAll();
    }

    // Marks this binding and the included line dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only value this binding sets; S and P treat any nonzero value as dirty.
            this.mDirtyFlags = 1L;
        }
        this.line.invalidateAll();
        requestRebind();
    }

    // Whether this binding or the included line is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.line.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included line.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.line.executePendingBindings();
    }
}
