/*
 * Concrete ImageGridBinding that passes its frame, three images, row, progress bar and three text
 * views to the parent unchanged, and tracks only a pending-rebind flag: markDirty sets it to 1 and
 * calls requestRebind, hasPendingBindings reads it, and clearDirtyFlags resets it, all under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomProgressBar;
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomTextView;

public final class ImageGridBindingImpl extends ImageGridBinding {

    // View ids mapped to their index in the bound views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Nine ids at indexes 1 to 9; three of them also appear in CardBindingImpl or
        // GalleryBindingImpl.
        viewIds.put(2131362360, 1);
        viewIds.put(2131362894, 2);
        viewIds.put(2131362652, 3);
        viewIds.put(2131362362, 4);
        viewIds.put(2131363360, 5);
        viewIds.put(2131363256, 6);
        viewIds.put(2131363397, 7);
        viewIds.put(2131362414, 8);
        viewIds.put(2131362247, 9);
    }

    /**
     * Begins at 0, so hasPendingBindings is false until markDirty runs.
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

    public ImageGridBindingImpl(Object bindingComponent,
                                View root, FrameLayout contentLoading,
                                ImageView loadingScreen,
                                ImageView panelImage,
                                ImageView contentImage,
                                LinearLayoutCompat imageContainer,
                                CustomProgressBar panelDetails,
                                CustomTextView heading,
                                CustomTextView subheading,
                                CustomTextView details) {
        // Parameter names differ from the parent's field names; argument order alone decides which
        // view fills which field.
        super(bindingComponent, root, contentLoading, loadingScreen, panelImage, contentImage,
                imageContainer, panelDetails, heading, subheading, details);
    }

}
