/*
 * Binds one CustomTextView under a root view and keeps a one-bit dirty state. U marks it dirty and
 * then calls X, S reports whether it is still dirty, and P clears it. None of the three reads or
 * writes the text view.
 */
package app.ui.binding;

import android.view.View;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final CustomTextView textView;
    public long dirtyFlags;

    public HeaderTextBinding2(Object obj, View view, CustomTextView customTextView) {
        // The first argument is 0, and this class links no child bindings; the classes that link
        // one, two or ten children pass 1, 2 or 10.
        super(0, view, obj);
        this.textView = customTextView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
