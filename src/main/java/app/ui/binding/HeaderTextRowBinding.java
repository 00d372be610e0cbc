/*
 * Adds dirty tracking on top of HeaderTextBinding3 and chains it to the included header. U marks
 * this binding with 2 and then calls U on the header, and S reports true if either is marked. P
 * clears this binding and then calls Q on the header.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderTextRowBinding extends HeaderTextBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        // The included header takes slot 1, and the key table then gives the remaining views slots
        // 2 to 4.
        includes.setIncludes(
                0,
                new String[]{"layout_header_white"}, // 포함된 레이아웃의 이름
                new int[]{1},                        // 포함된 레이아웃의 번호
                new int[]{2131558661});              // 포함된 레이아웃의 리소스 Id
        viewIds = new SparseIntArray();
        viewIds.put(2131363419, 2);
        viewIds.put(2131363413, 3);
        viewIds.put(2131363249, 4);
    }

    public HeaderTextRowBinding(
            Object bindingComponent, View root, CardRowBinding header, LinearLayoutCompat balanceTax, TextView balanceTaxTitle,
            CustomTextView balanceTaxValue, CustomTextView balanceWalletType) {
        super(bindingComponent, root, header, balanceTax, balanceTaxTitle, balanceTaxValue, balanceWalletType);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Unlike the constructor, this dereferences header with no null check, so a header must be
        // present whenever P, S or U runs.
        header.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }
}
