/*
 * Holds the views of a bank-linking form for its subclasses: a header include, text inputs, a
 * condition view, a scroll view and four labels. The constructor only stores what it is given and
 * links the header include back to this binding. It has no dirty tracking of its own;
 * LinkBankBinding adds that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseLinkBankBinding extends androidx.databinding.ViewDataBinding {
    public final CustomEdittext accountEdit;
    public final EditText amountEdit;
    public final CustomButton confirmButton;
    public final CustomEdittext nameEdit;
    public final CardRowBinding headerBinding;
    public final CustomConditionLinkBank linkBank;
    public final CustomEdittext noteEdit;
    public final CustomTextView titleLabel;
    public final ScrollView scrollView;
    public final CustomTextView subTitle1Label;
    public final CustomTextView subTitle2Label;
    public final CustomTextView subTitleLabel;

    /**
     * Arguments map to fields by position, not by name. The first CustomEdittext becomes
     * accountEdit and the EditText becomes amountEdit. The next two CustomEdittexts become
     * noteEdit and nameEdit. The four CustomTextViews become titleLabel, subTitleLabel,
     * subTitle1Label and subTitle2Label, in that order.
     */
    public BaseLinkBankBinding(Object obj, View view, CustomButton customButton, CustomEdittext customEdittext,
                               EditText editText, CustomEdittext customEdittext2, CustomEdittext customEdittext3, CardRowBinding cardRowBinding,
                               CustomConditionLinkBank customConditionLinkBank, ScrollView scrollView, CustomTextView customTextView,
                               CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4) {
        super(1, view, obj);
        this.confirmButton = customButton;
        this.accountEdit = customEdittext;
        this.amountEdit = editText;
        this.noteEdit = customEdittext2;
        this.nameEdit = customEdittext3;
        this.headerBinding = cardRowBinding;
        // A non-null header binding gets this parent stored in its h field. A null header is kept
        // as null and the link is skipped.
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.linkBank = customConditionLinkBank;
        this.scrollView = scrollView;
        this.titleLabel = customTextView;
        this.subTitleLabel = customTextView2;
        this.subTitle1Label = customTextView3;
        this.subTitle2Label = customTextView4;
    }
}
