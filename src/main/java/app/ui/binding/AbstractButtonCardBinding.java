/*
 * Holds the views of a card with an action button, a logo image and two text views. They are
 * assigned once in the constructor and kept final, and no included binding is linked.
 * ButtonImageCardBinding adds the lifecycle on top of these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractButtonCardBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton actionButton;
    public final ImageView logoImage;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public static final int defaultVariant = 0;

    public AbstractButtonCardBinding(Object bindingComponent, View view, CustomButton customButton, ImageView imageView, CustomTextView customTextView, CustomTextView customTextView2) {
        // The 0 fits a class with no included child bindings to link.
        super(0, view, bindingComponent);
        this.actionButton = customButton;
        this.logoImage = imageView;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
    }
}
