/*
 * Concrete binding for LinearLayoutBinding2 with no data variables. Twelve ids map to slots 1 to
 * 12, and only the LinearLayout root is passed on. executeBindings() clears mDirtyFlags, hasPendingBindings() reports whether it
 * is nonzero, and invalidateAll() sets it to 1 before calling requestRebind().
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearLayoutBindingImpl extends LinearLayoutBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots follow the order of the puts, from 1 to 12, and slot 0 has no entry; none of these
        // mapped views is kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fomPhonesChange, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.edtConfirm, 3);
        sViewsWithIds.put(R.id.formsw, 4);
        sViewsWithIds.put(R.id.layoutPhoneChange, 5);
        sViewsWithIds.put(R.id.edtPhone2, 6);
        sViewsWithIds.put(R.id.layoutTypePhone, 7);
        sViewsWithIds.put(R.id.radioAccount, 8);
        sViewsWithIds.put(R.id.tvCardRemain, 9);
        sViewsWithIds.put(R.id.lineCost, 10);
        sViewsWithIds.put(R.id.comment_layout, 11);
        sViewsWithIds.put(R.id.layoutInfo, 12);
    }

    public LinearLayoutBindingImpl(Object binding, View view, LinearLayout linearLayout) {
        super(binding, view, linearLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Overwriting the flag with 1 is enough here, because hasPendingBindings() only checks for a nonzero value and
     * executeBindings() binds nothing.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
