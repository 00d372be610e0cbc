/*
 * Abstract base holding a filled CustomButton and a CustomButtonStroke, with no included bindings;
 * actionContinue is stored as button and actionCancel as buttonStroke.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonStrokeBinding3 extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;

    public final CustomButton button;

    public final CustomButtonStroke buttonStroke;

    /**
     * ButtonStrokeSimpleBinding passes both views through unchanged.
     */
    public ButtonStrokeBinding3(Object bindingComponent, View root, CustomButton actionContinue, CustomButtonStroke actionCancel) {
        super(0, root, bindingComponent);
        this.button = actionContinue;
        this.buttonStroke = actionCancel;
    }
}
