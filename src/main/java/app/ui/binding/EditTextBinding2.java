/*
 * Abstract base for a screen with an edit field, an included header row and a list. It passes 1 to
 * ViewDataBinding and links a non-null header back to itself through mContainingBinding. A null header
 * is simply skipped.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;

public abstract class EditTextBinding2 extends ViewDataBinding {
    public final CustomEdittext editText;
    public final CardRowBinding headerBinding;
    public final RecyclerView recyclerView;

    public EditTextBinding2(Object sdkComponent, View root, CustomEdittext editText, CardRowBinding headerBinding, RecyclerView recyclerView) {
        super(1, root, sdkComponent);
        this.editText = editText;
        this.headerBinding = headerBinding;
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
    }
}
