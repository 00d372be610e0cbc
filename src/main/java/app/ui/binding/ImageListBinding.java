/*
 * Holds an icon, a list and a nested line-height binding, and writes this binding into that nested
 * binding's h field when it is not null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {

    public final LineHeightBinding lineHeightInclude;

    public final RecyclerView list;

    public final ImageView icon;

    public static final int layoutId = 0;

    /**
     * The icon comes first in the parameter list, though it is declared last among the fields.
     */
    public ImageListBinding(Object _bindingComponent, View _root, ImageView icon, LineHeightBinding lineHeightInclude, RecyclerView list) {
        super(1, _root, _bindingComponent);

        this.icon = icon;

        this.lineHeightInclude = lineHeightInclude;
        if (lineHeightInclude != null) lineHeightInclude.mContainingBinding = this;

        this.list = list;
    }

    public static ImageListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_select_provider, null, false);
    }
}
