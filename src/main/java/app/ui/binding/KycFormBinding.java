/*
 * Binds a 40-slot profile form: edit fields filled from the profile's KYC info, other inputs, a
 * check box, a button and three included layouts. The constructor casts the slots and passes most
 * to FormEditBinding, keeps the third include itself, and ends with invalidateAll(). invalidateAll() sets bit 8 and
 * dirties all three includes. When bit 4 or 8 is set, executeBindings() reads the KycInfoModel strings, writes
 * them into the edit fields through TextViewBindingAdapter.setText, and then calls executePendingBindings() on each include. hasPendingBindings() is true when
 * this object or any include is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.bellano.gpaysdkmodule.data.model.profile.KycInfoModel;
import vn.bellano.gpaysdkmodule.data.model.profile.ProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;

public final class KycFormBinding extends FormEditBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray IDS;

    public final RootOnlyBinding shadowTopBinding;
    public long mDirtyFlags;

    static {
        // Slots 10, 11 and 12 come from the named layouts. The constructor casts them to
        // CardRowBinding, ProgressBinding3 and RootOnlyBinding.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        INCLUDES.setIncludes(0, new String[]{"layout_header_white"}, new int[]{10}, new int[]{2131558661});
        INCLUDES.setIncludes(1, new String[]{"layout_page_loading", "layout_shadow_top"}, new int[]{11, 12}, new int[]{2131558713, 2131558715});
        // Values 13 to 39 are slot indices in the 40-entry array, after the fixed slots 0 to 12.
        IDS = new SparseIntArray();
        IDS.put(2131362787, 13);
        IDS.put(2131362348, 14);
        IDS.put(2131362094, 15);
        IDS.put(2131363301, 16);
        IDS.put(2131363235, 17);
        IDS.put(2131362366, 18);
        IDS.put(2131363296, 19);
        IDS.put(2131363305, 20);
        IDS.put(2131363285, 21);
        IDS.put(2131362365, 22);
        IDS.put(2131363303, 23);
        IDS.put(2131363312, 24);
        IDS.put(2131362155, 25);
        IDS.put(2131363497, 26);
        IDS.put(2131362174, 27);
        IDS.put(2131363500, 28);
        IDS.put(2131362175, 29);
        IDS.put(2131362188, 30);
        IDS.put(2131362173, 31);
        IDS.put(2131363502, 32);
        IDS.put(2131362428, 33);
        IDS.put(2131362176, 34);
        IDS.put(2131362045, 35);
        IDS.put(2131362095, 36);
        IDS.put(2131361952, 37);
        IDS.put(2131362564, 38);
        IDS.put(2131362892, 39);
    }

    public KycFormBinding(View view) {
        // 40 slots cover indices 0 to 39, and 39 is the highest IDS value.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 40, INCLUDES, IDS));
    }

    // The views are mapped once and then handed to the superclass.
    private KycFormBinding(View view, Object[] bindings) {
        super(null, view, (CustomButton) bindings[37], (CheckBox) bindings[35], (TextView) bindings[36], (CustomEdittext) bindings[3], (CustomEdittext) bindings[25], (CustomEdittext) bindings[7], (CustomEdittext) bindings[8], (CustomEdittext) bindings[6], (CustomEdittext) bindings[2], (CustomEdittext) bindings[5], (CustomEdittext) bindings[4], (CustomEdittext) bindings[9], (CustomEdittext) bindings[31], (CustomEdittext) bindings[27], (CustomEdittext) bindings[29], (CustomEdittext) bindings[34], (CustomEdittext) bindings[30], (ImageView) bindings[33], (CardRowBinding) bindings[10], (LinearLayoutCompat) bindings[38], (ProgressBinding3) bindings[11], (TextView) bindings[26], (TextView) bindings[28], (TextView) bindings[32]);
        // invalidateAll(), run at the end of this constructor, stores 8 over this value.
        this.mDirtyFlags = -1;
        this.kycBirthDay.setTag(null);
        this.kycTaxId.setTag(null);
        this.kycPlaceOfIssue.setTag(null);
        this.kycIssueDate.setTag(null);
        this.profileName.setTag(null);
        this.kycPersonalId.setTag(null);
        this.profileEmail.setTag(null);
        this.profileAddress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // The shadow include is kept in this class rather than the superclass. It gets this object
        // in its h field only when its slot is non-null.
        this.shadowTopBinding = (RootOnlyBinding) bindings[12];
        if (this.shadowTopBinding != null) {
            this.shadowTopBinding.mContainingBinding = this;
        }
        setRootTag(view);
        // Has to run last, because invalidateAll() calls invalidateAll() on headerBinding, loadingBinding and
        // shadowTopBinding, which are set only by the super call and the assignment above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String birthDayDisplay;
        String fullName;
        String address;
        String idExpireDateDisplay;
        String nationality;
        String idIssueDateDisplay;
        String idNumber;
        String idIssuePlace;
        // Copying and clearing under one lock means a invalidateAll() that lands after this block leaves its
        // bit for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The profile is read into a local once, so the whole pass works on one object even if the
        // field is reassigned meanwhile.
        ProfileModel profileModel = this.profile;
        // 12 covers bits 4 and 8. After invalidateAll() the flags are 8, and 8 & 12 = 8, so the first pass
        // reads the profile.
        if ((flags & 12) != 0) {
            KycInfoModel kycInfo;
            // A null profile or a null KYC info leaves all eight strings null.
            if (profileModel != null) {
                kycInfo = profileModel.getKycInfo();
            } else {
                kycInfo = null;
            }
            if (kycInfo != null) {
                birthDayDisplay = kycInfo.getBirthDayDisplay();
                fullName = kycInfo.getFullName();
                address = kycInfo.getAddress();
                idExpireDateDisplay = kycInfo.getIdExpireDateDisplay();
                nationality = kycInfo.getNationality();
                idIssueDateDisplay = kycInfo.getIdIssueDateDisplay();
                idNumber = kycInfo.getIdNumber();
                idIssuePlace = kycInfo.getIdIssuePlace();
            } else {
                birthDayDisplay = null;
                fullName = null;
                address = null;
                idExpireDateDisplay = null;
                nationality = null;
                idIssueDateDisplay = null;
                idNumber = null;
                idIssuePlace = null;
            }
        } else {
            birthDayDisplay = null;
            fullName = null;
            address = null;
            idExpireDateDisplay = null;
            nationality = null;
            idIssueDateDisplay = null;
            idNumber = null;
            idIssuePlace = null;
        }
        if ((flags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycBirthDay, birthDayDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycTaxId, idExpireDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycPlaceOfIssue, idIssuePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycIssueDate, idIssueDateDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kycPersonalId, idNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, nationality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileAddress, address);
        }
        // Each include is processed after the form fields, through its own Q.
        this.cardRowBinding.executePendingBindings();
        this.loadingBinding.executePendingBindings();
        this.shadowTopBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock and the includes outside it, in the order header,
        // loading, shadow. The first dirty one ends the check.
        if (this.cardRowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shadowTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the 12 mask that executeBindings() tests, so the next executeBindings() reads the profile
            // again.
            this.mDirtyFlags = 8;
        }
        this.cardRowBinding.invalidateAll();
        this.loadingBinding.invalidateAll();
        this.shadowTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setProfile(ProfileModel value) {
        this.profile = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
}
