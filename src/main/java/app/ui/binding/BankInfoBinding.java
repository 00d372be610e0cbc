/*
 * Declares an abstract binding for a bank row. It stores a logo, a line child binding, a layout, a
 * progress bar, name and code labels, and a public bankModel field. The constructor links the line
 * child back through its h field when one is present, and passes 1 to its superclass, as
 * KycUpdateProfileBinding does for its single child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BankInfoBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView logoImage;
    public final LineHeightBinding lineView;
    public final LinearLayoutCompat layoutBank;
    public final CustomProgressBar progressBar;
    public final CustomTextView nameLabel;
    public final CustomTextView codeLabel;
    /**
     * Neither final nor set by the constructor, so it stays null until something assigns it.
     */
    public BankModel bankModel;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setBankModel(BankModel value);

    public BankInfoBinding(Object component, View view, ImageView logoImage, LineHeightBinding lineView,
                              LinearLayoutCompat layoutBank, CustomProgressBar progressBar,
                              CustomTextView nameLabel, CustomTextView codeLabel) {
        super(1, view, component);
        this.logoImage = logoImage;
        this.lineView = lineView;
        // The back-link is set only when a line child is supplied.
        if (lineView != null) {
            lineView.mContainingBinding = this;
        }
        this.layoutBank = layoutBank;
        this.progressBar = progressBar;
        this.nameLabel = nameLabel;
        this.codeLabel = codeLabel;
    }

}
