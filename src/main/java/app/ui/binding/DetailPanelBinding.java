/*
 * Concrete binding of fragment_create_problem: maps its own views (the header include in the
 * root, the others by binding_N tags), binds no variables and drives the header's rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomButton;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class DetailPanelBinding extends BaseListBinding {
    /**
     * Tells mapBindings that slot 1 holds an included layout_header_white whose parent is the root
     * view in slot 0, so that slot comes back as a CardRowBinding rather than as a View.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_header_white"}, new int[]{1}, new int[]{2131558661});
    }

    public long dirtyFlags;

    public DetailPanelBinding(View root) {
        // mapBindings fills 12 slots: 0 is the root, 1 the header include, 2 to 11 the views
        // tagged binding_2 to binding_11; with no id table passed, only tagged views are found.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 12, sIncludes, null));
    }

    private DetailPanelBinding(View root, Object[] bindings) {
        super(null, root, (CustomButton) bindings[11], (EditText) bindings[6], (CustomTextView) bindings[9],
                (CustomTextView) bindings[3], (ImageView) bindings[5], (CardRowBinding) bindings[1],
                (RecyclerView) bindings[10], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[8],
                (LinearLayoutCompat) bindings[2], (CustomTextView) bindings[7]);
        // Clears the binding_N tags once they are mapped; the instanceof check skips the include's
        // binding object in slot 1 and any empty slot.
        for (int slot = 0; slot < bindings.length; slot++) {
            if (bindings[slot] instanceof View) {
                ((View) bindings[slot]).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The header include is flushed after the flags are cleared and outside the lock, so the
        // include's own work never runs while this binding's lock is held.
        includedSection.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return includedSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        includedSection.invalidateAll();
        requestRebind();
    }
}
