/*
 * Adds dirty tracking to ScannerBinding, which holds all the view fields, plus a static
 * key-to-slot table. U sets the value to 1 and calls X, S reports whether it is non-zero, and P
 * clears it. Each of these runs under the lock on this, so calls from different threads see one
 * consistent value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.customScanner.CodeScannerView;

public final class CodeScannerBinding extends ScannerBinding {
    /**
     * Filled once in the static block. The slots run from 1 to 10 with no repeats and none is 0,
     * so a SparseIntArray.get that returns its default 0 can only mean a missing key.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131362248, 1);
        viewIds.put(2131362967, 2);
        viewIds.put(2131362356, 3);
        viewIds.put(2131362665, 4);
        viewIds.put(2131362393, 5);
        viewIds.put(2131362640, 6);
        viewIds.put(2131362557, 7);
        viewIds.put(2131362571, 8);
        viewIds.put(2131362549, 9);
        viewIds.put(2131362621, 10);
    }

    public CodeScannerBinding(
            Object bindingComponent, View root, FrameLayout flash, ImageView close, ImageView image, LinearLayoutCompat layoutScanner,
            LinearLayoutCompat topBar, LinearLayoutCompat bottomBar, LinearLayout actionBar, CodeScannerView scanner) {
        super(bindingComponent, root, flash, close, image, layoutScanner, topBar, bottomBar, actionBar, scanner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
