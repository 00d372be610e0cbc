/*
 * Abstract holder for an info row: two ImageViews, a LinearLayoutCompat and two CustomTextViews
 * under one root. The constructor stores each view as passed, in parameter order. There are no
 * child bindings, so it passes 0 to androidx.databinding.ViewDataBinding and declares no dirty state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class InfoBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayoutCompat infoLayout;
    public final CustomTextView titleText;
    public final CustomTextView valueText;

    public InfoBinding(Object component, View root, ImageView leftIcon, ImageView rightIcon, LinearLayoutCompat linearLayoutCompat,
            CustomTextView titleText, CustomTextView valueText) {
        super(0, root, component);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.infoLayout = linearLayoutCompat;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
