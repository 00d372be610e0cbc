/*
 * Concrete header binding with one included layout_line_height_1 in slot 1 and two view ids in
 * slots 2 and 3. It binds no values of its own. U sets bit 2 and passes that on to the include, P
 * clears its flags and runs the include, and S reports pending work from either one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderLineBinding
extends BaseHeaderBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        int[] nArray = new int[]{1};
        String[] stringArray = new String[]{"layout_line_height_1"};
        int[] nArray2 = new int[]{2131558705};
        // 4 covers slots 0 through 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, stringArray, nArray, nArray2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362482, 2);
        sViewsWithIds.put(2131363337, 3);
    }

    public HeaderLineBinding(Object object, View view, LinearLayoutCompat linearLayoutCompat, LineHeightBinding lineHeightBinding, CustomTextView customTextView) {
        super(object, view, linearLayoutCompat, lineHeightBinding, customTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The include runs every time, whatever this binding's snapshot held.
        this.includedLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The include is asked only when this binding's own flags are 0.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
