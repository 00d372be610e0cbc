/*
 * Abstract base holding the views of a card entry: the card itself, two images, a title, a
 * container, a progress bar, a subtitle and an action text. The constructor stores each reference
 * as given and passes 0 to ViewDataBinding. There are no included child bindings to link, and
 * subclasses add the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final CustomTextView titleView;
    public final LinearLayoutCompat container;
    public final CustomProgressBar progressBar;
    public final CustomTextView subtitleView;
    public final CustomTextView actionView;

    public CardListBinding(Object sdkComponent, View root, CardView cardView, ImageView firstImage, ImageView secondImage, CustomTextView titleView, LinearLayoutCompat container, CustomProgressBar progressBar, CustomTextView subtitleView, CustomTextView actionView) {
        super(0, root, sdkComponent);
        this.cardView = cardView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.container = container;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
