/*
 * Abstract holder for a button, two radio buttons and an included content binding, passing 1, the
 * root view and component to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class AbstractButtonRadioBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton button;
    public final CardRowBinding contentBinding;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;

    public AbstractButtonRadioBinding(Object component, View root, CustomButton button, CardRowBinding contentBinding, RadioButton radioFirst, RadioButton radioSecond) {
        super(1, root, component);
        this.button = button;
        this.contentBinding = contentBinding;
        // The included binding's h is pointed back at this holder; a null contentBinding is stored
        // without that link.
        if (contentBinding != null) {
            contentBinding.mContainingBinding = this;
        }
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
    }
}
