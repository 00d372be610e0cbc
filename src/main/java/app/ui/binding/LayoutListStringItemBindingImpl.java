/*
 * Binds a root LinearLayout that holds one included RootOnlyBinding child and a CustomTextView,
 * and passes every dirty-state operation on to that child. The public constructor gets a 4-slot
 * array from androidx.databinding.ViewDataBinding.mapBindings. It reads the text view from slot 2 and the child from slot 1, links the
 * child back through h, and then calls Y and U. P and U act on this object first and then on the
 * child. S is true if either one is dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LayoutListStringItemBindingImpl extends TitleBinding {
    public final RootOnlyBinding layoutShadow;
    public long dirtyFlags;
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include named layout_shadow_top goes to slot 1, the same slot the constructor casts
        // to RootOnlyBinding; slot 0 is the root LinearLayout.
        sIncludes.setIncludes(0, new String[]{"layout_shadow_top"}, new int[]{1}, new int[]{2131558715});
        sViewsWithIds = new SparseIntArray();
        // Each pair is an int key and a slot index; slot 2 is the one the constructor casts to
        // CustomTextView.
        sViewsWithIds.put(2131363419, 2);
        sViewsWithIds.put(2131362427, 3);
    }

    public LayoutListStringItemBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the root so every field reads the same array.
    private LayoutListStringItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (CustomTextView) bindings[2]);
        // -1 has every bit set, but U replaces it with 1 a few lines below, so S reports dirty
        // either way until the first P.
        dirtyFlags = -1;
        layoutShadow = (RootOnlyBinding) bindings[1];
        if (layoutShadow != null) {
            layoutShadow.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child's Q runs after this object's flags are cleared and outside the lock.
        this.layoutShadow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // A dirty child makes this binding report dirty even when its own flags are 0.
        if (layoutShadow.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The child is marked dirty before X runs, so both levels are pending when X is called.
        layoutShadow.invalidateAll();
        requestRebind();
    }
}
