/*
 * Base for bindings whose single line member is either a plain View or an included LineHeightBinding.
 * The first super argument is 0 or 1, matching how many child bindings the constructor links, and
 * a linked child gets this binding in its h field.
 */
package app.ui.binding;

import android.view.View;

public abstract class IncludedLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final Object line;

    public IncludedLayoutBinding(Object obj, View view, View view2) {
        super(0, view, obj);
        this.line = view2;
    }

    public IncludedLayoutBinding(Object obj, View view, LineHeightBinding childBinding) {
        super(1, view, obj);
        this.line = childBinding;
        if (childBinding != null) {
            childBinding.mContainingBinding = this;
        }
    }
}
