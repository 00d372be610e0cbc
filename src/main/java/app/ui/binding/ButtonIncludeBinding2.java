/*
 * Builds itself from a root view alone. The constructor gets a seven-slot array from ViewDataBinding.mapBindings, hands
 * four of its slots to ButtonHeaderBinding2, keeps a fourth included binding, shadowLine, and then
 * calls Y and U. Its dirty value and the four included bindings are handled together: U marks this
 * binding with 8 and calls U on every include, S is true if any of the five is marked, and P
 * clears this binding and calls Q on each include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

import androidx.databinding.ViewDataBinding;

public final class ButtonIncludeBinding2 extends ButtonHeaderBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;

    /**
     * The initial -1 is replaced by 8 when the constructor calls U.
     */
    public long dirtyFlags = -1L;

    public final RootOnlyBinding shadowLine;

    static {
        // The slot numbers passed here and to the key table are the same indexes the constructor
        // reads: 2 header, 3 merchantInfo, 4 paymentInput, 5 shadowLine and 6 button. That leaves
        // 0 and 1 for the two layouts whose tag is cleared.
        includes.setIncludes(
                0,
                new String[]{"layout_header_white", "layout_shadow_top"}, // 포함된 레이아웃의 이름
                new int[]{2, 5},                                          // 포함된 레이아웃의 번호
                new int[]{2131558661, 2131558715});                        // 포함된 레이아웃의 리소스 Id
        includes.setIncludes(
                1,
                new String[]{"layout_info_merchant_payment", "layout_input_info_merchant_payment"},    // 포함된 레이아웃의 이름
                new int[]{3, 4},                                                                       // 포함된 레이아웃의 번호
                new int[]{2131558672, 2131558674});                                                     // 포함된 레이아웃의 리소스 Id
        viewIds = new SparseIntArray();
        viewIds.put(2131361952, 6);
    }

    public ButtonIncludeBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(root, 7, includes, viewIds));
    }

    // Views are mapped once and the same array feeds both the superclass fields and this class.
    private ButtonIncludeBinding2(View root, Object[] bindings) {
        super(null, root, (CustomButton) bindings[6],
                (CardRowBinding) bindings[2],
                (TwoLineBinding) bindings[3],
                (EditRowsBinding) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        shadowLine = (RootOnlyBinding) bindings[5];
        if (shadowLine != null) {
            shadowLine.mContainingBinding = this;
        }
        ((LinearLayoutCompat) bindings[1]).setTag(null);

        setRootTag(root);
        // U must come after shadowLine is assigned, because it calls U on shadowLine as well as on
        // the other includes.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        header.executePendingBindings();
        merchantInfo.executePendingBindings();
        paymentInput.executePendingBindings();
        shadowLine.executePendingBindings();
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
        if (merchantInfo.hasPendingBindings()) {
            return true;
        }
        if (paymentInput.hasPendingBindings()) {
            return true;
        }
        if (shadowLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        header.invalidateAll();
        merchantInfo.invalidateAll();
        paymentInput.invalidateAll();
        shadowLine.invalidateAll();
        requestRebind();
    }
}
