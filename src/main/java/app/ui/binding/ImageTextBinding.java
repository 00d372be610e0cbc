/*
 * Abstract holder for an ImageView paired with a CustomTextView under one root. It stores both as
 * passed and passes 0 to androidx.databinding.ViewDataBinding, since it links no child bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final CustomTextView textView;

    public ImageTextBinding(Object component, View root, ImageView imageView, CustomTextView textView) {
        super(0, root, component);
        this.imageView = imageView;
        this.textView = textView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_response_status, null, false);
    }
}
