/*
 * Abstract holder for a single LinearLayoutCompat, passing 0, the root view and component to the
 * superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class AbstractLinearBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat container;

    public AbstractLinearBinding(Object component, View root, LinearLayoutCompat container) {
        super(0, root, component);
        this.container = container;
    }
}
