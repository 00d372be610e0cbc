/*
 * Binds a ProfileModel's contact and KYC fields into seven edit fields and coordinates three
 * included child bindings. The public constructor asks androidx.databinding.ViewDataBinding.mapBindings for a 23-slot array, casts each
 * slot to its typed field, clears view tags, links the shadow child back to this binding, then
 * calls Y and U. U marks bit 0x8 and invalidates all three children. P then takes the flags,
 * copies the profile's strings into the fields through TextViewBindingAdapter.setText and calls executePendingBindings() on each child. hasPendingBindings()
 * reports dirty if this binding or any child is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.data.model.profile.KycInfoModel;
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEmailEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ProfileEditBinding extends BaseProfileBinding {

    /**
     * Group 0 puts layout_header_white in slot 9 and layout_shadow_top in slot 11; group 1 puts
     * layout_page_loading in slot 10.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Keys map to slots 12 to 22. Slot 22 is the highest index, so W is asked for 23 slots.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        includedLayouts.setIncludes(0,
                new String[]{"layout_header_white", "layout_shadow_top"}, new int[]{9, 11}, new int[]{2131558661, 2131558715});
        includedLayouts.setIncludes(1, new String[]{"layout_page_loading"}, new int[]{10}, new int[]{2131558713});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363301, 12);
        viewIndexMap.put(2131363235, 13);
        viewIndexMap.put(2131362366, 14);
        viewIndexMap.put(2131363296, 15);
        viewIndexMap.put(2131363305, 16);
        viewIndexMap.put(2131363285, 17);
        viewIndexMap.put(2131362365, 18);
        viewIndexMap.put(2131363303, 19);
        viewIndexMap.put(2131363300, 20);
        viewIndexMap.put(2131362177, 21);
        viewIndexMap.put(2131361952, 22);
    }

    public final RootOnlyBinding shadowBinding;
    /**
     * Starts at -1, so every bit is set and S reports dirty before the first P pass.
     */
    public long dirtyFlags = -1L;

    /**
     * Short-circuits: the children are queried only when this flag is 0, in the order header,
     * footer, shadow.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (shadowBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll(); // include
        footerInclude.invalidateAll(); // include
        shadowBinding.invalidateAll(); // include
        requestRebind();
    }

    public ProfileEditBinding(View root) {
        // The 23 here must equal the size given to includedLayouts and be larger than the highest
        // slot index used.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 23, includedLayouts, viewIndexMap));
    }

    /**
     * Slot layout: 22 is the button, 2 to 8 are the edit fields, 9 and 10 are the header and
     * loading children, and 20 is the text view. Slots 0 and 1 are the containers whose tags are
     * cleared below.
     */
    private ProfileEditBinding(View root, Object[] bindings) {
        super(null, root,
                (CustomButton) bindings[22],
                (CustomEdittext) bindings[4], (CustomEmailEdittext) bindings[3],
                (CustomEdittext) bindings[7], (CustomEdittext) bindings[6],
                (CustomEdittext) bindings[2], (CustomEdittext) bindings[5],
                (CustomEdittext) bindings[8], (CardRowBinding) bindings[9],
                (ProgressBinding3) bindings[10], (CustomTextView) bindings[20]);

        this.birthDayEdit.setTag(null);
        this.emailField.setTag(null);
        this.issuePlaceEdit.setTag(null);
        this.issueDateEdit.setTag(null);
        this.fullNameEdit.setTag(null);
        this.idNumberEdit.setTag(null);
        this.phoneEdit.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.shadowBinding = ((RootOnlyBinding) bindings[11]);
        if (this.shadowBinding != null) {
            this.shadowBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        // U runs last so that every field, including shadowBinding, is assigned before the flags
        // are set and the children are invalidated.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j = 0;
        ProfileModel profile;
        // Reads and clears the flags as one locked step, so a U call made during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        profile = this.profile;

        String profileTel = null;
        String profileEmail = null;
        String kycBirthDay = null;
        String kycName = null;
        String kycIssueDate = null;
        String kycPersonalId = null;
        String kycPlaceOfIssue = null;

        // 0xc covers bits 0x4 and 0x8. After U sets 0x8, 0x8 & 0xc is 0x8, so the profile is read.
        // With a null profile or null KYC info, the matching strings stay null and the fields are
        // set with null.
        if ((j & 0xcL) != 0) {


            KycInfoModel kyc = null;
            if (profile != null) {
                kyc = profile.getKycInfo();
                profileTel = profile.getPhone();
                profileEmail = profile.getEmail();
            }


            if (kyc != null) {
                kycBirthDay = kyc.getBirthDayDisplay();
                kycName = kyc.getFullName();
                kycIssueDate = kyc.getIdIssueDateDisplay();
                kycPersonalId = kyc.getIdNumber();
                kycPlaceOfIssue = kyc.getIdIssuePlace();
            }

        }
        if ((j & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDayEdit, kycBirthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issuePlaceEdit, kycPlaceOfIssue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateEdit, kycIssueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameEdit, kycName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idNumberEdit, kycPersonalId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, profileTel);
        }

        // The children are flushed on every pass, even when no profile bit was dirty.
        this.headerInclude.executePendingBindings();
        this.footerInclude.executePendingBindings();
        this.shadowBinding.executePendingBindings();
    }

}
