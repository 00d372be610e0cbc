/*
 * Binds a single text view held in the inherited line field. P acts on that view only when U has
 * run since the last P. The constructor does not call U, so the flag starts at 0 and the first P
 * does nothing until U runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class SingleTextBinding extends IncludedLayoutBinding {

    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Maps one id to slot 2.
        ID_TO_INDEX.put(2131362384, 2);
    }

    public SingleTextBinding(Object obj, View view, View view2) {
        super(obj, view, view2);
    }

    // Marks this binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Whether this binding is still dirty.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Clears the dirty flags and resets the text when it was dirty.
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bits 1 and 2 both count. After U, 2 & 3 = 2 and the call runs; with the flag at 0 it is
        // skipped.
        if ((j & 3) != 0) {
            // line is declared Object, so this binding must be built with a CustomTextView passed
            // as the second view, or this cast fails.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((CustomTextView) this.line, null);
        }
    }
}
