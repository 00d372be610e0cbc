/*
 * Base that stores two Button views and a CustomTextView from the subclass, in the order passed,
 * and gives 0, the root view and obj to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class DualButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0;
    public final Button firstButton;
    public final Button secondButton;
    public final CustomTextView messageView;
    public DualButtonBinding(Object obj, View view, Button button, Button button2, CustomTextView customTextView) {
        super(0, view, obj);
        this.firstButton = button;
        this.secondButton = button2;
        this.messageView = customTextView;
    }
}
