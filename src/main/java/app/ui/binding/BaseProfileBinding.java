/*
 * Binding of fragment_update_profile, the profile-editing screen: the continue button, the seven
 * edit fields (e-mail and six KYC fields), the header and loading includes, the error text, and
 * the profile whose values the subclass writes into the fields.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEmailEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Holds the views of the profile-editing layout as final fields set by the constructor, plus a
 * mutable profile field. The constructor never sets profile, so it stays null until a caller
 * assigns it. Unlike the other bindings, this one passes 3 rather than 1 to the base class. Both
 * includes, headerInclude and footerInclude, are linked back through their mContainingBinding when
 * non-null, so each is tied to this parent binding. No inflate method is declared here, so
 * instances come from elsewhere.
 */
public abstract class BaseProfileBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton btnContinue;
    public final CustomEdittext issuePlaceEdit;
    public final CustomEmailEdittext emailField;
    public final CustomEdittext idNumberEdit;
    public final CustomEdittext fullNameEdit;
    public final CustomEdittext birthDayEdit;
    public final CustomEdittext issueDateEdit;
    public final CustomEdittext phoneEdit;
    public final CardRowBinding headerInclude;
    public final ProgressBinding3 footerInclude;
    public final CustomTextView errorText;
    public ProfileModel profile;

    public BaseProfileBinding(Object component, View root, CustomButton btnContinue, CustomEdittext issuePlaceEdit,
                              CustomEmailEdittext emailField, CustomEdittext idNumberEdit, CustomEdittext fullNameEdit,
                              CustomEdittext birthDayEdit, CustomEdittext issueDateEdit, CustomEdittext phoneEdit,
                              CardRowBinding headerInclude, ProgressBinding3 footerInclude, CustomTextView errorText) {
        super(3, root, component);
        this.btnContinue = btnContinue;
        this.issuePlaceEdit = issuePlaceEdit;
        this.emailField = emailField;
        this.idNumberEdit = idNumberEdit;
        this.fullNameEdit = fullNameEdit;
        this.birthDayEdit = birthDayEdit;
        this.issueDateEdit = issueDateEdit;
        this.phoneEdit = phoneEdit;
        this.headerInclude = headerInclude;
        if (headerInclude != null) {
            headerInclude.mContainingBinding = this;
        }
        this.footerInclude = footerInclude;
        if (footerInclude != null) {
            footerInclude.mContainingBinding = this;
        }
        this.errorText = errorText;
    }
}
