/*
 * Declares an abstract binding that stores a ConstraintLayout root, an EditText and left and right
 * icons in the order given. It has no model or binding logic and passes 0 to its superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintEditTextBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EditText inputEdit;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public ConstraintEditTextBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, EditText inputEdit, ImageView leftIcon, ImageView rightIcon) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.inputEdit = inputEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    // The names the screens give these views.
    public EditText getEdSearch() { return inputEdit; }
    public ImageView getToolbarResetIconAction() { return rightIcon; }
}
