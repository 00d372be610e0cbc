/*
 * Holds the views of a progress card for its subclasses: two icons, the card itself, a progress
 * bar and three labels. There are no included bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseProgressCardBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardProgress;
    public final CustomTextView detailCardLabel;
    public final CustomProgressBar progressLabel;
    public final CustomTextView percentDetail;
    public final ImageView rightIcon;
    public final ImageView leftIcon;
    public final CustomTextView titleCardLabel;

    /**
     * Unlike the other bases, the view comes first and obj fourth, but obj is still passed as the
     * third superclass argument. The first ImageView becomes leftIcon and the second rightIcon.
     * The CustomTextViews map to detailCardLabel, titleCardLabel and percentDetail, in that order.
     */
    public BaseProgressCardBinding(View view, ImageView imageView, ImageView imageView2,
                                   CardView cardView, Object obj, CustomProgressBar customProgressBar,
                                   CustomTextView customTextView, CustomTextView customTextView2,
                                   CustomTextView customTextView3) {
        super(0, view, obj);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.detailCardLabel = customTextView;
        this.progressLabel = customProgressBar;
        this.cardProgress = cardView;
        this.titleCardLabel = customTextView2;
        this.percentDetail = customTextView3;
    }
}
