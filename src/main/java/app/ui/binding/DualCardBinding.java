/*
 * Abstract holder for two included ProgressBinding2 children and the LinearLayout around them. The
 * constructor stores each child and sets its h to this when it is not null. It passes 2 to androidx.databinding.ViewDataBinding,
 * one per child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class DualCardBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBinding2 firstCard;
    public final ProgressBinding2 secondCard;
    public final LinearLayout cardLayout;

    public DualCardBinding(Object component, View root, ProgressBinding2 firstCard, ProgressBinding2 secondCard,
            LinearLayout linearLayout) {
        super(2, root, component);
        this.firstCard = firstCard;
        if (firstCard != null) {
            firstCard.mContainingBinding = this;
        }
        this.secondCard = secondCard;
        if (secondCard != null) {
            secondCard.mContainingBinding = this;
        }
        this.cardLayout = linearLayout;
    }
}
