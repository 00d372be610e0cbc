/*
 * Declares an abstract binding for a profile update form: a submit button, seven edit fields, two
 * images, two select items, scroll and content containers, eight text views and a gender text,
 * plus the model that a subclass reads when binding. The constructor stores the views it receives
 * and links the header child back through its h field. KycUpdateProfileBindingImpl supplies the
 * executeBindings(), hasPendingBindings() and invalidateAll() logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSelectItem;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public abstract class KycUpdateProfileBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The only child binding of this layout; the subclass calls into it on every executeBindings(), hasPendingBindings() and invalidateAll()
     * pass.
     */
    public final CardRowBinding headerLayout;
    public final CustomButton submitButton;
    public final CustomEdittext addressEdit;
    public final CustomEdittext birthDayEdit;
    public final CustomEdittext idIssueDateEdit;
    public final CustomEdittext idIssuePlaceEdit;
    public final CustomEdittext fullNameEdit;
    public final CustomEdittext idNumberEdit;
    public final CustomEdittext extraEdit;
    public final ImageView frontImage;
    public final ImageView backImage;
    public final CustomSelectItem selectItem1;
    public final CustomSelectItem selectItem2;
    public final LinearLayoutCompat contentLayout;
    public final ScrollView scrollView;
    public final CustomTextView titleView;
    public final CustomTextView fullNameLabel;
    public final CustomTextView idNumberLabel;
    public final CustomTextView idIssueDateLabel;
    public final CustomTextView idIssuePlaceLabel;
    public final CustomTextView addressLabel;
    public final CustomTextView birthDayLabel;
    public final CustomTextView extraLabel;
    public final CustomTextView genderView;
    /**
     * Not final and not set by the constructor. The subclass's executeBindings() reads it when bit 2 or 4 is
     * set, and when it is null every bound text receives null.
     */
    public KycUpdateProfileModel profileModel;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setProfileModel(KycUpdateProfileModel value);

    /**
     * The parameter order differs from the field order: the header comes after the two images, and
     * the eight generic text view arguments map by position onto titleView and then the seven
     * labels.
     */
    public KycUpdateProfileBinding(Object binding, View view, CustomButton button, CustomEdittext addressEdit, CustomEdittext birthDayEdit,
                                      CustomEdittext idIssueDateEdit, CustomEdittext idIssuePlaceEdit, CustomEdittext fullNameEdit,
                                      CustomEdittext idNumberEdit, CustomEdittext extraEdit, ImageView frontImage, ImageView backImage, CardRowBinding header,
                                      CustomSelectItem selectItem1, CustomSelectItem selectItem2, LinearLayoutCompat layout,
                                      ScrollView view2, CustomTextView title, CustomTextView textView, CustomTextView textView2,
                                      CustomTextView textView3, CustomTextView textView4, CustomTextView textView5,
                                      CustomTextView textView6, CustomTextView textView7, CustomTextView genderText) {
        // Passes 1 as the first argument, as BankInfoBinding does; both hold one child binding,
        // while the bindings here with none pass 0.
        super(1, view, binding);
        this.submitButton = button;
        this.addressEdit = addressEdit;
        this.birthDayEdit = birthDayEdit;
        this.idIssueDateEdit = idIssueDateEdit;
        this.idIssuePlaceEdit = idIssuePlaceEdit;
        this.fullNameEdit = fullNameEdit;
        this.idNumberEdit = idNumberEdit;
        this.extraEdit = extraEdit;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.headerLayout = header;
        // The header back-link is set only when a header is supplied.
        if (header != null) {
            header.mContainingBinding = this;
        }
        this.selectItem1 = selectItem1;
        this.selectItem2 = selectItem2;
        this.contentLayout = layout;
        this.scrollView = view2;
        this.titleView = title;
        this.fullNameLabel = textView;
        this.idNumberLabel = textView2;
        this.idIssueDateLabel = textView3;
        this.idIssuePlaceLabel = textView4;
        this.addressLabel = textView5;
        this.birthDayLabel = textView6;
        this.extraLabel = textView7;
        this.genderView = genderText;
    }

}
