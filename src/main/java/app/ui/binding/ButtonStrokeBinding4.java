/*
 * Concrete ActionButtonsBinding over two stroke buttons, two filled buttons, an image view, two
 * layouts and two custom text views. It forwards all of them unchanged to the superclass. It has
 * no included bindings, so U, S and P act only on its own flag word.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonStrokeBinding4 extends ActionButtonsBinding
{
    public long dirtyFlags;
    /**
     * Maps fourteen view ids to slots 1 to 14, one id per slot with no repeats.
     */
    public static final SparseIntArray viewIdToIndex;
    
    public ButtonStrokeBinding4(final Object o, final View view, final CustomButtonStroke customButtonStroke, final CustomButtonStroke customButtonStroke2, final CustomButton customButton, final CustomButton customButton2, final ImageView imageView, final LinearLayoutCompat linearLayoutCompat, final LinearLayoutCompat linearLayoutCompat2, final CustomTextView customTextView, final CustomTextView customTextView2) {
        super(o, view, customButtonStroke, customButtonStroke2, customButton, customButton2, imageView, linearLayoutCompat, linearLayoutCompat2, customTextView, customTextView2);
    }
    
    @Override
    public final void executeBindings() {
        // Clearing takes the lock, so a concurrent S sees either the old value or zero.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as dirty, so the 1 set by U stays dirty until P zeroes it.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word with 1 while holding the lock; X is called afterwards,
            // outside it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (viewIdToIndex = new SparseIntArray()).put(2131362633, 1);
        ButtonStrokeBinding4.viewIdToIndex.put(2131362418, 2);
        ButtonStrokeBinding4.viewIdToIndex.put(2131363402, 3);
        ButtonStrokeBinding4.viewIdToIndex.put(2131363259, 4);
        ButtonStrokeBinding4.viewIdToIndex.put(2131362656, 5);
        ButtonStrokeBinding4.viewIdToIndex.put(2131362331, 6);
        ButtonStrokeBinding4.viewIdToIndex.put(2131362655, 7);
        ButtonStrokeBinding4.viewIdToIndex.put(2131362332, 8);
        ButtonStrokeBinding4.viewIdToIndex.put(2131363260, 9);
        ButtonStrokeBinding4.viewIdToIndex.put(2131363411, 10);
        ButtonStrokeBinding4.viewIdToIndex.put(2131361965, 11);
        ButtonStrokeBinding4.viewIdToIndex.put(2131361966, 12);
        ButtonStrokeBinding4.viewIdToIndex.put(2131361959, 13);
        ButtonStrokeBinding4.viewIdToIndex.put(2131361941, 14);
    }
}
