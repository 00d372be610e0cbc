/*
 * Holds three images, a container, a progress bar, three text views and a mutable sourceModel for
 * a payment source card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class SourceCardBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView logo;

    public final ImageView bankIcon;

    public final ImageView chevron;

    public final LinearLayoutCompat root;

    public final CustomProgressBar progress;

    public final CustomTextView titleText;

    public final CustomTextView numberText;

    public final CustomTextView holderText;

    /**
     * This is the only non-final field. SourceCardBindingImpl.P reads the bank short name and the
     * short card number from it, and treats null as no text.
     */
    public SourceResponseModel sourceModel;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setSourceModel(SourceResponseModel value);

    /**
     * The three ImageViews and the three CustomTextViews are positional, so their order must match
     * what the caller passes.
     */
    public SourceCardBinding(Object _bindingComponent, View _root, ImageView logo, ImageView bankIcon, ImageView chevron, LinearLayoutCompat root, CustomProgressBar progress, CustomTextView titleText, CustomTextView numberText, CustomTextView holderText) {
        super(0, _root, _bindingComponent);
        this.logo = logo;
        this.bankIcon = bankIcon;
        this.chevron = chevron;
        this.root = root;
        this.progress = progress;
        this.titleText = titleText;
        this.numberText = numberText;
        this.holderText = holderText;
    }
}
