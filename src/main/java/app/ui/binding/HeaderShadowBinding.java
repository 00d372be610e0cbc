/*
 * Concrete binding of fragment_my_bill, the saved-bills screen: maps its own views (the header and
 * shadow includes, the bill list and the add button, found by binding_N tags) and drives the two
 * includes' rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;

public final class HeaderShadowBinding extends ButtonListBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Two includes under the root (slot 0): layout_header_white at slot 1 and
        // layout_shadow_top at slot 2; slots 3 and 4 are the bill list and the add button.
        sIncludes.setIncludes(0, new String[]{"layout_header_white", "layout_shadow_top"}, new int[]{1, 2}, new int[]{2131558661, 2131558715});
    }

    public final RootOnlyBinding shadowTop;
    public long dirtyFlags;

    public HeaderShadowBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, sIncludes, null));
    }

    private HeaderShadowBinding(View root, Object[] bindings) {
        super(null, root, (CustomButton) bindings[4], (CardRowBinding) bindings[1], (RecyclerView) bindings[3]);
        this.shadowTop = (RootOnlyBinding) bindings[2];
        // Sends the shadow include's rebind requests to this binding, which then flushes it from
        // executeBindings; the null check covers a layout where the include is absent.
        if (this.shadowTop != null) {
            this.shadowTop.mContainingBinding = this;
        }
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        // Tags were cleared only on slots 0, 3 and 4, the views, because slots 1 and 2 hold
        // include bindings; the root is then linked to this binding and a first full rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        header.executePendingBindings();
        shadowTop.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return header.hasPendingBindings() || shadowTop.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; both includes are invalidated as well,
            // so one requested rebind refreshes header and shadow together.
            dirtyFlags = 4L;
        }
        header.invalidateAll();
        shadowTop.invalidateAll();
        requestRebind();
    }
}
