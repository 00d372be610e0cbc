/*
 * Abstract base for one contact row: a container, an image and two text views, plus a mutable
 * contact field that ContactDetailBinding reads when P runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import vn.bellano.gpaysdkmodule.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.data.model.wallet.ContactModel;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final LinearLayoutCompat container;
    public final ImageView avatar;
    public final CustomTextView nameView;
    public final CustomTextView phoneView;
    public ContactModel contact;
    /** Stores the value and asks for a rebind, so the views show it. */
    public abstract void setContact(ContactModel value);
    /**
     * The order differs from the other bindings: root and iconArrow come before bindingComponent.
     * Also, textPhone is stored as nameView, which ContactDetailBinding fills with the shown name.
     */
    public ContactBinding(View root, ImageView iconArrow, LinearLayoutCompat headerTitle, Object bindingComponent, CustomTextView textPhone, CustomTextView textTitle) {
        super(0, root, bindingComponent);
        this.container = headerTitle;
        this.avatar = iconArrow;
        this.nameView = textPhone;
        this.phoneView = textTitle;
    }

    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_contacts, root, attachToRoot);
    }
}
