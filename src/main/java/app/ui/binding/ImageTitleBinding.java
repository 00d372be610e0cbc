/*
 * Holds an icon and two text views, assigned by position as title then subtitle. No included
 * bindings are linked, so the first super argument is 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class ImageTitleBinding extends androidx.databinding.ViewDataBinding {
    public static final int CLASS_INIT;
    public final ImageView icon;
    public final CustomTextView subtitleText;
    public final CustomTextView titleText;

    static {
        CLASS_INIT = 0;
    }

    public ImageTitleBinding(Object obj, View view, ImageView imageView, CustomTextView customTextView,
            CustomTextView customTextView2) {
        super(0, view, obj);
        this.icon = imageView;
        // Both texts are CustomTextView, so only argument order decides which is the title.
        this.titleText = customTextView;
        this.subtitleText = customTextView2;
    }
}
