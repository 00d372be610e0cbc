/*
 * Holds the views of a long profile and KYC form, two included child bindings and a mutable
 * profile reference. The constructor stores each view once, passes 2 as the first super argument,
 * and for each non-null child writes this binding into the child's h field. Nothing in this class
 * reads profile or updates the views; a subclass has to do that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;

public abstract class FormEditBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CustomButton continueBtn;

    public final CheckBox policyCheck;

    public final TextView policyText;

    public final CustomEdittext profileName;

    public final CustomEdittext profileTel;

    public final CustomEdittext profileEmail;

    public final CustomEdittext profileAddress;

    public final CustomEdittext kycBirthDay;

    public final CustomEdittext kycIssueDate;

    public final CustomEdittext kycPlaceOfIssue;

    public final CustomEdittext kycPersonalId;

    public final CustomEdittext kycTaxId;

    public final CustomEdittext kycBackCameraOne;

    public final CustomEdittext kycFrontCameraTwo;

    public final CustomEdittext kycCameraThree;

    public final CustomEdittext kycCameraFour;

    public final CustomEdittext kycCameraFive;
    
    public final ImageView kycPhoto;
    
    /**
     * First of the two included children; the constructor links it back to this binding when it is
     * non-null.
     */
    public final CardRowBinding cardRowBinding;
    
    public final LinearLayoutCompat rowLayout;
    
    /**
     * Second included child; it is linked back the same way as cardRowBinding.
     */
    public final ProgressBinding3 loadingBinding;
    
    public final TextView confirmText;
    
    public final TextView checkboxText;
    
    public final TextView headerTitle;

    /**
     * The only non-final field. The constructor never sets it, so it is null until assigned, and
     * nothing in this class watches it for changes.
     */
    public ProfileModel profile;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setProfile(ProfileModel value);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are stored by position without null checks on the views. Only cardRowBinding and
     * loadingBinding are checked, because their h field is written.
     */
    public FormEditBinding(
            Object bindingComponent, View root, CustomButton continueBtn,
            CheckBox policyCheck, TextView policyText,
            CustomEdittext profileName, CustomEdittext profileTel, CustomEdittext profileEmail,
            CustomEdittext profileAddress, CustomEdittext kycBirthDay,
            CustomEdittext kycIssueDate, CustomEdittext kycPlaceOfIssue, CustomEdittext kycPersonalId,
            CustomEdittext kycTaxId,
            CustomEdittext kycBackCameraOne, CustomEdittext kycFrontCameraTwo,
            CustomEdittext kycCameraThree, CustomEdittext kycCameraFour,
            CustomEdittext kycCameraFive,
            ImageView kycPhoto,
            CardRowBinding cardRowBinding,
            LinearLayoutCompat rowLayout,
            ProgressBinding3 loadingBinding,
            TextView confirmText,
            TextView checkboxText,
            TextView headerTitle
        ) {
        super(2, root, bindingComponent);
        this.continueBtn = continueBtn;
        this.policyCheck = policyCheck;
        this.policyText = policyText;
        this.profileName = profileName;
        this.profileTel = profileTel;
        this.profileEmail = profileEmail;
        this.profileAddress = profileAddress;
        this.kycBirthDay = kycBirthDay;
        this.kycIssueDate = kycIssueDate;
        this.kycPlaceOfIssue = kycPlaceOfIssue;
        this.kycPersonalId = kycPersonalId;
        this.kycTaxId = kycTaxId;
        this.kycBackCameraOne = kycBackCameraOne;
        this.kycFrontCameraTwo = kycFrontCameraTwo;
        this.kycCameraThree = kycCameraThree;
        this.kycCameraFour = kycCameraFour;
        this.kycCameraFive = kycCameraFive;
        this.kycPhoto = kycPhoto;
        this.cardRowBinding = cardRowBinding;
        // The guard means a null cardRowBinding leaves the field null instead of throwing on the h
        // write.
        if (this.cardRowBinding != null) {
            this.cardRowBinding.mContainingBinding = this;
        }

        this.rowLayout = rowLayout;
        this.loadingBinding = loadingBinding;
        // Same guard for loadingBinding; afterwards both non-null children point at this binding.
        if (this.loadingBinding != null) {
            this.loadingBinding.mContainingBinding = this;
        }
        this.confirmText = confirmText;
        this.checkboxText = checkboxText;
        this.headerTitle = headerTitle;
    }

    public static FormEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_terms_of_use, root, attachToRoot);
    }
}
