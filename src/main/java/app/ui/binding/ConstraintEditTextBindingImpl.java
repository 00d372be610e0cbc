/*
 * Binding with no data variables for an edit row in a ConstraintLayout with start and end icons.
 * Three ids map to slots 1 to 3. executeBindings() clears mDirtyFlags, hasPendingBindings() reports whether it is nonzero, and
 * invalidateAll() sets it to 1 and then calls requestRebind().
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintEditTextBindingImpl extends AbstractEditBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The first entry uses a raw resource number rather than an R constant and must be kept in
        // step with the resources by hand.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362171, 1);
        sViewsWithIds.put(R.id.rowStartIcon, 2);
        sViewsWithIds.put(R.id.rowEndIcon, 3);
    }

    public ConstraintEditTextBindingImpl(Object binding, View view, ConstraintLayout constraintLayout, EditText editText, ImageView imageView, ImageView imageView1) {
        // All four views go straight to the superclass; this class adds only the flag word.
        super(binding, view, constraintLayout, editText, imageView, imageView1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * After invalidateAll() sets the flag to 1, this returns true until the next executeBindings() clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
