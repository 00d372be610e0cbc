/*
 * Table-row binding with two keyed entries. dirtyFlags is its only state: U sets it to 1, S checks
 * it and P clears it without writing to the row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

public final class TwoRowBinding
        extends TableRowItemBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131363445, 1);
        viewIndexes.put(2131363485, 2);
    }

    public TwoRowBinding(Object paramObject, View paramView, TableRow paramTableRow) {
        super(paramObject, paramView, paramTableRow);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // S reads the flag under the same lock that U writes it with, so a pending mark set on
            // another thread is seen here.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
