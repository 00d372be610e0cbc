/*
 * Stores a layout's submit button and loading image as final fields and passes 0 as the first
 * super argument; subclasses such as LayoutDialogRegisterSuccessBindingImpl supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CustomButton submitBtn;

    public final ImageView buttonLoading;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonImageBinding(Object bindingComponent, View root, CustomButton submitBtn, ImageView buttonLoading) {
        super(0, root, bindingComponent);
        this.submitBtn = submitBtn;
        this.buttonLoading = buttonLoading;
    }
}
