/*
 * Abstract holder for a title TextView and a value CustomTextView, passing 0, the root view and
 * component to the superclass; NO_ID is the constant zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;
    public final TextView titleView;
    public final CustomTextView valueView;

    static {
        NO_ID = 0;
    }

    public AbstractTextBinding(Object component, View root, TextView titleView, CustomTextView valueView) {
        super(0, root, component);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
