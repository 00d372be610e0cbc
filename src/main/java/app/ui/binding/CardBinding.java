/*
 * Binding of layout_home_linkbank_suggest, the home screen's link-bank suggestion card: the card,
 * its logo and arrow images, a progress bar and three texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Abstract holder for the suggestion card's views; a concrete subclass finds them and passes them
 * in, and since every field is final none can be swapped afterwards.
 */
public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView contentLogo;
    public final ImageView imageArrowNext;
    public final CardView cardContainer;
    public final CustomProgressBar loadComplete;
    public final CustomTextView titleView;
    public final CustomTextView subTitleView;
    public final CustomTextView valueView;

    /**
     * The argument order differs from the other bases here: root comes first and the binding
     * component fourth, after the card, so a subclass's super call has to follow this order rather
     * than component-then-root.
     */
    public CardBinding(View root, ImageView contentLogo, ImageView imageArrowNext, CardView cardContainer, Object bindingComponent,
                       CustomProgressBar loadComplete, CustomTextView titleView, CustomTextView subTitleView, CustomTextView valueView) {
        super(0, root, bindingComponent);
        this.contentLogo = contentLogo;
        this.imageArrowNext = imageArrowNext;
        this.cardContainer = cardContainer;
        this.loadComplete = loadComplete;
        this.titleView = titleView;
        this.subTitleView = subTitleView;
        this.valueView = valueView;
    }
}
