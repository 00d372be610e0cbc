/*
 * Base for a header binding holding two image views, a LinearLayoutCompat bar and a title text
 * view. The constructor stores them as given, in the order start icon, end icon, bar, title, and
 * passes 0, the root view and obj to androidx.databinding.ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ActionHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat actionBar;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final CustomTextView titleView;
    public ActionHeaderBinding(Object obj, View view, ImageView imageView, ImageView imageView2, LinearLayoutCompat linearLayoutCompat, CustomTextView customTextView) {
        super(0, view, obj);
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.actionBar = linearLayoutCompat;
        this.titleView = customTextView;
    }
}
