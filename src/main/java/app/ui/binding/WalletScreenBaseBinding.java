/*
 * Base binding for a wallet screen that only stores the views and two nested bindings it is given;
 * its subclass WalletBalanceScreenBinding maps the layout, passes the pieces in and drives the
 * dirty-flag cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Lớp cơ sở mẫu cho giao diện ví
 */
public abstract class WalletScreenBaseBinding extends androidx.databinding.ViewDataBinding {
    public final CustomEdittext amountInput;
    public final LoadingBinding4 header;
    public final ImageTextBinding2 balance;
    public final CustomTextView footerText;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final CustomButton submitButton;
    public final RecyclerView recycler;
    public final CustomEdittext pinInput;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;
    public final ImageView logoImage;

    /**
     * The parameter order differs from the field order: the two CustomEdittext arguments become
     * amountInput then pinInput, and the three CustomTextView arguments become titleText,
     * subtitleText and footerText, so callers must pass them in that sequence.
     */
    public WalletScreenBaseBinding(final Object o, final View view, final LoadingBinding4 walletBalanceBinding, final CustomButton customButton, final CustomEdittext customEdittext, final CustomEdittext customEdittext2, final ImageView logoImage, final ImageTextBinding2 balance, final LinearLayoutCompat firstRow, final LinearLayoutCompat secondRow, final RecyclerView recycler, final CustomTextView titleText, final CustomTextView subtitleText, final CustomTextView footerText) {
        super(2, view, o);
        this.header = walletBalanceBinding;
        // Only header and balance are nested bindings; each gets this binding in its h field, and
        // a null one is stored as null without error.
        if (walletBalanceBinding != null) { walletBalanceBinding.mContainingBinding = this; }
        this.submitButton = customButton;
        this.amountInput = customEdittext;
        this.pinInput = customEdittext2;
        this.logoImage = logoImage;

        this.balance = balance;
        if (this.balance != null) { balance.mContainingBinding = this; }

        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
