/*
 * Binds a KycUpdateProfileModel into the profile form. executeBindings() copies seven model values into six edit
 * fields and the gender text, then calls executePendingBindings() on the header child. The include table places
 * layout_header_white at slot 8, and the id table maps nineteen views to slots 9 to 27, giving 28
 * slots in all. executeBindings(), hasPendingBindings() and invalidateAll() each also reach the header, and mDirtyFlags is only touched under
 * the instance lock.
 */
package app.ui.binding;

import vn.bellano.gpaysdkmodule.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.kyc.KycUpdateProfileModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSelectItem;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class KycUpdateProfileBindingImpl extends KycUpdateProfileBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Sized 28, covering slots 0 to 27: the header include at slot 8 and the id entries at
        // slots 9 to 27.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // Only position 0 has an include, layout_header_white, the same layout FragmentAccountBindingImpl
        // reads as a CardRowBinding, the type of headerLayout.
        sIncludes.setIncludes(0, new String[]{
                "layout_header_white"
        }, new int[]{
                8
        }, new int[]{
                R.layout.layout_header_white
        });
        // Two entries use raw resource numbers instead of R constants and need manual upkeep.
        // Views such as fullNameEdit and addressEdit are mapped here and also arrive as
        // constructor arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362974, 9);
        sViewsWithIds.put(2131362674, 10);
        sViewsWithIds.put(R.id.textView44, 11);
        sViewsWithIds.put(R.id.textView46, 12);
        sViewsWithIds.put(R.id.fullNameEdit, 13);
        sViewsWithIds.put(R.id.textView48, 14);
        sViewsWithIds.put(R.id.idNumberEdit, 15);
        sViewsWithIds.put(R.id.textView52, 16);
        sViewsWithIds.put(R.id.textView53, 17);
        sViewsWithIds.put(R.id.birthDayEdit, 18);
        sViewsWithIds.put(R.id.textView55, 19);
        sViewsWithIds.put(R.id.idIssueDateEdit, 20);
        sViewsWithIds.put(R.id.textView57, 21);
        sViewsWithIds.put(R.id.idIssuePlaceEdit, 22);
        sViewsWithIds.put(R.id.textView59, 23);
        sViewsWithIds.put(R.id.textView60, 24);
        sViewsWithIds.put(R.id.addressEdit, 25);
        sViewsWithIds.put(R.id.textView62, 26);
        sViewsWithIds.put(R.id.cardView, 27);
    }

    /**
     * The arguments are forwarded unchanged in the superclass's order, so the positional mapping
     * of the text view arguments there applies here as well.
     */
    public KycUpdateProfileBindingImpl(Object binding, View view, CustomButton button, CustomEdittext addressEdit, CustomEdittext birthDayEdit,
                                       CustomEdittext idIssueDateEdit, CustomEdittext idIssuePlaceEdit, CustomEdittext fullNameEdit,
                                       CustomEdittext idNumberEdit, CustomEdittext extraEdit, ImageView frontImage, ImageView backImage,
                                       CardRowBinding headerLayout, CustomSelectItem selectItem1, CustomSelectItem selectItem2,
                                       LinearLayoutCompat contentLayout, ScrollView scrollView, CustomTextView titleView, CustomTextView fullNameLabel,
                                       CustomTextView idNumberLabel, CustomTextView idIssueDateLabel, CustomTextView idIssuePlaceLabel,
                                       CustomTextView addressLabel, CustomTextView birthDayLabel, CustomTextView extraLabel, CustomTextView genderView) {
        super(binding, view, button, addressEdit, birthDayEdit, idIssueDateEdit, idIssuePlaceEdit, fullNameEdit, idNumberEdit,
                extraEdit, frontImage, backImage, headerLayout, selectItem1, selectItem2, contentLayout, scrollView,
                titleView, fullNameLabel, idNumberLabel, idIssueDateLabel, idIssuePlaceLabel, addressLabel, birthDayLabel,
                extraLabel, genderView);
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are copied and cleared in one locked step, so a change flagged while the views
        // are being written starts a later pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String idIssuePlace = null;
        String idNumber = null;
        String fullName = null;
        String idIssueDate = null;
        String address = null;
        String birthDay = null;
        String gender = null;
        KycUpdateProfileModel model = this.profileModel;
        // Mask 6 covers bits 2 and 4. After invalidateAll(), j = 4 and 4 & 6 = 4, so all seven getters run;
        // with j = 1 the result is 0 and nothing is read. A null model skips the getters but does
        // not change the mask result.
        if ((j & 6) != 0 && model != null) {
            idIssuePlace = model.getIdIssuePlace();
            idNumber = model.getIdNumber();
            fullName = model.getFullName();
            address = model.getAddress();
            birthDay = model.getBirthDay();
            gender = model.getGender();
            idIssueDate = model.getIdIssueDate();
        }
        // This mask test is separate from the model check, so with a null model each of the seven
        // views is still passed null through TextViewBindingAdapter.setText.
        if ((j & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDayEdit, birthDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idIssueDateEdit, idIssueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idIssuePlaceEdit, idIssuePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameEdit, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idNumberEdit, idNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderView, gender);
        }
        // The header's executePendingBindings() is called on every pass, whatever the flags, even when this binding had
        // nothing of its own to update.
        this.headerLayout.executePendingBindings();
    }

    /**
     * Checks its own flags under the lock first, then the header's hasPendingBindings(); it returns false only when
     * both are clean.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 4, which executeBindings() picks up through mask 6, then calls invalidateAll() on the header, with requestRebind() last.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public final void setProfileModel(KycUpdateProfileModel value) {
        this.profileModel = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
