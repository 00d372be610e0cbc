/*
 * Abstract holder for an ImageView paired with a CustomTextView under one root. It stores both as
 * passed and passes 0 to I0.d_2, since it links no child bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ImageTextBinding extends I0.d_2 {
    public final ImageView imageView;
    public final CustomTextView textView;

    public ImageTextBinding(Object component, View root, ImageView imageView, CustomTextView textView) {
        super(0, root, component);
        this.imageView = imageView;
        this.textView = textView;
    }
}
