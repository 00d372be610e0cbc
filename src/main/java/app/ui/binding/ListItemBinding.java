/*
 * Base binding for a titled list row that only stores a logo image, a RecyclerView and a title
 * text view as given; it has no nested bindings and leaves the dirty-flag cycle to subclasses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView logo;
    public final RecyclerView list;
    public final CustomTextView title;

    public ListItemBinding(final Object o, final View view, final ImageView logo, final RecyclerView list, final CustomTextView title) {
        super(0, view, o);
        this.logo = logo;
        this.list = list;
        this.title = title;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_problem_common, null, false);
    }
}
