/*
 * Binds one table row. setText marks the text as changed, and P pushes the text field into
 * valueLabel whenever bit 1 or bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class RowBinding extends BaseRowBinding {
    /**
     * Bit 1 is set by setText and bit 2 by U. P acts when either bit is present.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes;

    // Binding slots of the views with ids
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363249, 2);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After setText, j is 1 and 1 & 3 is 1, so the text is written. After U, j is 2 and 2 & 3
        // is 2, so the text is written as well, even if it is still null.
        if ((j & 3) != 0) {
            str = this.text;
        } else {
            str = null;
        }
        // Shows the row text in the value label
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, str);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void setText(String text) {
        // The value is stored outside the lock; only the flag update is synchronized.
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // A and then X run only after the bit has been set.
        notifyChange();
        super.requestRebind();
    }

    /**
     * By position, the TextView argument becomes titleLabel and the CustomTextView becomes
     * valueLabel.
     */
    public RowBinding(final Object bindingComponent, final View root, final TableRow rowTable, final TextView binding, final CustomTextView titleLabel) {
        super(bindingComponent, root, rowTable, binding, titleLabel);
    }
}
