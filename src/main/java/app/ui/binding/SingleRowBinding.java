/*
 * Table-row binding with one keyed view; its only state is dirtyFlags, which U sets to 1, S tests
 * and P clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableRow;

public final class SingleRowBinding
        extends TableRowItemBinding {
    /**
     * Unlike the sibling bindings, the array is created in its declaration, and it is filled in
     * the static block, which runs after that initializer.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363446, 1);
    }

    public SingleRowBinding(Object paramObject, View paramView, TableRow paramTableRow) {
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
