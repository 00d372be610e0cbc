/*
 * Concrete ProgressBinding that passes its progress bar, frame and linear layout to the parent and
 * tracks a single pending-rebind flag: markDirty sets it to 1 and calls requestRebind,
 * hasPendingBindings reports it, and clearDirtyFlags resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;

public final class ProgressBindingImpl extends ProgressBinding {

    // View ids mapped to their index in the bound views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131362697, 1);
        viewIds.put(2131362116, 2);
        viewIds.put(2131361905, 3);
    }

    /**
     * Guarded by the instance lock in all three methods; it starts at 0, so nothing is pending
     * until markDirty runs.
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

    public ProgressBindingImpl(Object bindingComponent,
                                  View root, CustomProgressBar totalLoad,
                                  FrameLayout loadView,
                                  LinearLayout loadLayout) {
        super(bindingComponent, root, totalLoad, loadView, loadLayout);
    }

}
