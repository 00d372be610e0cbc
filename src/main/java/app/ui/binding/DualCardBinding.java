/*
 * Abstract holder for two included ProgressBinding2 children and the LinearLayout around them. The
 * constructor stores each child and sets its h to this when it is not null. It passes 2 to I0.d_2,
 * one per child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class DualCardBinding extends I0.d_2 {
    public final ProgressBinding2 firstCard;
    public final ProgressBinding2 secondCard;
    public final LinearLayout cardLayout;

    public DualCardBinding(Object component, View root, ProgressBinding2 firstCard, ProgressBinding2 secondCard,
            LinearLayout linearLayout) {
        super(2, root, component);
        this.firstCard = firstCard;
        if (firstCard != null) {
            firstCard.h = this;
        }
        this.secondCard = secondCard;
        if (secondCard != null) {
            secondCard.h = this;
        }
        this.cardLayout = linearLayout;
    }
}
