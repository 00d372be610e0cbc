/*
 * Holds a progress card's views: a CustomProgressBar, two ImageViews, two CustomTextViews and a
 * LinearLayout. ProgressItemBinding2 builds on it, and MultiWalletItemBinding receives two
 * instances as its cards. No included bindings are linked, so the first super argument is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ProgressBinding2 extends androidx.databinding.ViewDataBinding {
    public final ImageView badge;
    public final LinearLayout layout;
    public final ImageView icon;
    public final CustomProgressBar progressBar;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;

    public ProgressBinding2(Object obj, View view, CustomProgressBar customProgressBar, ImageView imageView,
            ImageView imageView2, CustomTextView customTextView, CustomTextView customTextView2,
            LinearLayout linearLayout) {
        super(0, view, obj);
        // The ImageViews and the CustomTextViews each come in same-typed pairs, so only argument
        // position decides which is which.
        this.progressBar = customProgressBar;
        this.icon = imageView;
        this.badge = imageView2;
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
        this.layout = linearLayout;
    }
}
