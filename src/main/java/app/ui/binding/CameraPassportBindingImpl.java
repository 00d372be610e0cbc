/*
 * Concrete binding for a screen made of back and cancel images, a camera overlay and surface,
 * three text views and a divider, all handed unchanged to its abstract parent. It binds no data
 * and only tracks whether a rebind is pending, through one flag that markDirty raises,
 * hasPendingBindings reads and clearDirtyFlags lowers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;
import vn.bellano.gpaysdkmodule.ui.customLayout.LayoutOverlayCameraPassport;
import vn.bellano.gpaysdkmodule.ui.customLayout.SurfaceView;

public final class CameraPassportBindingImpl extends AbstractCameraPassportBinding {

    // View ids mapped to their index in the bound views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Indexes run 1 to 8 and each id appears once; index 0 is not assigned here.
        viewIds.put(2131363051, 1);
        viewIds.put(2131363532, 2);
        viewIds.put(2131362861, 3);
        viewIds.put(2131362422, 4);
        viewIds.put(2131362356, 5);
        viewIds.put(2131363327, 6);
        viewIds.put(2131363259, 7);
        viewIds.put(2131363260, 8);
    }

    /**
     * Zero means nothing is pending and markDirty stores 1; every read and write happens inside
     * synchronized (this), so the check and the reset see the same value.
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
        // Called after the lock is released, so requestRebind never runs while this instance is
        // held.
        this.requestRebind();
    }

    public CameraPassportBindingImpl(Object bindingComponent,
                                     View root, ImageView back,
                                     ImageView cancelBtn,
                                     LayoutOverlayCameraPassport overlayCamera,
                                     SurfaceView surfaceCamera,
                                     CustomTextView titleText,
                                     CustomTextView hintText,
                                     CustomTextView advanceText,
                                     View divider) {
        super(bindingComponent, root, back, cancelBtn, overlayCamera, surfaceCamera, titleText,
                hintText, advanceText, divider);
    }

}
