/*
 * Leaf binding over RefreshableListBinding for a refreshable list whose blank-result text, list
 * container, loading view and progress bar are mapped at slots 1 to 4. It has no includes, so U
 * only sets the word to 1 and calls X, S reads the word under the lock, and P clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vn.bellano.gpaysdkmodule.R;

public final class RefreshableGridBinding extends RefreshableListBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public RefreshableGridBinding(final Object o, final View view, final RelativeLayout relativeLayout, final FrameLayout frameLayout, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        // Arguments map by position to headerContainer, contentFrame, recyclerView and
        // refreshLayout in the superclass.
        super(o, view, relativeLayout, frameLayout, recyclerView, swipeRefreshLayout);
    }
    
    static {
        (viewIndexes = new SparseIntArray()).put(R.id.txt_blank_result, 1);
        RefreshableGridBinding.viewIndexes.put(R.id.list_container, 2);
        RefreshableGridBinding.viewIndexes.put(R.id.loadingView, 3);
        RefreshableGridBinding.viewIndexes.put(R.id.progress_bar, 4);
    }
}
