/*
 * Abstract base holding an EditText, a RecyclerView and an included HeaderWhiteBinding, and
 * leaving P, S and U to subclasses such as SearchListBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import I0.d_2;

public abstract class EditTextRecyclerBinding extends d_2 {
    public final EditText editText;
    public final HeaderWhiteBinding header;
    public final RecyclerView recyclerView;

    public EditTextRecyclerBinding(
            Object bindingComponent, View root, EditText editText, HeaderWhiteBinding header, RecyclerView recyclerView) {
        super(1, root, bindingComponent);
        this.editText = editText;
        this.header = header;
        // The header may be null, and only a non-null header gets this binding stored in its h
        // field.
        if (header != null) {
            header.h = this;
        }
        this.recyclerView = recyclerView;
    }
}
