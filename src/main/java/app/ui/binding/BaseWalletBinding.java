/*
 * Holds the views of a wallet screen for its subclasses. These are two included bindings (a header
 * and walletBinding), a confirm button, a balance input, two images, three linear sections, a list
 * and two labels. The constructor stores each argument and links both includes back to this
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseWalletBinding extends androidx.databinding.ViewDataBinding {
    public final CustomEdittext balanceEdit;
    public final CustomButton confirmButton;
    public final ImageView imLink;
    public final ImageView imgLogo;
    public final CardRowBinding headerBinding;
    public final LoadingBinding4 walletBinding;
    public final LinearLayoutCompat layoutBottom;
    public final LinearLayoutCompat layoutCardHolder;
    public final LinearLayoutCompat layoutMiddle;
    public final RecyclerView recyclerView;
    public final CustomTextView subTitleLabel;
    public final CustomTextView titleAmountLabel;

    /**
     * Arguments map by position. The first ImageView becomes imLink and the second imgLogo. The
     * three LinearLayoutCompat arguments go to layoutCardHolder, layoutMiddle and layoutBottom in
     * that order. The two CustomTextViews become subTitleLabel and titleAmountLabel.
     */
    public BaseWalletBinding(Object obj, View view, LoadingBinding4 wallet, CustomButton customButton,
                             CustomEdittext customEdittext, ImageView imageView, ImageView imageView2,
                             CardRowBinding cardRowBinding, LinearLayoutCompat layoutCardHolder,
                             LinearLayoutCompat layoutMiddle, LinearLayoutCompat layoutBottom,
                             RecyclerView recyclerView2, CustomTextView customTextView,
                             CustomTextView customTextView2) {
        super(2, view, obj);
        this.walletBinding = wallet;
        // Each include gets this parent in its h field, walletBinding first and the header second.
        // Either may be null, in which case its link is skipped.
        if (wallet != null) {
            wallet.mContainingBinding = this;
        }
        this.confirmButton = customButton;
        this.balanceEdit = customEdittext;
        this.imLink = imageView;
        this.imgLogo = imageView2;
        this.headerBinding = cardRowBinding;
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.layoutCardHolder = layoutCardHolder;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView2;
        this.subTitleLabel = customTextView;
        this.titleAmountLabel = customTextView2;
    }
}
