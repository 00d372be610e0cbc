/*
 * Holds an icon and two text views for an image-and-text layout and passes the root and binding
 * component to the base class; there are no nested bindings to link.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;

    public final CustomTextView title;

    public final CustomTextView subtitle;

    public ImageTextBinding2(Object _bindingComponent, View _root, ImageView icon, CustomTextView title, CustomTextView subtitle) {
        super(0, _root, _bindingComponent);

        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
