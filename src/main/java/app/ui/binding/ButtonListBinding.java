/*
 * Base binding for a screen with a submit button, a header and a RecyclerView; only the header is
 * a nested binding, and it gets this binding in its h field when non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {

    public final CustomButton submitButton;
    public final CardRowBinding header;
    public final RecyclerView recycler;

    public ButtonListBinding(final Object o, final View view, final CustomButton submitButton, final CardRowBinding header, final RecyclerView list) {
        super(1, view, o);
        this.submitButton = submitButton;
        this.header = header;
        if (this.header != null) {
            header.mContainingBinding = this;
        }
        this.recycler = list;
    }
}
