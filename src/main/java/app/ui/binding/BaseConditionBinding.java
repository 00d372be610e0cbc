/*
 * Holds the views of a bank-link condition form for its subclasses. These are a confirm button,
 * four text inputs, the condition view, a header include, two layout sections, a scroll view and
 * four labels. The constructor only stores its arguments and links the header back to this
 * binding; there is no dirty tracking here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class BaseConditionBinding extends androidx.databinding.ViewDataBinding {

    public final CustomButton confirmButton;
    public final LinearLayoutCompat layoutBottom;

    public final ScrollView scrollView;
    public final CardRowBinding headerBinding;
    public final CustomEdittext edAmount;
    public final CustomEdittext edNote;
    public final CustomEdittext edUserName;
    public final CustomEdittext edBankAccount;
    public final LinearLayoutCompat layoutMiddle;
    public final CustomTextView txtAmount;
    public final CustomTextView txtDescription;
    public final CustomTextView txtLinked;
    public final CustomTextView txtTitle;
    public final CustomConditionLinkBank linkBankView;

    /**
     * Arguments map by position. The four CustomEdittexts become edBankAccount, edAmount, edNote
     * and edUserName. The two LinearLayoutCompats become layoutMiddle, then layoutBottom. The four
     * CustomTextViews become txtAmount, txtDescription, txtLinked and txtTitle.
     */
    public BaseConditionBinding(Object obj, View view, CustomButton customButton, CustomEdittext customEdittext,
                                CustomEdittext customEdittext2, CustomEdittext customEdittext3, CustomEdittext customEdittext4,
                                CustomConditionLinkBank customConditionLinkBank, CardRowBinding cardRowBinding, LinearLayoutCompat layoutMiddle,
                                LinearLayoutCompat layoutBottom, ScrollView scrollView, CustomTextView customTextView,
                                CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4) {
        super(1, view, obj);
        this.confirmButton = customButton;
        this.edBankAccount = customEdittext;
        this.edAmount = customEdittext2;
        this.edNote = customEdittext3;
        this.edUserName = customEdittext4;
        this.linkBankView = customConditionLinkBank;
        this.headerBinding = cardRowBinding;
        // A non-null header stores this parent in its h field. A null header is kept as null
        // without error, and the link is skipped.
        if (cardRowBinding != null) {
            cardRowBinding.mContainingBinding = this;
        }
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.scrollView = scrollView;
        this.txtAmount = customTextView;
        this.txtDescription = customTextView2;
        this.txtLinked = customTextView3;
        this.txtTitle = customTextView4;
    }

}
