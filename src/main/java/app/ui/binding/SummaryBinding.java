/*
 * Holds the views of a summary block for SummaryDetailBinding, which maps ten ids to slots 1 to
 * 10. The views are a CustomTextButton, two ImageViews, three LinearLayoutCompats and five
 * CustomTextViews. No included bindings are linked, so the first super argument is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class SummaryBinding extends androidx.databinding.ViewDataBinding {
    public final CustomTextButton button;
    public final ImageView leftIcon;
    public final LinearLayoutCompat layoutOne;
    public final LinearLayoutCompat layoutThree;
    public final LinearLayoutCompat layoutTwo;
    public final ImageView rightIcon;
    public final CustomTextView textFive;
    public final CustomTextView textFour;
    public final CustomTextView textOne;
    public final CustomTextView textThree;
    public final CustomTextView textTwo;

    public SummaryBinding(Object obj, View view, CustomTextButton customTextButton, ImageView imageView,
            ImageView imageView2, LinearLayoutCompat linearLayoutCompat,
            LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, CustomTextView customTextView,
            CustomTextView customTextView2, CustomTextView customTextView3,
            CustomTextView customTextView4, CustomTextView customTextView5) {
        super(0, view, obj);
        // Fields take the arguments strictly by position: button, two icons, three layouts, then
        // five texts. Same-typed arguments swapped at a call site compile but bind the wrong view.
        this.button = customTextButton;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.layoutOne = linearLayoutCompat;
        this.layoutTwo = linearLayoutCompat2;
        this.layoutThree = linearLayoutCompat3;
        this.textOne = customTextView;
        this.textTwo = customTextView2;
        this.textThree = customTextView3;
        this.textFour = customTextView4;
        this.textFive = customTextView5;
    }
}
