/*
 * Holds a container, a list, an empty-state text view and a nested header binding for a list
 * screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends androidx.databinding.ViewDataBinding {

    public final CardRowBinding headerInclude;

    public final LinearLayoutCompat container;

    public final RecyclerView list;

    public final TextView emptyText;

    public ListBinding2(Object _bindingComponent, View _root, LinearLayoutCompat container, CardRowBinding headerInclude, RecyclerView list, TextView emptyText) {
        super(1, _root, _bindingComponent);

        this.container = container;

        this.headerInclude = headerInclude;
        // Writes this binding into the header's h only when a header binding was passed; a null
        // one stays null.
        if (headerInclude != null) headerInclude.mContainingBinding = this;

        this.list = list;
        this.emptyText = emptyText;
    }
}
