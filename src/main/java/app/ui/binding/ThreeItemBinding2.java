/*
 * Abstract base for a screen made of a header row, two icon-text rows, a container and a list. It
 * passes 3 to ViewDataBinding. Each non-null child row is linked back to this parent through
 * mContainingBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeItemBinding2 extends ViewDataBinding {
    public final CardRowBinding headerBinding;
    public final AbstractIconTextRowBinding secondBinding;
    public final AbstractIconTextRowBinding thirdBinding;
    public final LinearLayoutCompat container;
    public final RecyclerView recyclerView;

    public ThreeItemBinding2(Object sdkComponent, View root, CardRowBinding headerBinding, AbstractIconTextRowBinding secondBinding, AbstractIconTextRowBinding thirdBinding, LinearLayoutCompat container, RecyclerView recyclerView) {
        super(3, root, sdkComponent);
        this.headerBinding = headerBinding;
        // A null child is kept as a null field, and only non-null children get the back link.
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        this.secondBinding = secondBinding;
        if (secondBinding != null) {
            secondBinding.mContainingBinding = this;
        }
        this.thirdBinding = thirdBinding;
        if (thirdBinding != null) {
            thirdBinding.mContainingBinding = this;
        }
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
