/*
 * Abstract base holding a stroked button, two images, a title, a subtitle and an action text, all
 * fixed at construction. It passes sIndex, a constant 0, as ViewDataBinding's first argument and links
 * no included bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class StrokeButtonBinding2 extends ViewDataBinding {
    public final CustomButtonStroke button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final CustomTextView titleView;
    public final TextView subtitleView;
    public final CustomTextView actionView;

    public StrokeButtonBinding2(Object sdkComponent, View root, CustomButtonStroke button, ImageView firstImage, ImageView secondImage, CustomTextView titleView, TextView subtitleView, CustomTextView actionView) {
        super(sIndex, root, sdkComponent);
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    /**
     * Because it is a compile-time constant, it can be used in the super call even though it is
     * declared below the constructor.
     */
    public static final int sIndex = 0;


    /** The KYC notice dialog's layout (layout_dialog_kyc), through the mapper. */
    public static StrokeButtonBinding2 inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, vn.bellano.gpaysdkmodule.R.layout.layout_dialog_kyc, null, false);
    }
}
