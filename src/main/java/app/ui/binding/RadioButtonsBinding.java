/*
 * Concrete radio-button holder whose only bound value is the content binding's label, filled from
 * a string resource. U sets bit 0x2 and passes U on to the content binding. When P sees that bit,
 * it sets the label and then calls Q on the content binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class RadioButtonsBinding extends AbstractButtonRadioBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        RadioButtonsBinding.INCLUDES.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        VIEW_IDS = new SparseIntArray();
        RadioButtonsBinding.VIEW_IDS.put(2131362091, 2);
        RadioButtonsBinding.VIEW_IDS.put(2131362904, 3);
        RadioButtonsBinding.VIEW_IDS.put(2131362092, 4);
        RadioButtonsBinding.VIEW_IDS.put(2131362905, 5);
        RadioButtonsBinding.VIEW_IDS.put(2131363265, 6);
        RadioButtonsBinding.VIEW_IDS.put(2131362093, 7);
        RadioButtonsBinding.VIEW_IDS.put(2131361998, 8);
    }

    public RadioButtonsBinding(Object component, View root, CustomButton button, CardRowBinding contentBinding, RadioButton radioFirst, RadioButton radioSecond) {
        super(component, root, button, contentBinding, radioFirst, radioSecond);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After U the flags are 0x2, so the first P sets the label; a second P with no new U sees
        // 0 and skips it.
        if ((dirtyFlags & 0x2) != 0) {
            // getRoot() is passed as the View whose resources resolve the string.
            ProviderHelper.setStringFromResource(getRoot(), 2131952149, this.contentBinding);
        }
        // The content binding is called on every P, whether or not the label was set.
        this.contentBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.contentBinding.invalidateAll();
        this.requestRebind();
    }
}
