/*
 * Stores a list, an icon, a label and one nested line-height binding for a list item, and passes
 * the root and binding component to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final RecyclerView list;
    public final ImageView icon;
    public final LineHeightBinding lineHeightInclude;
    public final CustomTextView label;

    public static final int layoutId = 0;

    public ListItemBinding2(Object _bindingComponent, View _root, RecyclerView list, ImageView icon, LineHeightBinding lineHeightInclude, CustomTextView label) {
        super(1, _root, _bindingComponent);
        this.list = list;
        this.icon = icon;
        this.lineHeightInclude = lineHeightInclude;
        // Only a non-null nested binding has this binding written into its h field.
        if (lineHeightInclude != null) lineHeightInclude.mContainingBinding = this;
        this.label = label;
    }

    /** The list sheet with a close icon (layout_dialog_add_bill), through the mapper. */
    public static ListItemBinding2 inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, vn.bellano.gpaysdkmodule.R.layout.layout_dialog_add_bill, null, false);
    }
}
