/*
 * Concrete binding of fragment_transfer_to_bank: its views carry binding_N tags, so it has no id
 * table, and the header is included in the root. It binds no variables and drives the header's
 * rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomSwitch;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class FormBinding extends BaseFormBinding {
    /**
     * Puts layout_header_white under the root (slot 0) at slot 1, out of 25 slots in all; the
     * constructor below does not read it and only takes views already found.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Null because every view is found by its binding_N tag, so no view-id table is needed.
     */
    public static final SparseIntArray viewIds = null;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
    }

    public long dirtyFlags;

    /**
     * Only hands the views to the base: no tags are cleared, no root tag is set and no first
     * rebind is requested here.
     */
    public FormBinding(Object component, View root, CustomButton submitButton, EditText codeInput, CustomEdittext nameInput,
                       CustomEdittext emailInput, CustomEdittext phoneInput, ImageView icon2, ImageView icon3,
                       ImageView icon4, ImageView icon1, LinearLayoutCompat row1, LinearLayoutCompat row3,
                       CardRowBinding headerInclude, LinearLayoutCompat row2, LinearLayoutCompat row4,
                       CustomSwitch toggleSwitch, CustomTextView label1, CustomTextView label2, CustomTextView label3,
                       CustomTextView label4) {
        super(component, root, submitButton, codeInput, nameInput, emailInput, phoneInput, icon2, icon3, icon4, icon1,
                row1, row3, headerInclude, row2, row4, toggleSwitch, label1, label2, label3, label4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // With no variables, the only work is flushing the header include's own pending bindings.
        headerInclude.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has a dirty flag or if the header include still has work.
        return headerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings zeros it.
            dirtyFlags = 2L;
        }
        // The include is invalidated too, so the rebind requested next also refreshes the header.
        headerInclude.invalidateAll();
        requestRebind();
    }
}
