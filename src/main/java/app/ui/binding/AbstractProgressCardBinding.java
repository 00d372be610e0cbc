/*
 * Holds the views of a card with an icon, a card container, a progress bar and two text views,
 * each assigned once from the constructor. FragmentCardManagerBindingImpl keeps an instance of this type as its
 * footerSection and sets its h to the enclosing binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractProgressCardBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final CardView cardView;
    public final CustomProgressBar progressBar;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;

    public AbstractProgressCardBinding(Object bindingComponent, View view, ImageView imageView, CardView cardView, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2) {
        // The 0 reflects that this card holds no included bindings of its own.
        super(0, view, bindingComponent);
        this.iconView = imageView;
        this.cardView = cardView;
        this.progressBar = customProgressBar;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
    }
}
