/*
 * Holds one button and one image view for a layout, passing the root and binding component to the
 * base class with no nested bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonImageBinding3 extends androidx.databinding.ViewDataBinding {

    public final CustomButton button;

    public final ImageView icon;

    public static final int layoutId = 0;

    public ButtonImageBinding3(Object _bindingComponent, View _root, CustomButton button, ImageView icon) {
        super(0, _root, _bindingComponent);

        this.button = button;

        this.icon = icon;
    }
}
