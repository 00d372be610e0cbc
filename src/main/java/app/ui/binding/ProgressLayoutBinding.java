/*
 * Declares an abstract binding that holds an icon image, a frame layout, a content layout and two
 * progress views passed in by a subclass. It keeps no model and defines no binding logic; the
 * superclass receives 0, the root view and the binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ProgressLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconImage;
    public final FrameLayout frameLayout;
    public final LinearLayoutCompat layoutContent;
    public final ProgressBar progressBar;
    public final CustomProgressBar progressView;

    /**
     * The two progress arguments differ in type: progressBar is the framework ProgressBar and
     * progressView is the CustomProgressBar, which comes after it in the list.
     */
    public ProgressLayoutBinding(Object bindingComponent, View root, ImageView iconImage,
                                    FrameLayout frameLayout, LinearLayoutCompat layoutContent,
                                    ProgressBar progressBar, CustomProgressBar progressView,
                                    CustomTextView messageText) {
        // Passes 0 first, as the other bindings here without a child binding do.
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.frameLayout = frameLayout;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.progressView = progressView;
    }
}
