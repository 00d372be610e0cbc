/*
 * Abstract base for a binding of a single table row; it keeps the row and passes 0, the root view
 * and the extra object to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TableRow;

public abstract class TableRowItemBinding
        extends androidx.databinding.ViewDataBinding {
    public final TableRow row;

    public TableRowItemBinding(Object paramObject, View paramView, TableRow paramTableRow) {
        super(0, paramView, paramObject);
        this.row = paramTableRow;
    }
}
