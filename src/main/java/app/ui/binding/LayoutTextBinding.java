/*
 * Abstract base holding a LinearLayoutCompat container, a FrameLayout, a TextView and a
 * CustomTextView, with no included bindings and no dirty state of its own; LayoutTextListBinding
 * adds that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final FrameLayout frame;
    public final TextView titleView;
    public final CustomTextView valueView;
    /**
     * Views are stored by position: actionButton becomes container, actionButtonIcon becomes frame
     * and balanceTaxValue becomes valueView.
     */
    public LayoutTextBinding(Object bindingComponent, View root, LinearLayoutCompat actionButton, FrameLayout actionButtonIcon, TextView balanceTax, CustomTextView balanceTaxValue) {
        super(0, root, bindingComponent);
        this.container = actionButton;
        this.frame = actionButtonIcon;
        this.titleView = balanceTax;
        this.valueView = balanceTaxValue;
    }
}
