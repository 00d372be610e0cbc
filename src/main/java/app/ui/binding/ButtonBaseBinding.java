/*
 * Abstract base for screens with one button and an included header row. It passes 1 to ViewDataBinding
 * and links a non-null header back to itself through mContainingBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final CustomButton button;
    public final CardRowBinding headerBinding;

    public ButtonBaseBinding(Object sdkComponent, View root, CustomButton button, CardRowBinding headerBinding) {
        super(1, root, sdkComponent);
        this.button = button;
        this.headerBinding = headerBinding;
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
    }
}
