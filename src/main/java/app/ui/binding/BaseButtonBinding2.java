/*
 * Abstract base that stores a button, an included header binding, a logo and six text views in
 * final fields for a subclass to bind, and sets the header's h field to this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseButtonBinding2
extends androidx.databinding.ViewDataBinding {
    public final CustomButton button;
    public final CardRowBinding includedHeader;
    public final ImageView logoView;
    public final CustomTextView amountView;
    public final CustomTextView bottomView;
    public final CustomTextView feeView;
    public final CustomTextView noteView;
    public final CustomTextView titleView;
    public final CustomTextView topView;

    /**
     * The text views arrive in a split order: title, top and bottom come before the header and
     * logo, then amount, fee and note follow. Callers must match this parameter sequence rather
     * than the field order.
     */
    public BaseButtonBinding2(Object object, View view, CustomButton customButton, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CardRowBinding cardRowBinding, ImageView imageView, CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6) {
        super(1, view, object);
        this.button = customButton;
        this.titleView = customTextView;
        this.topView = customTextView2;
        this.bottomView = customTextView3;
        this.includedHeader = cardRowBinding;
        // link the included header to this binding
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.logoView = imageView;
        this.amountView = customTextView4;
        this.feeView = customTextView5;
        this.noteView = customTextView6;
    }

    public static BaseButtonBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_package_bill, root, attachToRoot);
    }
}
