/*
 * Leaf binding for a progress row that carries no includes and keeps only a dirty word. U stores 1
 * and calls X, S is true while the word is nonzero, and P does nothing beyond zeroing it. Its view
 * table places img_loading_row, progress_bar and txtLabel at slots 1, 2 and 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.R;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class LoadingRowBinding extends ProgressRowBinding
{
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    
    @Override
    public final void executeBindings() {
        // No bits are inspected here, because P has no work besides the reset.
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
    
    public LoadingRowBinding(final Object o, final View view, final ImageView imageView, final LinearLayoutCompat linearLayoutCompat, final CustomProgressBar customProgressBar, final CustomTextView customTextView) {
        // ProgressRowBinding maps the arguments by position to iconView, rowLayout, progressBar
        // and labelView.
        super(o, view, imageView, linearLayoutCompat, customProgressBar, customTextView);
    }
    
    static {
        (viewIndexes = new SparseIntArray()).put(R.id.img_loading_row, 1);
        LoadingRowBinding.viewIndexes.put(R.id.progress_bar, 2);
        LoadingRowBinding.viewIndexes.put(R.id.txtLabel, 3);
    }
}
