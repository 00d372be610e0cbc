/*
 * Holds a frame, left and right icons, a container, title and subtitle texts and an action button
 * for a card, with no nested bindings to link.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextViewButton;

public abstract class CardActionBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frame;

    public final ImageView leftIcon, rightIcon;

    public final LinearLayoutCompat container;

    public final CustomTextView titleText, subtitleText;

    public final CustomTextViewButton actionButton;

    /**
     * leftIcon and rightIcon share a type, as do titleText and subtitleText, so each pair is
     * assigned by position and a swapped argument compiles unchanged.
     */
    public CardActionBinding(
            Object _bindingComponent, View _root,
            FrameLayout frame,
            ImageView leftIcon, ImageView rightIcon,
            LinearLayoutCompat container,
            CustomTextView titleText, CustomTextView subtitleText,
            CustomTextViewButton actionButton
    ) {
        super(0, _root, _bindingComponent);

        this.frame = frame;

        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;

        this.container = container;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.actionButton = actionButton;
    }

}
