/*
 * Abstract base for a row of four item sub-bindings inside a frame, a constraint root and a linear
 * container. The constructor stores each one and links every non-null item back to this binding
 * through its h field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TransactionButtonsBaseBinding
        extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat buttonContainer;
    public final FrameLayout frame;
    public final HeaderRowBinding first;
    public final HeaderRowBinding fourth;
    public final ConstraintLayout root;
    public final HeaderRowBinding second;
    public final HeaderRowBinding third;

    public TransactionButtonsBaseBinding(Object paramObject, View paramView, HeaderRowBinding paramHeaderRowBinding1, HeaderRowBinding paramHeaderRowBinding2, HeaderRowBinding paramHeaderRowBinding3, HeaderRowBinding paramHeaderRowBinding4, FrameLayout paramFrameLayout, ConstraintLayout paramConstraintLayout, LinearLayoutCompat paramLinearLayoutCompat) {
        // The 4 equals the number of item sub-bindings linked below.
        super(4, paramView, paramObject);
        this.first = paramHeaderRowBinding1;
        // Each item is checked on its own, so any one may be null without affecting the others. A
        // subclass that calls the items unconditionally needs all four.
        if (paramHeaderRowBinding1 != null) {
            paramHeaderRowBinding1.mContainingBinding = this;
        }
        this.second = paramHeaderRowBinding2;
        if (paramHeaderRowBinding2 != null) {
            paramHeaderRowBinding2.mContainingBinding = this;
        }
        this.third = paramHeaderRowBinding3;
        if (paramHeaderRowBinding3 != null) {
            paramHeaderRowBinding3.mContainingBinding = this;
        }
        this.fourth = paramHeaderRowBinding4;
        if (paramHeaderRowBinding4 != null) {
            paramHeaderRowBinding4.mContainingBinding = this;
        }
        this.frame = paramFrameLayout;
        this.root = paramConstraintLayout;
        this.buttonContainer = paramLinearLayoutCompat;
    }
}
