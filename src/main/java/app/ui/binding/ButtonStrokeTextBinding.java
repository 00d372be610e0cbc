/*
 * Abstract base holding an icon, a filled button, a stroke button, three text views and two
 * included bindings, lineHeight and shadowLine. Each include is linked back to this binding
 * through its h field when it is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonStrokeTextBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    public final ImageView imageView;

    public final CustomButton button;

    public final CustomButtonStroke buttonStroke;

    public final LineHeightBinding lineHeight;

    public final RootOnlyBinding shadowLine;

    public final CustomTextView titleView;

    public final CustomTextView subtitleView;

    public final CustomTextView valueView;

    /**
     * Parameters are stored by position, not by name: iconSuggest becomes imageView, notifyButton
     * becomes button, includeNotify becomes lineHeight, and textNotify, textDiscount and
     * textButton become titleView, subtitleView and valueView.
     */
    public ButtonStrokeTextBinding(Object bindingComponent, View root, ImageView iconSuggest, ImageView secondImageView, CustomButton notifyButton, CustomButtonStroke strokeButton, LineHeightBinding includeNotify, RootOnlyBinding includeButton, CustomTextView textNotify, CustomTextView textDiscount, CustomTextView textButton) {
        super(2, root, bindingComponent);
        this.imageView = iconSuggest;
        this.button = notifyButton;
        this.buttonStroke = strokeButton;
        this.lineHeight = includeNotify;
        if (includeNotify != null) {
            includeNotify.mContainingBinding = this;
        }
        this.shadowLine = includeButton;
        if (includeButton != null) {
            includeButton.mContainingBinding = this;
        }
        this.titleView = textNotify;
        this.subtitleView = textDiscount;
        this.valueView = textButton;
    }

    public static ButtonStrokeTextBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_dialog_bottom, null, false);
    }
}
