/*
 * Binds a button block with two includes. The header-white layout at slot 2 goes to
 * ButtonIncludeBinding as content, and a line layout at slot 3 is held here as divider. Slots 0
 * and 1 are LinearLayoutCompats, and slots 4 and 5 are the two buttons. U, S and P each handle
 * this binding's flag and then content before divider, so a new include must be added to all
 * three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

public final class ButtonHeaderBinding extends ButtonIncludeBinding {

    /**
     * Six slots. INCLUDES gets two G calls, with 0 and 1 as first argument, each listing one
     * include with its slot.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    /**
     * Starts with all bits set; the final U in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public final LineBinding divider;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{2131558661});
        INCLUDES.setIncludes(1, new String[]{"layout_line"}, new int[]{3}, new int[]{2131558704});
        ID_TO_INDEX.put(2131361947, 4);
        ID_TO_INDEX.put(2131361958, 5);
    }

    public ButtonHeaderBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 6, INCLUDES, ID_TO_INDEX));
    }

    private ButtonHeaderBinding(View rootView, Object[] bindings) {
        super(null, rootView, (CustomButton) bindings[4], (CustomButtonStroke) bindings[5], (CardRowBinding) bindings[2]);
        // The casts below rely on slots 0 and 1 holding LinearLayoutCompats, 2 and 3 the includes,
        // and 4 and 5 the buttons from ID_TO_INDEX.

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        LineBinding footerBinding = (LineBinding) bindings[3];
        this.divider = footerBinding;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        setRootTag(rootView);
        // invalidateAll() runs after divider is assigned, because invalidateAll() calls divider.invalidateAll().
        invalidateAll();
    }

    // Marks this binding and both included layouts dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only value set here; S and P treat any nonzero value as dirty.
            this.mDirtyFlags = 2L;
        }
        this.content.invalidateAll();
        this.divider.invalidateAll();
        requestRebind();
    }

    // Whether this binding or an included layout is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings() || this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included layouts.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The includes run in the same order U marks them: content, then divider.
        this.content.executePendingBindings();
        this.divider.executePendingBindings();
    }
}
