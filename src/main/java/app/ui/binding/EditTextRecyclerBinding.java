/*
 * Abstract base holding an EditText, a RecyclerView and an included CardRowBinding, and
 * leaving P, S and U to subclasses such as SearchListBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextRecyclerBinding extends ViewDataBinding {
    public final EditText editText;
    public final CardRowBinding header;
    public final RecyclerView recyclerView;

    public EditTextRecyclerBinding(
            Object bindingComponent, View root, EditText editText, CardRowBinding header, RecyclerView recyclerView) {
        super(1, root, bindingComponent);
        this.editText = editText;
        this.header = header;
        // The header may be null, and only a non-null header gets this binding stored in its h
        // field.
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.recyclerView = recyclerView;
    }
}
