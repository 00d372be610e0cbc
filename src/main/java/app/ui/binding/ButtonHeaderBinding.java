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
    public static final A1.d_2 INCLUDES = new A1.d_2(6);
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    /**
     * Starts with all bits set; the final U in the constructor replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public final FooterBinding divider;

    static {
        INCLUDES.G(0, new String[]{"layout_header_white"}, new int[]{2}, new int[]{2131558661});
        INCLUDES.G(1, new String[]{"layout_line"}, new int[]{3}, new int[]{2131558704});
        ID_TO_INDEX.put(2131361947, 4);
        ID_TO_INDEX.put(2131361958, 5);
    }

    public ButtonHeaderBinding(View rootView) {
        // The casts below rely on slots 0 and 1 holding LinearLayoutCompats, 2 and 3 the includes,
        // and 4 and 5 the buttons from ID_TO_INDEX.
        Object[] bindings = I0.d_2.W(rootView, 6, INCLUDES, ID_TO_INDEX);
        super(null, rootView, (CustomButton) bindings[4], (CustomButtonStroke) bindings[5], (HeaderWhiteBinding) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        FooterBinding footerBinding = (FooterBinding) bindings[3];
        this.divider = footerBinding;
        if (footerBinding != null) {
            footerBinding.h = this;
        }
        Y(rootView);
        // U runs after divider is assigned, because U calls divider.U().
        U();
    }

    // Marks this binding and both included layouts dirty.
    @Override
    public final void U() {
        synchronized (this) {
            // Bit 2 is the only value set here; S and P treat any nonzero value as dirty.
            this.mDirtyFlags = 2L;
        }
        this.content.U();
        this.divider.U();
        X();
    }

    // Whether this binding or an included layout is still dirty.
    @Override
    public final boolean S() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.S() || this.divider.S()) {
            return true;
        }
        return false;
    }

    // Clears the dirty flags and runs the included layouts.
    @Override
    public final void P() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The includes run in the same order U marks them: content, then divider.
        this.content.Q();
        this.divider.Q();
    }
}
