/*
 * Leaf binding for a status row with no included bindings, so its whole state is one dirty word. U
 * sets it to 1 and calls X, S reports true while it is nonzero, and P only clears it. The static
 * table maps three view ids to slots 1 to 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class StatusRowBinding extends HeaderRowBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read and the return both happen inside the lock, so the answer reflects one
            // consistent value of the word.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * Arguments pass straight through, and HeaderRowBinding stores them as container, iconView,
     * labelView and rowLayout in that order.
     */
    public StatusRowBinding(final Object o, final View view, final RelativeLayout relativeLayout, final ImageView imageView, final CustomTextView customTextView, final LinearLayoutCompat linearLayoutCompat) {
        super(o, view, relativeLayout, imageView, customTextView, linearLayoutCompat);
    }
    
    static {
        (viewIndexes = new SparseIntArray()).put(R.id.icon_status, 1);
        StatusRowBinding.viewIndexes.put(R.id.img_face, 2);
        StatusRowBinding.viewIndexes.put(R.id.layout_status, 3);
    }
}
