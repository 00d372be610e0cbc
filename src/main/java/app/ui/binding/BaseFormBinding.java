/*
 * Binding of fragment_transfer_to_bank, the transfer-to-bank form: the header include, the four
 * input fields, the four icons, the four rows, the switch, the labels and the submit button, under
 * the names TransferToBankFragment reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

/**
 * Holds the views of the inflated fragment_transfer_to_bank layout as final fields, each set once
 * by the constructor. The constructor's parameter order is not the field order: icon2, icon3 and
 * icon4 come before icon1, and row1, row3, headerInclude, row2, row4 are interleaved, so a caller
 * must pass views in exactly that sequence or fields end up holding the wrong views. When
 * headerInclude is non-null, its mContainingBinding is pointed back at this binding so the include
 * is tied to its parent. The static inflate goes through DataBindingUtil with this layout, and
 * attachToRoot decides whether the inflated view is added to root.
 */
public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {
    public final CustomButton submitButton;
    public final EditText codeInput;
    public final CustomEdittext nameInput;
    public final CustomEdittext emailInput;
    public final CustomEdittext phoneInput;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final LinearLayoutCompat row1;
    public final LinearLayoutCompat row2;
    public final LinearLayoutCompat row3;
    public final LinearLayoutCompat row4;
    public final CardRowBinding headerInclude;
    public final CustomSwitch toggleSwitch;
    public final CustomTextView label1;
    public final CustomTextView label2;
    public final CustomTextView label3;
    public final CustomTextView label4;

    public BaseFormBinding(Object component, View root, CustomButton submitButton, EditText codeInput, CustomEdittext nameInput,
                           CustomEdittext emailInput, CustomEdittext phoneInput, ImageView icon2, ImageView icon3,
                           ImageView icon4, ImageView icon1, LinearLayoutCompat row1, LinearLayoutCompat row3,
                           CardRowBinding headerInclude, LinearLayoutCompat row2, LinearLayoutCompat row4,
                           CustomSwitch toggleSwitch, CustomTextView label1, CustomTextView label2, CustomTextView label3,
                           CustomTextView label4) {
        super(1, root, component);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.headerInclude = headerInclude;
        if (headerInclude != null) {
            headerInclude.mContainingBinding = this;
        }
        this.toggleSwitch = toggleSwitch;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    public static BaseFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_to_bank, root, attachToRoot);
    }
}
