/*
 * Base for a binding that exposes a CustomButton and an ImageView taken from the subclass
 * constructor. It passes 0, the root view and obj on to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonIconBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final CustomButton button;
    public final ImageView icon;
    public ButtonIconBinding(Object obj, View view, CustomButton customButton, ImageView imageView) {
        super(0, view, obj);
        this.button = customButton;
        this.icon = imageView;
    }
}
