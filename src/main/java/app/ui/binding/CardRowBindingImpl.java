/*
 * Binds a single label string into the title view of a card header row. setLabel stores the value,
 * marks bit 1, notifies observers and requests a rebind, while invalidateAll marks bit 2 instead.
 * executeBindings copies and clears the flags, then writes mLabel to the title when either bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public final class CardRowBindingImpl extends CardRowBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_start, 2);
        sViewsWithIds.put(R.id.image_middle, 3);
        sViewsWithIds.put(R.id.image_clear, 4);
        sViewsWithIds.put(R.id.image_end, 5);
        sViewsWithIds.put(R.id.text_right, 6);
    }

    public CardRowBindingImpl(Object sdkComponent, View root, CardView card, ImageView imageStart, ImageView imageMiddle, ImageView imageEnd, CustomTextViewButton textRight, CustomTextView textTitle) {
        super(sdkComponent, root, card, imageStart, imageMiddle, imageEnd, textRight, textTitle);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // For example, after setLabel alone the flags are 1, and 1 & 3 is non-zero, so the new
        // text is written. After invalidateAll the flags are 2, and 2 & 3 also passes.
        String headerField = mLabel;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, headerField);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setLabel(String Label) {
        // The field is assigned before the flag is set, so the pass triggered by this flag reads
        // the new label.
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
