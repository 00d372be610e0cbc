/*
 * Abstract holder for an input field with start and end icons inside a ConstraintLayout, storing
 * each view passed in and handing 0, the root view and component to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractEditBinding extends androidx.databinding.ViewDataBinding {
    public final EditText inputField;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final ConstraintLayout layoutRoot;

    public AbstractEditBinding(Object component, View root, ConstraintLayout layoutRoot, EditText inputField, ImageView iconStart, ImageView iconEnd) {
        super(0, root, component);
        this.layoutRoot = layoutRoot;
        this.inputField = inputField;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
    }
}
