/*
 * Builds the input form binding from its root view by calling W with nine slots, the include table
 * and viewIdMap. The slots are cast into the base constructor's arguments plus a nested shadow
 * binding kept here. The header and shadow bindings share the dirty state, so P, S and U forward
 * to both after handling dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class InputFormBindingImpl extends InputFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 is later read as the CardRowBinding and slot 2 as the RootOnlyBinding, both
        // placed under slot 0.
        includes.setIncludes(0,
                new String[]{"layout_header_white", "layout_shadow_top"},
                new int[]{1, 2},
                new int[]{2131558661, 2131558715});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids map to slots 3 to 8, which the constructor reads as the scroll view, two text views,
        // two inputs and the button.
        viewIdMap.put(2131362639, 3);
        viewIdMap.put(2131363444, 4);
        viewIdMap.put(2131362185, 5);
        viewIdMap.put(2131363443, 6);
        viewIdMap.put(2131362184, 7);
        viewIdMap.put(2131361948, 8);
    }
    public final RootOnlyBinding shadowTopInclude;

    public long dirtyFlags = -1L;

    public InputFormBindingImpl(View _root) {
        this(_root, mapBindings(_root, 9, includes, viewIdMap));
    }

    // The views are mapped once and handed over to the base binding
    private InputFormBindingImpl(View _root, Object[] components) {
        // Slot 7 becomes inputFirst and slot 5 becomes inputSecond; both are EditText, so swapping
        // them here compiles but exchanges the inputs.
        super(null, _root,
                (CustomButton) components[8],
                (EditText) components[7],
                (EditText) components[5],
                (CardRowBinding) components[1],
                (NestedScrollView) components[3]
        );

        CustomTextView auth_sub_text = (CustomTextView) components[6];
        CustomTextView auth_title_text = (CustomTextView) components[4];
        ((LinearLayoutCompat) components[0]).setTag(null);

        this.shadowTopInclude = (RootOnlyBinding) components[2];
        if (shadowTopInclude != null) shadowTopInclude.mContainingBinding = this;

        // Both nested bindings are assigned before U, which calls U on each of them.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        headerWhiteInclude.executePendingBindings();
        shadowTopInclude.executePendingBindings();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (headerWhiteInclude.hasPendingBindings()) {
            return true;
        }
        if (shadowTopInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        headerWhiteInclude.invalidateAll();
        shadowTopInclude.invalidateAll();

        requestRebind();
    }

}
