/*
 * Holds a CustomButton, a CustomButtonStroke and an included CardRowBinding for
 * ButtonHeaderBinding. The included binding gets this binding in its h field when present, and the
 * first super argument, 1, matches that single link.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;

public abstract class ButtonIncludeBinding extends androidx.databinding.ViewDataBinding {
    public static final int CLASS_INIT;
    public final CardRowBinding content;
    public final CustomButton button;
    public final CustomButtonStroke stroke;

    static {
        CLASS_INIT = 0;
    }

    public ButtonIncludeBinding(Object obj, View view,
            CustomButton customButton, CustomButtonStroke customButtonStroke, CardRowBinding headerWhiteBinding) {
        super(1, view, obj);
        this.button = customButton;
        this.stroke = customButtonStroke;
        this.content = headerWhiteBinding;
        if (headerWhiteBinding != null) {
            headerWhiteBinding.mContainingBinding = this;
        }
    }

    public static ButtonIncludeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_info_request_problem, root, attachToRoot);
    }
}
