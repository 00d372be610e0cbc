/*
 * Copies the card's sourceModel into two text views when the binding is dirty. U sets dirtyFlags
 * to 4 and S reports any nonzero value. P takes and clears the flags under the monitor, then
 * writes the bank short name and short card number through TextViewBindingAdapter.setText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SourceCardBindingImpl extends SourceCardBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131363445, 3);
        viewIdMap.put(2131362360, 4);
        viewIdMap.put(2131362894, 5);
        viewIdMap.put(2131362652, 6);
        viewIdMap.put(2131362362, 7);
        viewIdMap.put(2131362414, 8);
    }

    public long dirtyFlags;

    public SourceCardBindingImpl(
            Object _bindingComponent, View rootView,
            ImageView logo, ImageView bankIcon, ImageView chevron,
            LinearLayoutCompat root,
            CustomProgressBar progress,
            CustomTextView titleText, CustomTextView numberText, CustomTextView holderText
    ) {
        super(_bindingComponent, rootView, logo, bankIcon, chevron,
                root, progress, titleText, numberText, holderText);
    }

    @Override
    public final void executeBindings() {
        long localDirty;
        synchronized (this) {
            // Reading and clearing in one locked step means a U that lands after this point marks
            // the binding dirty again instead of being lost.
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SourceResponseModel model = this.sourceModel;

        // With a null model both strings stay null and are still passed on, so both text views
        // receive null.
        String title = null;
        String number = null;

        // Mask 5 is binary 101. U's value 4 shares that bit, so 4 & 5 = 4, which is nonzero, and
        // the texts are rewritten after U.
        long mask = 5;
        if ((localDirty & mask) != 0 && model != null) {
            title = model.getBankShortName();
            number = model.getShortCardNumber();
        }

        // Only titleText and numberText are written; the other views keep whatever they already
        // showed.
        if ((localDirty & mask) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.numberText, number);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setSourceModel(SourceResponseModel value) {
        this.sourceModel = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
