/*
 * Minimal binding with one dirty-flag word and no views: U sets the flag to 1 and calls X, S
 * reports whether the flag is nonzero, and P clears it.
 */
package app.ui.binding;

import android.view.View;

public final class KycStepBinding extends androidx.databinding.ViewDataBinding {
    public long dirtyFlags;


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Forwards all three arguments unchanged; the flag starts at 0.
     */
    public KycStepBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
