/*
 * Binding with no data variables for a table row of titles and descriptions placed between leading
 * and trailing filler views. Thirteen ids map to slots 1 to 13, and the constructor passes the
 * row, a linear layout and five text views straight to the superclass. executeBindings() clears mDirtyFlags, hasPendingBindings()
 * reports whether it is nonzero, and invalidateAll() sets it to 1 before calling requestRebind().
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class TableRowInfoBindingImpl extends AbstractTableRowBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots follow the order of the puts, from 1 to 13; slot 0 has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 1);
        sViewsWithIds.put(R.id.trailingFiller, 2);
        sViewsWithIds.put(R.id.leadingFiller, 3);
        sViewsWithIds.put(R.id.title_in, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.container_row2, 6);
        sViewsWithIds.put(R.id.leadingFiller2, 7);
        sViewsWithIds.put(R.id.des_a, 8);
        sViewsWithIds.put(R.id.described, 9);
        sViewsWithIds.put(R.id.des_b, 10);
        sViewsWithIds.put(R.id.des_c, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.trailingFiller2, 13);
    }

    /**
     * title is the only text argument typed CustomTextView, and the other four are plain TextView,
     * so the argument order is checked by the compiler only at that position.
     */
    public TableRowInfoBindingImpl(Object obj, View view, TableRow tableRow, LinearLayout linearLayout, TextView textView,
                                   CustomTextView title, TextView textView1,
                                   TextView textView2, TextView textView3) {
        super(obj, view, tableRow, linearLayout, textView, title, textView1, textView2, textView3);
    }


    /**
     * With no variables to bind, a pass amounts to clearing the flag under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * The flag is read under the same lock that executeBindings() and invalidateAll() use to write it, so the answer is true
     * from a invalidateAll() call until the next executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Overwrites the flag rather than combining bits; with only one bit ever used, the result is
     * the same.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
