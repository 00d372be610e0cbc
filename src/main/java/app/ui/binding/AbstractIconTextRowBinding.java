/*
 * Holds the views of a row with left and right icons, a container and two text views. Each arrives
 * once through the constructor and is kept in a final field for subclasses such as
 * ImageTextCardBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class AbstractIconTextRowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayoutCompat container;
    public final CustomTextView title;
    public final CustomTextView subtitle;

    public AbstractIconTextRowBinding(Object obj, View view, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, CustomTextView customTextView, CustomTextView customTextView2) {
        // The 0 fits a class that links no included bindings, unlike those here that pass 1 or 3.
        super(0, view, obj);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.container = linearLayoutCompat;
        this.title = customTextView;
        this.subtitle = customTextView2;
    }
}
