/*
 * Abstract holder for an ImageView and a CustomProgressBar under one root. It stores both as given
 * and links no child bindings, so it passes 0 to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

public abstract class ProgressImageBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final CustomProgressBar progressBar;

    public ProgressImageBinding(Object obj, View view, ImageView imageView, CustomProgressBar customProgressBar) {
        super(0, view, obj);
        this.imageView = imageView;
        this.progressBar = customProgressBar;
    }
}
