/*
 * Abstract base for a source-detail screen. It holds a button, two logos, an included header
 * binding, four layouts, a progress bar and four text views, plus a mutable sourceResponse that
 * subclasses read when binding. The constructor stores each argument in a final field and sets the
 * header's h field to this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.payment.SourceResponseModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseSourceBinding
extends androidx.databinding.ViewDataBinding {
    public final CustomButton buttonView;
    public final CardRowBinding includedHeader;
    public final ImageView logoLeft;
    public final ImageView logoRight;
    public final CustomProgressBar progressBar;
    public final CustomTextView amountView;
    public final CustomTextView detailView;
    public final CustomTextView feeView;
    public final LinearLayoutCompat layoutBottom;
    public final LinearLayoutCompat layoutFooter;
    public final LinearLayoutCompat layoutMiddle;
    public final LinearLayoutCompat layoutTop;
    /**
     * The only non-final field; SourceDetailBinding.P reads it once per run and, when it is null,
     * writes null strings.
     */
    public SourceResponseModel sourceResponse;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setSourceResponse(SourceResponseModel value);
    public final CustomTextView titleView;

    public BaseSourceBinding(Object object, View view, CustomButton customButton, ImageView imageView, ImageView imageView2, CardRowBinding cardRowBinding, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, CustomProgressBar customProgressBar, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4) {
        // Passes 1, the root view and the object argument to androidx.databinding.ViewDataBinding.
        super(1, view, object);
        this.buttonView = customButton;
        this.logoLeft = imageView;
        this.logoRight = imageView2;
        this.includedHeader = cardRowBinding;
        // link the included header to this binding
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        // The four layouts are stored in argument order as top, middle, bottom and footer;
        // SourceDetailBinding passes slots 18, 21, 17 and 20 in that order.
        this.layoutTop = linearLayoutCompat;
        this.layoutMiddle = linearLayoutCompat2;
        this.layoutBottom = linearLayoutCompat3;
        this.layoutFooter = linearLayoutCompat4;
        this.progressBar = customProgressBar;
        // titleView is the first text argument; SourceDetailBinding clears its tag and fills it
        // from the card name.
        this.titleView = customTextView;
        this.detailView = customTextView2;
        this.amountView = customTextView3;
        this.feeView = customTextView4;
    }
}
