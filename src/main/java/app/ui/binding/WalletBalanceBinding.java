/*
 * Holds one extra view and a single dirty bit, guarded by a lock on this object. U() sets
 * mDirtyFlags to 1 and calls X, S() reports whether it is non-zero, and P() sets it back to 0.
 * Nothing else is bound.
 */
package app.ui.binding;

import android.view.View;

public final class WalletBalanceBinding extends I0.d_2 {
    public final View balanceView;
    public long mDirtyFlags;

    public WalletBalanceBinding(Object obj, View view, View view2) {
        super(0, view, obj);
        this.balanceView = view2;
    }

    @Override
    public final void P() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean S() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        X();
    }
}
