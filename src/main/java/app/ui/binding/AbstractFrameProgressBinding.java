/*
 * Holds the views of a progress screen: a frame container, a logo, four row containers, a progress
 * bar and three text views. Each reference arrives through the constructor and is kept in a final
 * field. The rows are assigned in argument order, so rowOne is the first LinearLayoutCompat passed
 * and rowFour the fourth. No included binding is linked, which matches the 0 given to super.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractFrameProgressBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ImageView logoImage;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final LinearLayoutCompat rowThree;
    public final LinearLayoutCompat rowFour;
    /**
     * This is the customLayout CustomProgressBar imported above, not android.widget.ProgressBar.
     */
    public final CustomProgressBar progressBar;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView footerText;

    public AbstractFrameProgressBinding(Object bindingComponent, View view, FrameLayout frameLayout, ImageView imageView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(0, view, bindingComponent);
        this.frameContainer = frameLayout;
        this.logoImage = imageView;
        this.rowOne = linearLayoutCompat;
        this.rowTwo = linearLayoutCompat2;
        this.rowThree = linearLayoutCompat3;
        this.rowFour = linearLayoutCompat4;
        this.progressBar = customProgressBar;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
        this.footerText = customTextView3;
    }
}
