/*
 * Concrete PIN-entry binding with no nested bindings: the constructor passes every view straight
 * to PinEntryBinding, and P, S and U only manage a single dirty-flag word under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.PinEntryEditText;

public final class PinEntryBinding2 extends PinEntryBinding {
    /**
     * Pairs each view id with a slot number from 1 to 11.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at 0 because the constructor never sets it, so S reports nothing pending until U
     * runs.
     */
    public long dirtyFlags;

    static {
        (viewIds = new SparseIntArray()).put(2131363328, 1);
        PinEntryBinding2.viewIds.put(2131362356, 2);
        PinEntryBinding2.viewIds.put(2131362367, 3);
        PinEntryBinding2.viewIds.put(2131363543, 4);
        PinEntryBinding2.viewIds.put(2131363454, 5);
        PinEntryBinding2.viewIds.put(2131363270, 6);
        PinEntryBinding2.viewIds.put(2131362167, 7);
        PinEntryBinding2.viewIds.put(2131363308, 8);
        PinEntryBinding2.viewIds.put(2131363350, 9);
        PinEntryBinding2.viewIds.put(2131362637, 10);
        PinEntryBinding2.viewIds.put(2131362031, 11);
    }

    /**
     * Takes views already located by the caller; this constructor neither maps the layout nor
     * calls U.
     */
    public PinEntryBinding2(final Object o, final View view, final CheckBox checkBox, final PinEntryEditText pinEntryEditText, final ImageView imageView, final ImageView imageView2, final LinearLayoutCompat linearLayoutCompat, final CustomTextView customTextView, final CustomTextView customTextView2, final CustomTextView customTextView3, final CustomTextViewButton customTextViewButton, final CustomTextView customTextView4, final View view2) {
        super(o, view, checkBox, pinEntryEditText, imageView, imageView2, linearLayoutCompat, customTextView, customTextView2, customTextView3, customTextViewButton, customTextView4, view2);
    }

    @Override
    public final void executeBindings() {
        // Clears the flags; there are no nested bindings to visit.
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
            // Any call sets the word to exactly 1, so S returns true until the next P clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
