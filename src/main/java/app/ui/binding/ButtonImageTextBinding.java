/*
 * Abstract holder for a button, an image view and a text view; it passes 0 as the first I0.d_2
 * argument, with the view and o in the opposite order to its own parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonImageTextBinding extends I0.d_2
{
    public static final int noId;
    public final CustomButton button;
    public final ImageView imageView;
    public final TextView textView;
    
    public ButtonImageTextBinding(final Object o, final View view, final CustomButton button, final ImageView imageView, final TextView textView) {
        super(0, view, o);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
    
    static {
        noId = 0;
    }
}
