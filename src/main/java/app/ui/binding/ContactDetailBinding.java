/*
 * Binds one contact row: P copies the contact's shown name and phone number into the two text
 * views when the dirty value has either of its two low bits set. U sets the value to 2, so the
 * next P computes 2 & 3 = 2 and writes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ContactDetailBinding extends ContactBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362354, 3);
        viewIds.put(2131362396, 4);
    }

    public ContactDetailBinding(
            View root, ImageView iconArrow, LinearLayoutCompat headerTitle, Object bindingComponent, CustomTextView textPhone,
            CustomTextView textTitle) {
        super(root, iconArrow, headerTitle, bindingComponent, textPhone, textTitle);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked block means a U that runs after the copy marks the
        // binding again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactModel contact = this.contact;

        long bindingHoder = dirtyFlags & 3L;
        String name_show = null;
        String phone_no = null;
        if (bindingHoder != 0L) {
            // With a null contact both strings stay null and are still passed to TextViewBindingAdapter.setText.
            if (contact != null) {
                phone_no = contact.getPhoneNumber();
                name_show = contact.getNameShow();
            }
        }
        if (bindingHoder != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name_show);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phone_no);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setContact(ContactModel value) {
        this.contact = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
