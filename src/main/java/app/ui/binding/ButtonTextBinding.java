/*
 * Concrete ButtonImageTextBinding that forwards its button, image view and text view unchanged and
 * tracks dirtiness in one flag word: U sets it to 1 and then calls X, S tests it for nonzero, and
 * P zeroes it, each access locked on the object.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class ButtonTextBinding extends ButtonImageTextBinding
{
    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;
    
    public ButtonTextBinding(final Object o, final View view, final CustomButton customButton, final ImageView imageView, final TextView textView) {
        super(o, view, customButton, imageView, textView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362367, 1);
        // Three ids map to slots 1 to 3; slot 0 has no entry in the map.
        ButtonTextBinding.viewIdToIndex.put(2131363264, 2);
        ButtonTextBinding.viewIdToIndex.put(2131361952, 3);
    }
}
