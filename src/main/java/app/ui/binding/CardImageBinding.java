/*
 * Abstract holder for a single CardView under one root view; it links no child bindings and passes
 * 0 to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

public abstract class CardImageBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;

    public CardImageBinding(Object obj, View view, CardView cardView) {
        super(0, view, obj);
        this.cardView = cardView;
    }
}
