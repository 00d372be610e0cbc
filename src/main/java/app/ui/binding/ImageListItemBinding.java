/*
 * Base binding for a list item layout that keeps an image, two text views, a recycler view and an
 * included line binding in final fields, passing 1 as the first argument to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ImageListItemBinding extends androidx.databinding.ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final ImageView imageView;
    public final LineHeightBinding lineBinding;
    public final RecyclerView recyclerView;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ImageListItemBinding(final Object o, final View view, final ImageView imageView, final LineHeightBinding lineBinding, final RecyclerView recyclerView, final CustomTextView titleView, final CustomTextView subtitleView) {
        super(1, view, o);
        this.imageView = imageView;
        this.lineBinding = lineBinding;
        if (this.lineBinding != null) {
            // The included binding's h is pointed back at this binding. The null check lets the
            // constructor run when the line slot is empty.
            this.lineBinding.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_occupation_list, null, false);
    }
}
