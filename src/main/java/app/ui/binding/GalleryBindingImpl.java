/*
 * Concrete binding for a screen of a frame container, a logo image, four LinearLayoutCompat
 * sections, a progress bar and three text views, all passed through to
 * AbstractFrameProgressBinding. No data is bound: a single flag records whether a rebind is
 * pending, raised by markDirty, read by hasPendingBindings and cleared by clearDirtyFlags, each
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class GalleryBindingImpl extends AbstractFrameProgressBinding {

    // View ids mapped to their index in the bound views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Thirteen entries with indexes 1 to 13; several of these ids also appear in
        // ImageGridBindingImpl's table.
        viewIds.put(2131362580, 1);
        viewIds.put(2131362533, 2);
        viewIds.put(2131362392, 3);
        viewIds.put(2131363458, 4);
        viewIds.put(2131362561, 5);
        viewIds.put(2131363379, 6);
        viewIds.put(2131363380, 7);
        viewIds.put(2131362581, 8);
        viewIds.put(2131363291, 9);
        viewIds.put(2131362414, 10);
        viewIds.put(2131362247, 11);
        viewIds.put(2131362877, 12);
        viewIds.put(2131363462, 13);
    }

    /**
     * Starts at 0, so a new instance reports no pending bindings until markDirty sets it to 1.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public GalleryBindingImpl(Object bindingComponent,
                              View root, FrameLayout container,
                              ImageView logoGateway,
                              LinearLayoutCompat titleLayout,
                              LinearLayoutCompat contentLayout,
                              LinearLayoutCompat buttonLayout,
                              LinearLayoutCompat poweredLayout,
                              CustomProgressBar defaultView,
                              CustomTextView titleView,
                              CustomTextView subTitleView,
                              CustomTextView footerView) {
        // Arguments keep exactly the parameter order; reordering them would hand views to the
        // wrong parent fields.
        super(bindingComponent, root, container, logoGateway, titleLayout, contentLayout,
                buttonLayout, poweredLayout, defaultView, titleView, subTitleView, footerView);
    }
}
