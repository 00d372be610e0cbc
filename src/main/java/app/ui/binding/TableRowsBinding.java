/*
 * Concrete binding of layout_info_transaction_payment: its views carry binding_N tags, so it has
 * no id table, and it binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * With no includes and no variables, its binding cycle only sets and clears a flag; the six views
 * keep whatever values are set on them directly.
 */
public final class TableRowsBinding extends BaseTableRowBinding {
    /**
     * Null since every view is found by its binding_N tag.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public TableRowsBinding(Object component, View root, TableRow feeRow, LinearLayout valueLayout, TextView firstValue, TextView fourthValue, TextView secondValue, TextView thirdValue) {
        super(component, root, feeRow, valueLayout, firstValue, fourthValue, secondValue, thirdValue);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings, which just zeros it again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
