/*
 * Abstract base holding a LinearLayout container, a text view and an icon, with no included
 * bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearImageBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final LinearLayout container;
    public final CustomTextView textView;
    public final ImageView iconView;

    /**
     * flashContainer becomes container, flashValue becomes textView and iconFlash becomes
     * iconView.
     */
    public LinearImageBinding(Object bindingComponent, View root, LinearLayout flashContainer, CustomTextView flashValue, ImageView iconFlash) {
        super(0, root, bindingComponent);
        this.container = flashContainer;
        this.textView = flashValue;
        this.iconView = iconFlash;
    }
}
