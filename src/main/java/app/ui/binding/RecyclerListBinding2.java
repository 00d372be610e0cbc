/*
 * Concrete RecyclerBinding2 over a layout, a recycler view and a custom text view; it has no
 * included bindings, so its dirty state is the single flag word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class RecyclerListBinding2 extends RecyclerBinding2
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * Takes the view first and o fourth and passes them on in that same order, unlike the (o,
     * view, ...) order the other bindings here use.
     */
    public RecyclerListBinding2(final View view, final LinearLayoutCompat linearLayoutCompat, final RecyclerView recyclerView, final Object o, final CustomTextView customTextView) {
        super(view, linearLayoutCompat, recyclerView, o, customTextView);
    }
    
    static {
        (sViewIds = new SparseIntArray()).put(2131363453, 1);
        RecyclerListBinding2.sViewIds.put(2131362956, 2);
    }
}
