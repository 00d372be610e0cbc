/*
 * Concrete LabelBinding over a layout, a custom text view, two text views and a second custom text
 * view; it has one flag word and no included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class InfoRowBinding extends LabelBinding
{
    public long dirtyFlags;
    public static final SparseIntArray sViewIds;
    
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
            // With no children, U only sets this binding's own flag before calling X, and S and P
            // look at that flag alone.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public InfoRowBinding(final Object o, final View view, final LinearLayoutCompat linearLayoutCompat, final CustomTextView customTextView, final TextView textView, final TextView textView2, final CustomTextView customTextView2) {
        super(o, view, linearLayoutCompat, customTextView, textView, textView2, customTextView2);
    }
    
    static {
        (sViewIds = new SparseIntArray()).put(2131363419, 1);
        // Ids map to slots 1 to 4; slot 0 has no entry in the map.
        InfoRowBinding.sViewIds.put(2131363249, 2);
        InfoRowBinding.sViewIds.put(2131363401, 3);
        InfoRowBinding.sViewIds.put(2131363415, 4);
    }
}
