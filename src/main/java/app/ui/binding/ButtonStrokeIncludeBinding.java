/*
 * Builds on ButtonStrokeTextBinding and joins its own dirty value with the two included bindings,
 * lineHeight and shadowLine. U marks this binding with 4 and then calls U on each include. S
 * checks this binding first and then each include in order, and P clears this binding and calls Q
 * on both includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButtonStroke;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ButtonStrokeIncludeBinding extends ButtonStrokeTextBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // The two included layouts take slots 1 and 2 and the key table uses 3 to 10, all below
        // the 11 passed to the androidx.databinding.ViewDataBinding.IncludedLayouts constructor.
        includes.setIncludes(
                0,
                new String[]{"layout_line_height_1", "layout_shadow_top"},    // 포함된 레이아웃의 이름
                new int[]{1, 2},                                              // 포함된 레이아웃의 번호
                new int[]{2131558705, 2131558715});                           // 포함된 레이아웃의 리소스 Id
        viewIds = new SparseIntArray();
        viewIds.put(2131363326, 3);
        viewIds.put(2131362356, 4);
        viewIds.put(2131362367, 5);
        viewIds.put(2131362378, 6);
        viewIds.put(2131363419, 7);
        viewIds.put(2131363254, 8);
        viewIds.put(2131362492, 9);
        viewIds.put(2131362493, 10);
    }

    public ButtonStrokeIncludeBinding(
            Object bindingComponent, View root, ImageView iconSuggest, ImageView secondImageView, CustomButton notifyButton, CustomButtonStroke strokeButton,
            LineHeightBinding includeNotify, RootOnlyBinding includeButton, CustomTextView textNotify, CustomTextView textDiscount, CustomTextView textButton) {
        super(bindingComponent, root, iconSuggest, secondImageView, notifyButton, strokeButton, includeNotify, includeButton, textNotify,
                textDiscount, textButton);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        lineHeight.executePendingBindings();
        shadowLine.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // S returns at the first marked binding, so later includes are not queried once one is
        // found; the lock is dropped before any include is asked.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (lineHeight.hasPendingBindings()) {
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
            dirtyFlags = 4L;
        }
        lineHeight.invalidateAll();
        shadowLine.invalidateAll();
        requestRebind();
    }
}
