/*
 * Builds a header item binding from its root view by calling W with six slots, the include table
 * and viewIdMap, then casting slots of the returned array into the base container and a nested
 * line-height binding. The dirty state is shared with that nested binding, so P, S and U each
 * forward to it after handling dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class HeaderItemBindingImpl extends AbstractLinearBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 2 is later read as the LineHeightBinding, and slot 1 as the LinearLayoutCompat
        // handed to the base class.
        includes.setIncludes(1,
                new String[]{"layout_line_height_1"},
                new int[]{2},
                new int[]{2131558705});
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids map to slots 3 to 5, which the constructor reads as two ImageViews and a
        // CustomTextView.
        viewIdMap.put(2131362335, 3);
        viewIdMap.put(2131363060, 4);
        viewIdMap.put(2131362400, 5);
    }

    public final LineHeightBinding lineHeightInclude;

    /**
     * Stays nonzero until P clears it; the constructor's U call replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public HeaderItemBindingImpl(View _root) {
        this(_root, mapBindings(_root, 6, includes, viewIdMap));
    }

    // The views are mapped once and handed over to the base binding
    private HeaderItemBindingImpl(View _root, Object[] _components) {
        super(null, _root, (LinearLayoutCompat) _components[1]);

        ImageView firstIcon = (ImageView) _components[3];
        ImageView secondIcon = (ImageView) _components[5];
        CustomTextView titleText = (CustomTextView) _components[4];

        container.setTag(null);
        ((FrameLayout) _components[0]).setTag(null);

        this.lineHeightInclude = (LineHeightBinding) _components[2];
        if (lineHeightInclude != null) lineHeightInclude.mContainingBinding = this;

        // lineHeightInclude must be assigned before U runs, because U calls U on it and an
        // unassigned final field reads as null.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        lineHeightInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (lineHeightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        lineHeightInclude.invalidateAll();
        requestRebind();
    }

}
