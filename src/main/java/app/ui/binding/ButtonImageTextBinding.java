/*
 * Abstract holder for a button, an image view and a text view; it passes 0 as the first androidx.databinding.ViewDataBinding
 * argument, with the view and o in the opposite order to its own parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonImageTextBinding extends androidx.databinding.ViewDataBinding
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
