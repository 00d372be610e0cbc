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

    public static final A1.d_2 includes;
    static {
        includes = new A1.d_2(6);
        // Slot 2 is later read as the LineHeightBinding, and slot 1 as the LinearLayoutCompat
        // handed to the base class.
        includes.G(1,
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
        this(_root, W(_root, 6, includes, viewIdMap));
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
        if (lineHeightInclude != null) lineHeightInclude.h = this;

        // lineHeightInclude must be assigned before U runs, because U calls U on it and an
        // unassigned final field reads as null.
        Y(_root);
        U();
    }

    @Override
    public final void P() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        lineHeightInclude.Q();
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (lineHeightInclude.S()) {
            return true;
        }
        return false;
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        lineHeightInclude.U();
        X();
    }

}
