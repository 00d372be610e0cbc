/*
 * Holds the six views of a button row for subclasses such as ButtonStrokeDataBinding, which maps
 * their ids to slots 1 to 6: a CustomButton, a CustomButtonStroke, two ImageViews, a TextView and
 * a CustomTextView. No included bindings are linked, so the first super argument is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ButtonStrokeBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int CLASS_INIT;
    public final CustomButton button;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final CustomButtonStroke stroke;
    public final CustomTextView subtitle;
    public final TextView title;

    static {
        CLASS_INIT = 0;
    }

    public ButtonStrokeBinding2(Object obj, View view, CustomButton customButton, CustomButtonStroke customButtonStroke,
            ImageView imageView, ImageView imageView2, TextView textView, CustomTextView customTextView) {
        super(0, view, obj);
        // Fields take the arguments in declaration order. The two ImageViews share a type, so
        // swapping them at a call site compiles but binds the wrong icon.
        this.button = customButton;
        this.stroke = customButtonStroke;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.title = textView;
        this.subtitle = customTextView;
    }

    // The names the screens give these views.
    public ImageView getImageIcon() { return leftIcon; }
    public ImageView getButtonClose() { return rightIcon; }
    public TextView getTextTitle() { return title; }
    public CustomTextView getTextContent() { return subtitle; }
    public CustomButton getButtonConfirm() { return button; }
}
