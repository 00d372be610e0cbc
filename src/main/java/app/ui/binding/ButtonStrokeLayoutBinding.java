/*
 * Declares an abstract binding for a layout holding a confirm button, a stroke button, two images,
 * a content layout, and title and subtitle texts. The constructor stores them as passed, without
 * checks. There is no model field; ButtonStrokeBindingImpl supplies the executeBindings(), hasPendingBindings() and invalidateAll() logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ButtonStrokeLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set to 0 in the static block and passed as the first superclass argument, matching the
     * literal 0 used by the other bindings here that have no child binding.
     */
    public static final int sDefaultIndex;

    public final CustomButton confirmButton;

    public final CustomButtonStroke strokeButton;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayoutCompat contentLayout;

    public final CustomTextView titleView;

    public final CustomTextView subtitleView;

    /**
     * The arguments map one-to-one onto the final fields in the same order, and none of them is
     * null-checked.
     */
    public ButtonStrokeLayoutBinding(Object bindingComponent, View root, CustomButton confirmButton, CustomButtonStroke strokeButton,
                                        ImageView leftImage, ImageView rightImage, LinearLayoutCompat contentLayout, CustomTextView titleView,
                                        CustomTextView subtitleView) {
        super(sDefaultIndex, root, bindingComponent);
        this.confirmButton = confirmButton;
        this.strokeButton = strokeButton;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    static {
        sDefaultIndex = 0;
    }

}
