/*
 * Abstract base holding the views of a loading screen: a progress bar, two images, a title and a
 * container, all fixed at construction. It passes 0 as ViewDataBinding's first argument and links no
 * included bindings. Subclasses such as ProgressBinding5 supply the update logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class LoadingBinding4 extends ViewDataBinding {
    public final CustomProgressBar progressBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final CustomTextView titleView;
    public final LinearLayoutCompat container;

    public LoadingBinding4(Object sdkComponent, View root, CustomProgressBar progressBar, ImageView firstImage, ImageView secondImage, CustomTextView titleView, LinearLayoutCompat container) {
        super(0, root, sdkComponent);
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.container = container;
    }

    // The names the screens give these views.
    public CustomTextView getBalanceText() { return titleView; }
    public ImageView getIcon() { return firstImage; }
    public ImageView getImgWallet() { return secondImage; }
    public CustomProgressBar getBalanceLoading() { return progressBar; }
}
