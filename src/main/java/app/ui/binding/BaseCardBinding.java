/*
 * Abstract base storing a card view, two icons, a progress bar and three text views in final
 * fields; it has no includes, so no h field is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseCardBinding
extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final CustomProgressBar progressBar;
    public final CustomTextView amountView;
    public final CustomTextView subtitleView;
    public final CustomTextView titleView;

    /**
     * The two images come first, then the card view, then the object argument, which is passed to
     * androidx.databinding.ViewDataBinding together with 0 and the view.
     */
    public BaseCardBinding(View view, ImageView imageView, ImageView imageView2, CardView cardView, Object object, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(0, view, object);
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.cardView = cardView;
        this.titleView = customTextView;
        this.progressBar = customProgressBar;
        this.subtitleView = customTextView2;
        this.amountView = customTextView3;
    }
}
