/*
 * Binding for a form with four edit fields, a condition view and an included header, whose flag
 * handling also covers the inherited headerBinding. U sets its own flag and calls U on the header
 * before X. S is true if this binding or the header is pending. P clears the flag and calls Q on
 * the header. This class's own code binds no values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomEdittext;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class EditBankFormBinding
        extends BaseConditionBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // G receives index 0, the name layout_header_white, the number 1 and a numeric id. Slot 1
        // is the one left out of viewIndexes below, which starts at 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
        // viewIndexes covers slots 2 to 14; slots 0 and 1 are not keyed here.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(2131362972, 2);
        viewIndexes.put(2131362345, 3);
        viewIndexes.put(2131362183, 4);
        viewIndexes.put(2131363299, 5);
        viewIndexes.put(2131362187, 6);
        viewIndexes.put(2131363297, 7);
        viewIndexes.put(2131362186, 8);
        viewIndexes.put(2131363294, 9);
        viewIndexes.put(2131362569, 10);
        viewIndexes.put(2131362170, 11);
        viewIndexes.put(2131363310, 12);
        viewIndexes.put(2131362499, 13);
        viewIndexes.put(2131361962, 14);
    }

    public EditBankFormBinding(Object paramObject, View paramView, CustomButton paramCustomButton, CustomEdittext paramCustomEdittext1, CustomEdittext paramCustomEdittext2, CustomEdittext paramCustomEdittext3, CustomEdittext paramCustomEdittext4, CustomConditionLinkBank paramCustomConditionLinkBank, CardRowBinding paramCardRowBinding, LinearLayoutCompat paramLinearLayoutCompat1, LinearLayoutCompat paramLinearLayoutCompat2, ScrollView paramScrollView, CustomTextView paramCustomTextView1, CustomTextView paramCustomTextView2, CustomTextView paramCustomTextView3, CustomTextView paramCustomTextView4) {
        super(paramObject, paramView, paramCustomButton, paramCustomEdittext1, paramCustomEdittext2, paramCustomEdittext3, paramCustomEdittext4, paramCustomConditionLinkBank, paramCardRowBinding, paramLinearLayoutCompat1, paramLinearLayoutCompat2, paramScrollView, paramCustomTextView1, paramCustomTextView2, paramCustomTextView3, paramCustomTextView4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        headerBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked first, under the lock. The header is asked only when they
            // are zero, and the lock is no longer held during the child's S.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The own flag word becomes 2 rather than 1 as in the single-view bindings; any
            // nonzero value makes S return true.
            dirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
}
